/*
 * Fills a BaseAdapter-backed list of class groups, where an item with id -1 is drawn as a
 * create-group entry and every other item as a tappable group card. Tapping the create entry opens
 * the naming sheet through CreateGroupClickListener, which reaches back into this adapter's
 * activity; tapping a group card goes to ContentItemClickListener with the position and item.
 */
package com.valmerix.adapter;

import android.view.Gravity;
import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.valmerix.DrawableResources;
import com.valmerix.LayoutRes;
import com.valmerix.StringResources;
import com.valmerix.ViewIds;
import com.valmerix.datamodels.ClassGroupItem;

import java.util.ArrayList;
import com.valmerix.util.DisplayUtils;

public final class GroupListAdapter2 extends BaseAdapter {
    public static final int VIEW_TYPE_COUNT;
    public final Activity activity;
    /**
     * Copied from the list size in the constructor and returned by getCount, so adding or removing
     * groups later does not change the row count unless this field is updated too.
     */
    public int count;
    public final GroupSelectListener listener;
    public final ArrayList<ClassGroupItem> groups;

    static {
        VIEW_TYPE_COUNT = 0;
    }

    public interface GroupSelectListener {
        void onGroupSelected(ClassGroupItem classGroupItem);
    }

    public GroupListAdapter2(Activity activity, ArrayList<ClassGroupItem> arrayList, GroupSelectListener groupSelectListener) {
        this.activity = activity;
        this.groups = arrayList;
        this.count = arrayList.size();
        this.listener = groupSelectListener;
    }

    @Override
    public final long getItemId(int i) {
        return (long) i;
    }

    @Override
    public final Object getItem(int i) {
        return this.groups.get(i);
    }

    @Override
    public final int getCount() {
        return this.count;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        // Reuses the convertView when one is given, so both branches below must set visibility,
        // padding, gravity and drawables to undo the previous row's state.
        View rowView = view == null ? LayoutInflater.from(this.activity).inflate(LayoutRes.item_view_group_list, viewGroup, false) : view;
        TextView createGroupText = (TextView) rowView.findViewById(ViewIds.tvCreateGroup);
        TextView groupNameText = (TextView) rowView.findViewById(ViewIds.tvGroupName);
        ((TextView) rowView.findViewById(ViewIds.tvLastMessageDate)).setVisibility(View.GONE);
        CardView cardView = (CardView) rowView.findViewById(ViewIds.llGroupChat);
        LinearLayout linearLayout = (LinearLayout) rowView.findViewById(ViewIds.llGroup);
        ImageView imageView = (ImageView) rowView.findViewById(ViewIds.ivArrow);
        ClassGroupItem classGroupItem = this.groups.get(i);
        if (!TextUtils.isEmpty(classGroupItem.getName())) {
            // Example: a name " Physics " shows as "Physics Group"; a null or empty name leaves
            // the text from the reused row.
            groupNameText.setText(String.format("%s Group", new Object[]{classGroupItem.getName().trim()}));
        }
        // An id of -1 marks the entry for creating a new group
        if (classGroupItem.getId() == -1) {
            imageView.setVisibility(View.GONE);
            linearLayout.setGravity(Gravity.CENTER);
            linearLayout.setPaddingRelative(0, 0, 0, 0);
            // When the create entry is the only item, the prompt is create_new_group; with other
            // groups present it is you_can_create_you_own_group.
            if (this.groups.size() == 1) {
                createGroupText.setText(StringResources.create_new_group);
            } else {
                createGroupText.setText(StringResources.you_can_create_you_own_group);
            }
            cardView.setVisibility(View.GONE);
            createGroupText.setVisibility(View.VISIBLE);
            groupNameText.setCompoundDrawablesRelativeWithIntrinsicBounds(DrawableResources.ic_add_black_22dp, 0, 0, 0);
            createGroupText.setOnClickListener(new CreateGroupClickListener(this));
        } else {
            cardView.setVisibility(View.VISIBLE);
            createGroupText.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
            // Group cards get a 15 dp start padding, converted to pixels, and vertically centred
            // content.
            linearLayout.setPaddingRelative(DisplayUtils.dpToPx(15), 0, 0, 0);
            linearLayout.setGravity(Gravity.CENTER_VERTICAL);
            groupNameText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
            cardView.setOnClickListener(new ContentItemClickListener(this, i, classGroupItem));
        }
        return rowView;
    }
}
