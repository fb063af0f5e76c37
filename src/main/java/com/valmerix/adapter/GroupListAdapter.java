/*
 * Feeds study groups to a ListView and opens a group's chat screen when its card is tapped.
 * getView reuses the row view it is given, fills in the group name and weekly active-user count,
 * and attaches a click handler bound to that position. The handler requires a network connection
 * and logs an analytics event chosen by the hosting screen. It then starts GroupChatActivity with
 * the group's details in a Bundle.
 */
package com.valmerix.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.valmerix.R;
import com.valmerix.activity.DiscussActivity;
import com.valmerix.activity.GroupChatActivity;
import com.valmerix.datamodels.StudyGroup;
import com.valmerix.util.CommonUtil;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import com.valmerix.util.BundleUtils;

public final class GroupListAdapter extends BaseAdapter {

    public final Activity activity;
    public final ArrayList<StudyGroup> groups;
    public final FirebaseAnalytics firebaseAnalytics;
    /**
     * Fixed at construction from the list's size, with a null list giving 0. Later changes to the
     * list are not reflected in it.
     */
    public int count;

    public GroupListAdapter(Activity activity, ArrayList<StudyGroup> arrayList) {
        this.activity = activity;
        this.groups = arrayList;
        this.count = arrayList == null ? 0 : arrayList.size();
        this.firebaseAnalytics = FirebaseAnalytics.getInstance(activity);
    }

    @Override
    public final int getCount() {
        return this.count;
    }

    @Override
    public final Object getItem(int i) {
        return this.groups.get(i);
    }

    @Override
    public final long getItemId(int i) {
        // The position doubles as the item ID, so an item's ID changes if items before it are
        // added or removed.
        return i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        Activity activity = this.activity;
        // A null view means ListView has no row to recycle, so a new one is inflated. Otherwise
        // the passed view is refilled.
        if (view == null) {
            view = LayoutInflater.from(activity).inflate(R.layout.item_view_group_list, viewGroup, false);
        }
        TextView tvGroupName = (TextView) view.findViewById(R.id.tvGroupName);
        TextView tvLastMessageDate = (TextView) view.findViewById(R.id.tvLastMessageDate);
        CardView llGroupChat = (CardView) view.findViewById(R.id.llGroupChat);
        StudyGroup studyGroup = this.groups.get(i);
        // Trims the name and adds a suffix, so " Algebra " becomes "Algebra Group". For a null or
        // empty name, the text view is left as it is.
        if (!TextUtils.isEmpty(studyGroup.getName())) {
            tvGroupName.setText(String.format("%s Group", studyGroup.getName().trim()));
        }
        tvLastMessageDate.setText(studyGroup.getTotalActiveUsers() + " students active this week");
        Vibrator vibrator = (Vibrator) activity.getSystemService("vibrator");
        llGroupChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                GroupListAdapter groupListAdapter = GroupListAdapter.this;
                if (!CommonUtil.isNetworkAvailable(groupListAdapter.activity)) {
                    androidx.compose.foundation.text.o1.showNoInternetToast(groupListAdapter.activity);
                    return;
                }
                // The event name depends on whether the adapter sits in DiscussActivity. It is
                // logged before the position check, so it is recorded even when the click goes no
                // further.
                if (groupListAdapter.activity instanceof DiscussActivity) {
                    groupListAdapter.firebaseAnalytics.logEvent("MessagesScr_StudyGroup_click", null);
                } else {
                    groupListAdapter.firebaseAnalytics.logEvent("More_StudyGrp_click", null);
                }
                // The position i was captured when getView ran, so it is rechecked against the
                // current list size before indexing.
                if (i <= -1 || i >= groupListAdapter.groups.size()) {
                    return;
                }
                String id = groupListAdapter.groups.get(i).getId();
                String name = groupListAdapter.groups.get(i).getName();
                int bundleId = groupListAdapter.groups.get(i).getBundleId();
                Bundle bundle = BundleUtils.bundleOf("chat_group_id", id, "chat_group_name", name);
                bundle.putInt("group_bundle_id", bundleId);
                // The author and joined-users extras are read from the first group in the list,
                // not the tapped one. The bounds check above ensures the list is non-empty here.
                bundle.putString("auName", groupListAdapter.groups.get(0).getAuName());
                bundle.putString("auId", groupListAdapter.groups.get(0).getAuId());
                bundle.putString("auProfile", groupListAdapter.groups.get(0).getAuProfile());
                bundle.putString("othersJoined", groupListAdapter.groups.get(0).getUserJoined());
                Intent intent = new Intent(groupListAdapter.activity, GroupChatActivity.class);
                intent.putExtras(bundle);
                groupListAdapter.activity.startActivity(intent);
            }
        });
        return view;
    }
}
