package com.valmerix.activity;

import com.facebook.GraphRequest;

/**
 * Graph request callback that holds a reference to its login callback.
 */
public final class FacebookGraphCallback implements GraphRequest.d {
    public final FriendsLoginCallback parent;

    public FacebookGraphCallback(FriendsLoginCallback parent) {
        this.parent = parent;
    }
}
