/*
 * Handles a tap on the discussion header's answer option in GroupChatActivity. It logs an
 * analytics event, then opens DiscusQuestionsActivity with the group's name, bundle id and
 * subscription flag in a Bundle, and closes the bottom sheet.
 */
package com.valmerix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.valmerix.ui.activities.DiscusQuestionsActivity;

public final class DiscussAnswerClickListener implements View.OnClickListener {
    public final GroupChatActivity activity;

    public DiscussAnswerClickListener(GroupChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.firebaseAnalytics.logEvent("Discuss_HeaderAnswer",null);
        Bundle bundle = new Bundle();

        bundle.putBoolean("OpenTestQ", true);
        bundle.putBoolean("isNonInfinityAccount",activity.isSubscribed);
        bundle.putString("chat_cat_name", activity.groupName);
        bundle.putInt("group_bundle_id", activity.groupBundleId);
        bundle.putBoolean("IsOpenQuestion", false);
        Intent intent = new Intent(activity, DiscusQuestionsActivity.class);
        intent.putExtras(bundle);
        activity.startActivity(intent);
        // The sheet is cancelled only after startActivity, so it stays open until the new screen
        // has been requested.
        activity.bottomSheetDialog.cancel();
    }
}
