package com.valmerix.activity;

/**
 * An interface that receives the subscription infinity screen.
 */
public interface SubscriptionScreenListener {
    void onInfinityScreenReady(SubscriptionInfinityScreen screen);
}
