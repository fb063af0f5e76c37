/*
 * Fills the group-detail member section from a ClassInfo result, and only once. It stores the
 * result on the activity and uses the member count to toggle the single-member and members views
 * and to build the participant label. It then builds the member adapter for the contacts list and
 * registers that list for context menus. It shows the notice only to admins when the notice is
 * non-empty, then unregisters from the view model's class-details LiveData.
 */
package com.valmerix.leaderboardgroupchat;

import android.view.View;

import androidx.appcompat.widget.a2;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.StringResources;
import com.valmerix.adapter.GroupMemberAdapter;
import com.valmerix.datamodels.ClassInfo;

import java.util.ArrayList;

public final class ParticipantsObserver implements Observer {
    public final GroupDetailActivity activity;

    public ParticipantsObserver(GroupDetailActivity groupDetailActivity) {
        this.activity = groupDetailActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        ClassInfo classInfo = (ClassInfo) value;
        GroupDetailActivity groupDetailActivity = this.activity;
        groupDetailActivity.classInfo = classInfo;
        // Exactly one member shows the single-member view. Every other count, 0 included, hides
        // it.
        if (classInfo.getMembers().size() == 1) {
            groupDetailActivity.binding.singleMemberView.setVisibility(View.VISIBLE);
        } else {
            groupDetailActivity.binding.singleMemberView.setVisibility(View.GONE);
        }
        // The label is the count, a space and a string resource. A count of 1 uses the singular
        // resource; 0, 2 or more use the plural one.
        if (classInfo.getMembers().size() == 1) {
            groupDetailActivity.binding.membersView.setVisibility(View.GONE);
            groupDetailActivity.binding.tvParticipants.setText(classInfo.getMembers().size() + " " + groupDetailActivity.getString(StringResources.participant));
        } else {
            groupDetailActivity.binding.membersView.setVisibility(View.VISIBLE);
            groupDetailActivity.binding.tvParticipants.setText(classInfo.getMembers().size() + " " + groupDetailActivity.getString(StringResources.participants));
        }
        ArrayList<ClassInfo.Member> arrayList = classInfo.getMembers();
        GroupDetailActivity groupDetailActivity2 = this.activity;
        // The counts above come from getMembers, but the adapter is filled from getClassUsers. The
        // activity is passed both as context and as the third argument.
        groupDetailActivity2.memberAdapter = new GroupMemberAdapter(groupDetailActivity2, classInfo.getClassUsers(), groupDetailActivity2);
        a2.setLinearLayoutManager(RecyclerView.VERTICAL, this.activity.binding.rvContacts);
        this.activity.binding.rvContacts.setAdapter(this.activity.memberAdapter);
        this.activity.memberAdapter.notifyDataSetChanged();
        GroupDetailActivity groupDetailActivity3 = this.activity;
        // Registration lets long-presses on the contacts list open the activity's context menu.
        groupDetailActivity3.registerForContextMenu(groupDetailActivity3.binding.rvContacts);
        // Requires the admin flag from the activity's classDetails plus a non-null, non-empty
        // notice. Non-admins never see the notice here.
        if (this.activity.classDetails.isAdmin() && classInfo.getNotice() != null && !classInfo.getNotice().isEmpty()) {
            this.activity.showNotice(classInfo.getNotice());
        }
        // Detaching means later class-details emissions do not rebuild the adapter unless the
        // observer is registered again.
        this.activity.viewModel.classDetailsLiveData.removeObserver(this);
    }
}
