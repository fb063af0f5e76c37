/*
 * Lists group members, showing each one's avatar, name and an admin badge. On each bind it reads
 * the signed-in user's profile, stored as JSON in the "com.valmerix.class8user_data" preferences,
 * and decides whether the member's name opens a GroupMemberClickListener. The member's own row
 * gets no listener and is made non-clickable. The same GroupDetailActivity serves as both the
 * context and the click listener.
 */
package com.valmerix.adapter;

import android.content.Context;
import android.app.Activity;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.databinding.CategoryFilterBinding;
import com.valmerix.datamodels.ClassInfo;
import com.valmerix.datamodels.UserProfile2;
import com.valmerix.leaderboardgroupchat.GroupDetailActivity;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.UserCacheManager$userData$1;
import com.google.firebase.FirebaseApp;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import android.view.ViewGroup;

public final class GroupMemberAdapter extends RecyclerView.Adapter {
    public final ArrayList<ClassInfo.LeaderboardEntry> items;
    public final Activity activity;
    public final OnGroupMemberClickListener listener;

    public interface OnGroupMemberClickListener {
    }

    public static final class GroupMemberViewHolder extends RecyclerView.ViewHolder {
        public final CategoryFilterBinding binding;

        public GroupMemberViewHolder(CategoryFilterBinding categoryFilterBinding) {
            super(categoryFilterBinding.asLinearLayout());
            this.binding = categoryFilterBinding;
        }
    }

    /**
     * The GroupDetailActivity argument is stored both as the context for image loading and
     * preferences and as the click listener.
     */
    public GroupMemberAdapter(GroupDetailActivity groupDetailActivity, ArrayList<ClassInfo.LeaderboardEntry> arrayList, GroupDetailActivity clickListener) {
        this.activity = groupDetailActivity;
        this.listener = clickListener;
        this.items = arrayList;
        if (arrayList != null) {
            arrayList.size();
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The cast requires the adapter to be attached to a RecyclerView; any other parent type
        // throws ClassCastException.
        return new GroupMemberViewHolder(CategoryFilterBinding.inflateChatContact(LayoutInflater.from(parent.getContext()), (RecyclerView) parent));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        GroupMemberViewHolder groupMemberViewHolder = (GroupMemberViewHolder) holder;
        ArrayList<ClassInfo.LeaderboardEntry> arrayList = this.items;
        // With a null or empty list the holder is returned unbound and keeps whatever it showed
        // before.
        if (arrayList == null || arrayList.isEmpty()) {
            return;
        }
        CategoryFilterBinding categoryFilterBinding = groupMemberViewHolder.binding;
        Activity activity = this.activity;
        if (activity != null && !TextUtils.isEmpty(this.items.get(position).getImageUrl())) {
            // The image URL is passed twice, once as the address and once as the identifier
            // argument, with mode "u". The avatar is loaded only when an activity exists and the
            // URL is non-empty; otherwise the view keeps its earlier image.
            CommonUtil.Companion.loadImage(this.activity, (ImageView) categoryFilterBinding.separatorView, this.items.get(position).getImageUrl(), this.items.get(position).getImageUrl(), "u", true);
        }
        categoryFilterBinding.countText.setText(this.items.get(position).getName());
        if (this.items.get(position).isAdmin()) {
            // nameText serves as the admin badge: it is visible for admins and removed from layout
            // for everyone else.
            categoryFilterBinding.nameText.setVisibility(View.VISIBLE);
        } else {
            categoryFilterBinding.nameText.setVisibility(View.GONE);
        }
        // Without an activity there are no preferences, so userDataJson stays null and the profile
        // below is treated as absent.
        SharedPreferences sharedPreferences = activity != null ? activity.getSharedPreferences("com.valmerix.class8user_data", Context.MODE_PRIVATE) : null;
        if (activity != null) {
            FirebaseApp.initializeApp(activity);
        }
        GsonBuilder gsonBuilder = new GsonBuilder();
        // A lenient Gson accepts slightly malformed JSON. The profile is parsed again on every
        // bind rather than being cached.
        gsonBuilder.setLenient();
        Gson gson = gsonBuilder.create();
        String userDataJson = sharedPreferences != null ? sharedPreferences.getString("prefs_user_data", "") : null;
        UserProfile2 userProfile2 = TextUtils.isEmpty(userDataJson) ? null : (UserProfile2) gson.fromJson(userDataJson, new UserCacheManager$userData$1().getType());
        // the signed-in user's own entry is not clickable
        if ((userProfile2 != null ? userProfile2.getUserId() : 0L) != this.items.get(position).getUserId()) {
            // For example, a stored user id of 42 with an entry id of 17 sets the listener, while
            // an entry id of 42 takes the else branch. With no stored profile the left side is 0L,
            // so only an entry whose id is 0 is treated as the user's own.
            categoryFilterBinding.countText.setOnClickListener(new GroupMemberClickListener(this, groupMemberViewHolder));
        } else {
            categoryFilterBinding.countText.setOnClickListener(null);
            // setOnClickListener(null) does not undo the clickable state set by an earlier bind's
            // listener, so a recycled row must be reset explicitly.
            categoryFilterBinding.countText.setClickable(false);
            // This also closes any context menu that is open on the activity.
            activity.closeContextMenu();
        }
    }

    @Override
    public final int getItemCount() {
        // This dereferences items directly, so the list passed to the constructor must not be
        // null.
        return this.items.size();
    }

    @Override
    public final long getItemId(int position) {
        // The id is the position itself, so ids shift whenever items are inserted or removed.
        return position;
    }
}
