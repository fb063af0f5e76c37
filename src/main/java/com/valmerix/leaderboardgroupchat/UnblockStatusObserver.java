/*
 * Reacts once to an ApiResponse. A 400 status shows the server's message in an error dialog. Any
 * other status marks the class member at classPosition as blocked and redraws the member list from
 * that row onward. Either way it then detaches itself from leaveResult, so one registration sees
 * one emission.
 */
package com.valmerix.leaderboardgroupchat;

import androidx.lifecycle.Observer;

import com.valmerix.adapter.GroupMemberAdapter;
import com.valmerix.datamodels.ApiResponse;
import com.valmerix.datamodels.ClassInfo;

public final class UnblockStatusObserver implements Observer {
    public final GroupDetailActivity activity;

    @Override
    public final void onChanged(Object value) {
        ClassInfo.LeaderboardEntry leaderboardEntry;
        ApiResponse response = (ApiResponse) value;
        GroupDetailActivity groupDetailActivity = this.activity;
        // Only status 400 is treated as failure, so a 500 reply, for example, goes down the
        // success path.
        if (response.getStatusCode() == 400) {
            GroupDetailActivity.showErrorDialog(groupDetailActivity, response.getMessage());
        } else {
            leaderboardEntry = groupDetailActivity.classInfo.getClassUsers().get(groupDetailActivity.classPosition);
            leaderboardEntry.setBlocked(true);
            // refresh the changed row
            groupDetailActivity.memberAdapter.notifyItemChanged(groupDetailActivity.classPosition);
            GroupMemberAdapter groupMemberAdapter = groupDetailActivity.memberAdapter;
            groupMemberAdapter.notifyItemRangeChanged(groupDetailActivity.classPosition, groupDetailActivity.classInfo.getClassUsers().size());
        }
        groupDetailActivity.viewModel.leaveResult.removeObserver(this);
    }

    public UnblockStatusObserver(GroupDetailActivity groupDetailActivity) {
        this.activity = groupDetailActivity;
    }
}
