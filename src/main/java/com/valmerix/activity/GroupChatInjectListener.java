/*
 * Runs when the activity's context becomes available. On the first call it sets the injected flag
 * and calls onGroupChatPage on the activity's generated component, so later calls do nothing.
 */
package com.valmerix.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class GroupChatInjectListener implements OnContextAvailableListener {
    public final BaseActivity activity;

    public GroupChatInjectListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        if (!activity.injected) {
            activity.injected = true;
            // Throws ClassCastException unless the component is a NetworkManager and the activity
            // is a GroupChatActivity.
            NetworkManager component = (NetworkManager) activity.generatedComponent();
            GroupChatActivity groupChatActivity = (GroupChatActivity) activity;
            component.onGroupChatPage();
        }
    }
}
