package com.valmerix.fragment;

/**
 * Single callback for a listener to learn that some shared state has changed.
 */
public interface Notifier {
    void injectRecentDiscussionFragment();
}
