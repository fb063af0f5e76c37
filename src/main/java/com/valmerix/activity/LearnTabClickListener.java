/*
 * Leaves the chat screen for HomeActivity, asking for tab index 0, and finishes the chat screen.
 */
package com.valmerix.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.core.content.ContextCompat;

public final class LearnTabClickListener implements View.OnClickListener {
    public final ContactChatActivity.ChatCallback listener;

    public LearnTabClickListener(ContactChatActivity.ChatCallback c) {
        listener = c;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(listener.activity, HomeActivity.class);
        intent.putExtra("tab_index", 0);
        // FLAG_ACTIVITY_REORDER_TO_FRONT, which brings an existing HomeActivity in the task to the
        // front instead of creating a new one, is set only when REORDER_TASKS is granted;
        // otherwise the intent carries no flags.
        if (ContextCompat.checkSelfPermission(listener.activity, "android.permission.REORDER_TASKS") == PackageManager.PERMISSION_GRANTED) {
            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        }
        listener.activity.startActivity(intent);
        listener.activity.finish();
    }
}
