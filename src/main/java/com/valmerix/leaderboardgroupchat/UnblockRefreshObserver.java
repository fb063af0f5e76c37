/*
 * Handles one unblock reply. A 400 status shows the server's message. Otherwise the entry at
 * blockedPosition is copied from the class's blocked users onto the end of the member adapter and
 * removed from the blocked-items adapter. The blocked section is then shown or hidden depending on
 * whether classInfo still lists blocked users. In every case it then stops observing
 * unblockResult.
 */
package com.valmerix.leaderboardgroupchat;

import android.util.Log;
import android.view.View;

import androidx.lifecycle.Observer;

import com.valmerix.adapter.GroupMemberAdapter;
import com.valmerix.datamodels.ApiResponse;
import com.valmerix.datamodels.ClassInfo;

import java.util.ArrayList;

public final class UnblockRefreshObserver implements Observer {
    public final GroupDetailActivity activity;

    @Override
    public final void onChanged(Object value) {
        ApiResponse response = (ApiResponse) value;
        GroupDetailActivity groupDetailActivity = this.activity;
        if (response.getStatusCode() == 400) {
            GroupDetailActivity.showErrorDialog(groupDetailActivity, response.getMessage());
        } else {
            Log.e("GroupDetailActivity", "unblockStatus" + response.getStatusCode());
            Log.e("GroupDetailActivity", "unblockPosition" + groupDetailActivity.blockedPosition);
            Log.e("GroupDetailActivity", "unblock block size" + groupDetailActivity.classInfo.getBlockedUsers().size());
            Log.e("GroupDetailActivity", "unblock class size" + groupDetailActivity.classInfo.getClassUsers().size());
            // The guard needs blockedPosition inside the blocked list. For example, position 2
            // with 3 blocked users passes, while position 3 does not, and then nothing is added to
            // the member list.
            if (groupDetailActivity.classInfo.getBlockedUsers() != null && !groupDetailActivity.classInfo.getBlockedUsers().isEmpty() && groupDetailActivity.blockedPosition < groupDetailActivity.classInfo.getBlockedUsers().size()) {
                int index = groupDetailActivity.blockedPosition;
                // copy the unblocked entry back into the member list
                ClassInfo.LeaderboardEntry leader = new ClassInfo.LeaderboardEntry(groupDetailActivity.classInfo.getBlockedUsers().get(index).getUserId(), groupDetailActivity.classInfo.getBlockedUsers().get(index).getUserName(), groupDetailActivity.classInfo.getBlockedUsers().get(index).getUserImage(), groupDetailActivity.classInfo.getBlockedUsers().get(index).isBlocked());
                GroupMemberAdapter groupMemberAdapter = groupDetailActivity.memberAdapter;
                ArrayList<ClassInfo.LeaderboardEntry> arrayList = groupMemberAdapter.items;
                arrayList.add(leader);
                // After the append the new row sits at the last index, for example 4 when the list
                // grows to 5.
                groupMemberAdapter.notifyItemInserted(arrayList.size() - 1);
            }
            // This removal runs outside the guard above and uses the same blockedPosition as an
            // index.
            groupDetailActivity.itemAdapter.items.remove(groupDetailActivity.blockedPosition);
            groupDetailActivity.itemAdapter.notifyItemRemoved(groupDetailActivity.blockedPosition);
            if (groupDetailActivity.classInfo.getBlockedUsers() == null || groupDetailActivity.classInfo.getBlockedUsers().isEmpty()) {
                groupDetailActivity.binding.llBlocked.setVisibility(View.GONE);
            } else {
                groupDetailActivity.binding.llBlocked.setVisibility(View.VISIBLE);
            }
        }

        groupDetailActivity.viewModel.unblockResult.removeObserver(this);
    }

    public UnblockRefreshObserver(GroupDetailActivity groupDetailActivity) {
        this.activity = groupDetailActivity;
    }
}
