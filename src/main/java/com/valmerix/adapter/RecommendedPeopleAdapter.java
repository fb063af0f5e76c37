/*
 * Lists suggested users in a RecyclerView, each row showing a picture, a name and a follow button.
 * onCreateViewHolder builds the row binding and attaches a row click dispatcher. onBindViewHolder
 * fills the picture, name and follow label from the ChatList entry and attaches a follow listener
 * for that entry and holder. The item count is taken from the list once, in the constructor.
 */
package com.valmerix.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.Course.ClickDispatcher2;
import com.valmerix.LayoutRes;
import com.valmerix.StringResources;
import com.valmerix.ViewIds;
import com.valmerix.callback.ItemClickListener;
import com.valmerix.databinding.TargetItemBinding;
import com.valmerix.datamodels.ChatList;
import com.valmerix.util.CommonUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import androidx.viewbinding.ViewBindings;

public final class RecommendedPeopleAdapter extends RecyclerView.Adapter<RecommendedPeopleAdapter.RecommendedPeopleViewHolder> {
    public final Activity activity;
    public final ItemClickListener callback;
    public final ArrayList<ChatList> chatList;
    /**
     * Fixed at construction, with a null list giving 0. Later changes to the list do not change
     * this count unless the field is set again.
     */
    public int itemCount;

    public static final class RecommendedPeopleViewHolder extends RecyclerView.ViewHolder {
        public final TargetItemBinding binding;

        public RecommendedPeopleViewHolder(TargetItemBinding targetItemBinding) {
            super(targetItemBinding.getRoot());
            this.binding = targetItemBinding;
        }
    }

    public RecommendedPeopleAdapter(Activity activity, ItemClickListener callback, ArrayList<ChatList> list) {
        this.activity = activity;
        this.chatList = list;
        this.itemCount = list == null ? 0 : list.size();
        this.callback = callback;
    }

    @Override
    public RecommendedPeopleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.activity).inflate(LayoutRes.item_view_recommended_people, parent, false);
        // Each id is set before its lookup, so the exception below names the missing view.
        int id = ViewIds.ivUserImage;
        RoundedImageView userImage = (RoundedImageView) ViewBindings.findChildViewById(view, id);
        if (userImage != null) {
            id = ViewIds.tvFollow;
            TextView follow = (TextView) ViewBindings.findChildViewById(view, id);
            if (follow != null) {
                id = ViewIds.tvUserName;
                TextView userName = (TextView) ViewBindings.findChildViewById(view, id);
                if (userName != null) {
                    // The row click dispatcher is attached once, when the holder is created, and
                    // it receives the holder rather than a fixed position.
                    TargetItemBinding b = new TargetItemBinding(3, follow, (LinearLayout) view, userImage, userName);
                    RecommendedPeopleViewHolder recommendedPeopleViewHolder = new RecommendedPeopleViewHolder(b);
                    b.getRoot().setOnClickListener(new ClickDispatcher2(6, this, recommendedPeopleViewHolder));
                    return recommendedPeopleViewHolder;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public void onBindViewHolder(RecommendedPeopleViewHolder holder, int position) {
        ChatList chatList2 = this.chatList.get(position);
        // The picture loads only when a URL is present and the activity is neither finishing nor
        // destroyed. With no URL, the view keeps whatever image it already had.
        if (!TextUtils.isEmpty(chatList2.getUserImage())) {
            Activity activity = this.activity;
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                CommonUtil.Companion.loadImage(this.activity, (RoundedImageView) holder.binding.firstText, chatList2.getUserImage(), chatList2.getUserImage(), "u", true);
            }
        }
        ((TextView) holder.binding.secondText).setText(chatList2.getUserName());
        ((TextView) holder.binding.targetImage).setVisibility(View.VISIBLE);
        // An empty follow value, or one that parses to 0 or less, shows Follow, while "2" shows
        // Following. A non-numeric value makes Integer.parseInt throw NumberFormatException.
        if (TextUtils.isEmpty(chatList2.getIsFolow()) || Integer.parseInt(chatList2.getIsFolow()) <= 0) {
            ((TextView) holder.binding.targetImage).setText(StringResources.follow);
        } else {
            ((TextView) holder.binding.targetImage).setText(StringResources.following);
        }
        ((TextView) holder.binding.targetImage).setOnClickListener(new FollowClickListener2(this, chatList2, holder));
    }

    @Override
    public int getItemCount() {
        // Returns the count captured in the constructor.
        return this.itemCount;
    }
}
