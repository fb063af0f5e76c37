/*
 * Handles a single group-rename result for the group-detail screen. A 400 status shows the
 * activity's error dialog with the server message. Any other status writes the name captured at
 * construction into the activity, its class details and the toolbar, and sets shouldReturnResult.
 * The observer always detaches afterwards.
 */
package com.valmerix.leaderboardgroupchat;

import androidx.lifecycle.Observer;

import com.valmerix.databinding.HeaderCourseBinding;
import com.valmerix.datamodels.ApiResponse;

public final class GroupNameObserver implements Observer {
    public final GroupDetailActivity activity;
    /**
     * The requested new name, kept from construction; the response supplies only the status and
     * the message.
     */
    public final String groupName;

    public GroupNameObserver(GroupDetailActivity groupDetailActivity, String groupName) {
        this.activity = groupDetailActivity;
        this.groupName = groupName;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        ApiResponse apiResponse = (ApiResponse) value;
        int statusCode = apiResponse.getStatusCode();
        GroupDetailActivity groupDetailActivity = this.activity;
        if (statusCode == 400) {
            GroupDetailActivity.showErrorDialog(groupDetailActivity, apiResponse.getMessage());
        } else {
            groupDetailActivity.shouldReturnResult = true;
            String newName = this.groupName;
            groupDetailActivity.groupName = newName;
            groupDetailActivity.classDetails.setName(newName);
            // The title is the name followed by " Group"; for example, "Physics" becomes "Physics
            // Group".
            groupDetailActivity.binding.toolbar.titleView.setText(String.format("%s Group", newName));
        }
        // Runs after either branch, so each registration handles exactly one emission.
        groupDetailActivity.viewModel.updateNameResult.removeObserver(this);
    }
}
