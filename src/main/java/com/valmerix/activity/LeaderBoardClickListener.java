/*
 * Opens the leaderboard for a class from a dialog on HomeActivity. It dismisses the current
 * dialog, then starts LeaderBoardGroupActivity for a result, passing the class id, invite link,
 * group name and a flag marking that the launch came from home.
 */
package com.valmerix.activity;

import android.content.Intent;
import android.view.View;

import com.valmerix.datamodels.ClassInfoResponse;
import com.valmerix.leaderboardgroupchat.LeaderBoardGroupActivity;

public final class LeaderBoardClickListener implements View.OnClickListener {
    public final HomeActivity activity;
    public final ClassInfoResponse classInfo;

    public LeaderBoardClickListener(HomeActivity activity, ClassInfoResponse classInfo) {
        this.activity = activity;
        this.classInfo = classInfo;
    }

    @Override
    public final void onClick(View v) {
                // The dialog is dismissed first, so it is already gone when the user returns from
                // the leaderboard.
                activity.currentDialog.dismiss();
                Intent intent = new Intent(activity, LeaderBoardGroupActivity.class);
                intent.putExtra("classId", classInfo.getClassId());
                intent.putExtra("classInviteLink", classInfo.getClassInviteLink());
                intent.putExtra("ClassGroupName", classInfo.getClassGroupName());
                intent.putExtra("is_from_home_to_leaderboard", true);
                // Request code 55 is what HomeActivity's onActivityResult will receive when this
                // screen finishes.
                activity.startActivityForResult(intent, 55);

    }
}
