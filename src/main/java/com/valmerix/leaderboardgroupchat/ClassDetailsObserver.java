/*
 * Displays the current user's questions for a class as a swipe-to-refresh list fed by one API
 * call. onCreate reads the class id from the arguments. onCreateView binds the layout, creates the
 * list and the adapter that share it, and starts the first load. Each swipe calls loadQuestions
 * again. loadQuestions shows a loading placeholder only while the list is empty, then sends the
 * cached token and an API key. On success it replaces the list contents in place and notifies the
 * adapter; on failure it shows either the no-internet view or the server's error text.
 */
package com.valmerix.leaderboardgroupchat;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.valmerix.StringResources;
import com.valmerix.adapter.FragmentTabAdapter;
import com.valmerix.databinding.ClassErrorDialogBinding;
import com.valmerix.datamodels.ClassDetails;

public final class ClassDetailsObserver implements Observer {
    public final LeaderBoardGroupActivity activity;

    public ClassDetailsObserver(LeaderBoardGroupActivity leaderBoardGroupActivity) {
        this.activity = leaderBoardGroupActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        // Assumes the observed LiveData emits ClassDetails; any other value type throws
        // ClassCastException here.
        ClassDetails classDetails = (ClassDetails) value;
        int statusCode = classDetails.getStatusCode();
        LeaderBoardGroupActivity leaderBoardGroupActivity = this.activity;
        // A 400 result skips all page setup, so the pager keeps whatever adapter it already had.
        if (statusCode == 400) {
            String message = classDetails.getMessage();
            int i = LeaderBoardGroupActivity.defaultValue;
            Dialog dialog = new Dialog(leaderBoardGroupActivity);
            // Back presses and outside taps cannot close the dialog. Only the accept button's
            // listener, built from the activity and this dialog, responds.
            dialog.setCancelable(false);
            ClassErrorDialogBinding classErrorDialogBindingInflate = ClassErrorDialogBinding.inflate(leaderBoardGroupActivity.getLayoutInflater());
            dialog.setContentView((RelativeLayout) classErrorDialogBindingInflate.rootLayout);
            ((TextView) classErrorDialogBindingInflate.tvHeader).setText(StringResources.snap);
            ((TextView) classErrorDialogBindingInflate.tvTitle).setText(message);
            ((LinearLayout) classErrorDialogBindingInflate.layoutButtons).setVisibility(View.VISIBLE);
            ((TextView) classErrorDialogBindingInflate.tvAccept).setOnClickListener(new DialogDismissListener2(leaderBoardGroupActivity, dialog));
            // Only the dialog layout itself is visible.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.show();
        } else if (classDetails.getClassData() != null) {
            // Stored on the activity before the pages are chosen, so setupPages and the fragments
            // it creates can read the current details.
            leaderBoardGroupActivity.classDetails = classDetails;
            leaderBoardGroupActivity.binding.expiredTextView.setText(classDetails.getClassData().getClassName());
            // For example, 3 joined of 5 required calls setupPages with true.
            if (classDetails.getClassData().getJoinedCount() < classDetails.getClassData().getRequiredCount()) {
                LeaderBoardGroupActivity.setupPages(leaderBoardGroupActivity, true);
            } else if (classDetails.getClassData().getJoinedCount() < classDetails.getClassData().getRequiredCount() || (classDetails.getGroupData().getGroupId() != null && !classDetails.getGroupData().getGroupId().isEmpty())) {
                // Reached only when the joined count is at least the required count and the group
                // data has a non-empty id, e.g. 5 joined of 5 with a group id set. The group data
                // is dereferenced here, so it must be present.
                FragmentTabAdapter fragmentTabAdapter = new FragmentTabAdapter(leaderBoardGroupActivity.getSupportFragmentManager());
                leaderBoardGroupActivity.pagerAdapter = fragmentTabAdapter;
                // The leaderboard bundle carries the class id, group name, the parcelable details
                // and the invite link. The chat fragment gets a separate bundle with only the id
                // and group name.
                Bundle bundle = new Bundle();
                int classId = leaderBoardGroupActivity.classId;
                String groupName = leaderBoardGroupActivity.groupName;
                bundle.putInt("classId", classId);
                bundle.putString("ClassGroupName", groupName);
                bundle.putParcelable("classDetailBean", classDetails);
                bundle.putString("classInviteLink", leaderBoardGroupActivity.classInviteLink);
                FragmentTabAdapter fragmentTabAdapter2 = leaderBoardGroupActivity.pagerAdapter;
                ClassLeaderboardFragment classLeaderboardFragment = new ClassLeaderboardFragment();
                int leaderboardClassId = bundle.getInt("classId");
                String leaderboardGroupName = bundle.getString("ClassGroupName");
                // The id and group name are also set directly on the fragment's fields; className
                // receives the group name.
                classLeaderboardFragment.classId = leaderboardClassId;
                classLeaderboardFragment.className = leaderboardGroupName;
                String.valueOf(leaderboardClassId);
                classLeaderboardFragment.setArguments(bundle);
                String leaderboardTitle = leaderBoardGroupActivity.getString(StringResources.leaderboard_title);
                // Tabs follow the order of addFragment calls: leaderboard first, discussion
                // second.
                fragmentTabAdapter2.addFragment(classLeaderboardFragment, leaderboardTitle);
                FragmentTabAdapter fragmentTabAdapter3 = leaderBoardGroupActivity.pagerAdapter;
                int chatClassId = leaderBoardGroupActivity.classId;
                String chatGroupName = leaderBoardGroupActivity.groupName;
                ClassGroupChatFragment classGroupChatFragment = new ClassGroupChatFragment();
                Bundle chatBundle = new Bundle();
                chatBundle.putInt("classId", chatClassId);
                chatBundle.putString("ClassGroupName", chatGroupName);
                classGroupChatFragment.setArguments(chatBundle);
                String discussionTitle = leaderBoardGroupActivity.getString(StringResources.discussion);
                fragmentTabAdapter3.addFragment(classGroupChatFragment, discussionTitle);
                ((ViewPager) leaderBoardGroupActivity.binding.viewPager).setAdapter(leaderBoardGroupActivity.pagerAdapter);
                ((ViewPager) leaderBoardGroupActivity.binding.viewPager).setPageTransformer(false, new com.valmerix.activity.ZoomPageTransformer());
            } else {
                // The joined count is at least the required count, but the group id is null or
                // empty.
                LeaderBoardGroupActivity.setupPages(leaderBoardGroupActivity, false);
            }
        }
        // Runs on every path, including the 400 dialog and null class data, so each registration
        // handles one emission.
        leaderBoardGroupActivity.viewModel.classDetailsData.removeObserver(this);
    }
}
