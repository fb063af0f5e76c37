/*
 * Empty model class whose nested VideoTopic type also has no members.
 */
package com.valmerix.datamodels;

public class VideoTimeline {

    public static class VideoTopic {
    }
}
