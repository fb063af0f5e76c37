/*
 * Callback for a Graph API request owned by a FriendsLoginCallback; when the response object is
 * present, its friends object is turned into text and passed to the friends screen's upload
 * routine.
 */
package com.valmerix.activity;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

import org.json.JSONObject;

public final class FacebookGraphCallback implements GraphRequest.GraphJSONObjectCallback {
    public final FriendsLoginCallback parent;

    public FacebookGraphCallback(FriendsLoginCallback parent) {
        this.parent = parent;
    }

    /**
     * Uploads the friends list that the "me" request returns.
     */
    @Override
    public void onCompleted(JSONObject object, GraphResponse response) {
        if (object != null) {
            // String.valueOf turns a missing friends key (optJSONObject returns null) into the
            // text "null" rather than a null reference.
            FriendsActivity1.uploadFacebookContacts(parent.activity, String.valueOf(object.optJSONObject("friends")));
        }
    }
}
