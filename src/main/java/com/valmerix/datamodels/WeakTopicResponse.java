/*
 * Empty model class; its nested WeakTopic is separate from WeakTopics.WeakTopic.
 */
package com.valmerix.datamodels;

public class WeakTopicResponse {

    public static class WeakTopic {
    }
}
