/*
 * Shows leaderboard entries as rows containing an avatar, a name and an admin badge. Avatars load
 * through Picasso with a placeholder. On each bind the signed-in user's profile is read from the
 * "com.valmerix.class8user_data" preferences as JSON. Names of other users get a
 * ContextMenuClickListener, and the user's own name gets no listener. The listener interface
 * supplied at construction is held for the click handlers.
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

import com.valmerix.DrawableIds;
import com.valmerix.databinding.CategoryFilterBinding;
import com.valmerix.datamodels.ClassInfo;
import com.valmerix.datamodels.UserProfile2;
import com.valmerix.util.UserCacheManager$userData$1;
import com.google.firebase.FirebaseApp;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import android.view.ViewGroup;

public final class ItemAdapter extends RecyclerView.Adapter {
    public final ArrayList<ClassInfo.LeaderboardEntry> items;
    public final Activity activity;
    public final OnItemClickListener listener;

    public interface OnItemClickListener {
    }

    public static final class ItemViewHolder extends RecyclerView.ViewHolder {
        public final CategoryFilterBinding binding;

        public ItemViewHolder(CategoryFilterBinding categoryFilterBinding) {
            super(categoryFilterBinding.asLinearLayout());
            this.binding = categoryFilterBinding;
        }
    }

    public ItemAdapter(Activity activity, ArrayList<ClassInfo.LeaderboardEntry> arrayList, OnItemClickListener onItemClickListener) {
        this.activity = activity;
        this.listener = onItemClickListener;
        this.items = arrayList;
        if (arrayList != null) {
            arrayList.size();
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The cast requires a RecyclerView parent; any other ViewGroup throws ClassCastException.
        return new ItemViewHolder(CategoryFilterBinding.inflateChatContact(LayoutInflater.from(parent.getContext()), (RecyclerView) parent));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        ArrayList<ClassInfo.LeaderboardEntry> arrayList = this.items;
        // A null or empty list leaves the holder unbound.
        if (arrayList == null || arrayList.isEmpty()) {
            return;
        }
        CategoryFilterBinding binding = itemViewHolder.binding;
        Activity activity = this.activity;
        if (activity != null && !TextUtils.isEmpty(this.items.get(position).getImageUrl())) {
            // Spaces become "+" before loading, so "my photo.png" is requested as "my+photo.png".
            // fit() scales the image to the view's measured size, and the placeholder shows until
            // the load completes.
            com.squareup.picasso.RequestCreator requestCreator = com.squareup.picasso.Picasso.get().load(this.items.get(position).getImageUrl().replace(" ", "+"));
            requestCreator.fit();
            requestCreator.placeholder(DrawableIds.user_icon_placeholder);
            requestCreator.into((ImageView) binding.separatorView, null);
        }
        binding.countText.setText(this.items.get(position).getName());
        // nameText is the admin marker: it is VISIBLE only when isAdmin is true and GONE
        // otherwise.
        if (this.items.get(position).isAdmin()) {
            binding.nameText.setVisibility(View.VISIBLE);
        } else {
            binding.nameText.setVisibility(View.GONE);
        }
        // Without an activity, no preferences are read, the profile becomes null and the user id
        // is taken as 0L.
        SharedPreferences sharedPreferences = activity != null ? activity.getSharedPreferences("com.valmerix.class8user_data", Context.MODE_PRIVATE) : null;
        if (activity != null) {
            FirebaseApp.initializeApp(activity);
        }
        GsonBuilder gsonBuilder = new GsonBuilder();
        // Lenient parsing tolerates loosely formed JSON. A new Gson instance is built and the
        // profile parsed on every bind.
        gsonBuilder.setLenient();
        Gson gson = gsonBuilder.create();
        String userDataJson = sharedPreferences != null ? sharedPreferences.getString("prefs_user_data", "") : null;
        UserProfile2 userProfile2 = TextUtils.isEmpty(userDataJson) ? null : (UserProfile2) gson.fromJson(userDataJson, new UserCacheManager$userData$1().getType());
        // the signed-in user's own entry is not clickable
        if ((userProfile2 != null ? userProfile2.getUserId() : 0L) != this.items.get(position).getUserId()) {
            // For example, a stored user id of 7 with an entry id of 9 attaches the listener,
            // while an entry id of 7 removes it. When no profile is stored, only an entry with id
            // 0 loses its listener.
            binding.countText.setOnClickListener(new ContextMenuClickListener(this, itemViewHolder));
        } else {
            binding.countText.setOnClickListener(null);
            // This also closes any context menu the activity currently has open.
            activity.closeContextMenu();
        }
    }

    @Override
    public final int getItemCount() {
        // This requires a non-null list; unlike onBindViewHolder, it has no null check.
        return this.items.size();
    }

    @Override
    public final long getItemId(int position) {
        // Row ids equal their positions, so they are not stable across list changes.
        return position;
    }
}
