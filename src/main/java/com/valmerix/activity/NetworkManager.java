package com.valmerix.activity;

/**
 * Injects the group chat activity; the activity component implements it.
 */
public interface NetworkManager {
    void onGroupChatPage();
}
