/*
 * Opens a user's profile screen from a follow list. First it records which list the tap came from,
 * based on the adapter's mode. It then puts the user id in a bundle and starts
 * NewCompProfileActivity from the adapter's context.
 */
package com.valmerix.adapter;

import android.content.pm.PackageManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.valmerix.datamodels.ContentItem2;
import com.valmerix.ui.activities.NewCompProfileActivity;
import com.valmerix.util.CommonUtil;

public final class ProfileOpenClickListener implements View.OnClickListener {
    public final FollowAdapter adapter;
    public final ContentItem2 user;

    @Override
    public final void onClick(View view) {
        FollowAdapter followAdapter = this.adapter;
        int i = followAdapter.mode;
        Context context = followAdapter.context;
        // Mode 1 is tracked as the followers screen and mode 2 as the following screen. Any other
        // mode is not tracked.
        if (i == 1) {
            CommonUtil.Companion.trackScreen(context, "Followers Screen");
        } else if (i == 2) {
            CommonUtil.Companion.trackScreen(context, "Following Screen");
        }
        Bundle bundle = new Bundle();
        // The profile screen receives the user under the "user_id" key.
        bundle.putString("user_id", this.user.getUserId());
        Intent intent = new Intent(context, NewCompProfileActivity.class);
        // The flag is only set when the REORDER_TASKS permission is granted.
        if (ContextCompat.checkSelfPermission(context, "android.permission.REORDER_TASKS") == PackageManager.PERMISSION_GRANTED) {
            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        }
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public ProfileOpenClickListener(FollowAdapter followAdapter, ContentItem2 contentItem2) {
        this.adapter = followAdapter;
        this.user = contentItem2;
    }
}
