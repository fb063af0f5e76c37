/*
 * Reacts once to an ApiResponse. A 400 status shows the server's message in an error dialog. Any
 * other status clears the blocked flag on the class member at the activity's classPosition and
 * redraws the member list from that row onward. Either way it then unregisters itself from
 * removeUserResult, so each registration handles a single emission.
 */
package com.valmerix.leaderboardgroupchat;

import androidx.lifecycle.Observer;

import com.valmerix.adapter.GroupMemberAdapter;
import com.valmerix.datamodels.ApiResponse;
import com.valmerix.datamodels.ClassInfo;

public final class BlockStatusObserver implements Observer {
    public final GroupDetailActivity activity;

    @Override
    public final void onChanged(Object value) {
        ClassInfo.LeaderboardEntry leaderboardEntry;
        ApiResponse response = (ApiResponse) value;
        GroupDetailActivity groupDetailActivity = this.activity;
        // Only 400 counts as failure, so a 500 reply, for example, still takes the success branch.
        if (response.getStatusCode() == 400) {
            GroupDetailActivity.showErrorDialog(groupDetailActivity, response.getMessage());
        } else {
            leaderboardEntry = groupDetailActivity.classInfo.getClassUsers().get(groupDetailActivity.classPosition);
            leaderboardEntry.setBlocked(false);
            // refresh the changed row
            groupDetailActivity.memberAdapter.notifyItemChanged(groupDetailActivity.classPosition);
            GroupMemberAdapter groupMemberAdapter = groupDetailActivity.memberAdapter;
            groupMemberAdapter.notifyItemRangeChanged(groupDetailActivity.classPosition, groupDetailActivity.classInfo.getClassUsers().size());
        }
        groupDetailActivity.viewModel.removeUserResult.removeObserver(this);
    }

    public BlockStatusObserver(GroupDetailActivity groupDetailActivity) {
        this.activity = groupDetailActivity;
    }
}
