package com.valmerix.datamodels;

public class WeakTopicAndTest {

    public static class Topic {
    }
}
