/*
 * Handles a tap on a group member row by recording the row's adapter position in the hosting
 * GroupDetailActivity, then opening that activity's context menu for the row, so the menu handler
 * can read the chosen member from classPosition.
 */
package com.valmerix.adapter;

import android.view.View;

import com.valmerix.leaderboardgroupchat.GroupDetailActivity;

public final class GroupMemberClickListener implements View.OnClickListener {
  public final GroupMemberAdapter.GroupMemberViewHolder holder;
  
  public final GroupMemberAdapter adapter;
  
  public GroupMemberClickListener(GroupMemberAdapter paramGroupMemberAdapter, GroupMemberAdapter.GroupMemberViewHolder paramGroupMemberViewHolder) {
    this.adapter = paramGroupMemberAdapter;
    this.holder = paramGroupMemberViewHolder;
  }
  
  public final void onClick(View paramView) {
    GroupMemberAdapter.OnGroupMemberClickListener listener = this.adapter.listener;
    int position = this.holder.getAdapterPosition();
    ((GroupDetailActivity) listener).classPosition = position;
    this.adapter.activity.openContextMenu(this.holder.itemView);
  }
}
