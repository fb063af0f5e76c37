/*
 * Click handler on the group chat screen. It opens the forum search-or-ask screen, passing the
 * current group's id and name as the category id and category name, then cancels the bottom sheet.
 */
package com.valmerix.activity;

import android.content.Intent;
import android.view.View;

public final class GroupChatForumClickListener implements View.OnClickListener {

    public final GroupChatActivity activity;

    public GroupChatForumClickListener(GroupChatActivity groupChatActivity) {
        activity = groupChatActivity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(activity, ForumActivity1.class);
        intent.putExtra("catId", activity.groupId);
        intent.putExtra("catName", activity.groupName);
        intent.putExtra("screenName", "group");
        intent.putExtra("title", "Search or Ask a Question");
        activity.startActivity(intent);
        activity.bottomSheetDialog.cancel();
    }
}
