/*
 * RecyclerView adapter for a list of people shown as cards with name, optional profile fields,
 * avatar and a follow button. Binding fills each card from a ContentItem2. It shows or hides each
 * optional field depending on whether it has a value, and labels the follow button by
 * following/follower state. The button is hidden on the row of the user returned by
 * UserCacheManager. Card clicks open that person's profile through AppNavigator. Follow and remove
 * clicks go to FollowClickListener and RemoveFollowerClickListener, which receive this adapter,
 * the bound item and its holder.
 */
package com.valmerix.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.util.AppNavigator;
import com.valmerix.ColorResources;
import com.valmerix.DrawableIds;
import com.valmerix.LayoutRes;
import com.valmerix.StringResources;
import com.valmerix.ViewIds;
import com.valmerix.datamodels.ContentItem2;
import com.valmerix.util.UserCacheManager;

import java.util.ArrayList;

public final class FollowAdapter extends RecyclerView.Adapter {
    public final ArrayList<ContentItem2> people;
    /**
     * mode is stored here and is not read by the binding code in this class.
     */
    public final int mode;
    public final Context context;
    /**
     * When true, binding hides the remove button and makes the dot button invisible.
     */
    public final boolean hideActions;
    /**
     * Used on every bind to fetch the current user, whose id decides whether the follow button is
     * shown.
     */
    public final UserCacheManager userCache;

    public static final class FollowerViewHolder extends RecyclerView.ViewHolder {
        public final ImageView userImage, removeUserButton;
        public final TextView userName, designation, institute, city, level, followButton;
        public final ImageView dotButton;
        public final CardView cardView;
        /**
         * The follow button's text colors from the inflated layout, kept so each bind can undo the
         * dark color a "following" row sets.
         */
        public final ColorStateList defaultFollowColors;

        /**
         * Looks up every child once per holder, so binding does no view searches.
         */
        public FollowerViewHolder(View itemView) {
            super(itemView);
            userImage = itemView.findViewById(ViewIds.ivUserImage);
            userName = itemView.findViewById(ViewIds.tvUserName);
            city = itemView.findViewById(ViewIds.tvCity);
            designation = itemView.findViewById(ViewIds.tvDesignation);
            institute = itemView.findViewById(ViewIds.tvInstitute);
            level = itemView.findViewById(ViewIds.tvLevel);
            followButton = itemView.findViewById(ViewIds.tvFollow);
            defaultFollowColors = followButton.getTextColors();
            cardView = itemView.findViewById(ViewIds.mCardView);
            removeUserButton = itemView.findViewById(ViewIds.ivRemoveUser);
            dotButton = itemView.findViewById(ViewIds.ivDot);
        }
    }

    public FollowAdapter(FragmentActivity context, ArrayList<ContentItem2> people,int mode, boolean hideActions) {
        this.context = context;
        this.people = people;
        this.mode = mode;
        this.hideActions = hideActions;
        this.userCache = new UserCacheManager(context);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        FollowerViewHolder vh = (FollowerViewHolder) holder;
        ContentItem2 current = people.get(position);
        ImageView removeFollowerButton = vh.removeUserButton;

        // Visibility is only changed when hideActions is true. hideActions is fixed for the
        // adapter, so every row gets the same treatment.
        if (hideActions) {
            removeFollowerButton.setVisibility(View.GONE);
            vh.dotButton.setVisibility(View.INVISIBLE);
        }

        // The lambda captures this bind's item, so a recycled card opens the profile of the person
        // it now shows.
        View.OnClickListener profileClick = v -> AppNavigator.openProfile(context, current.getUserId());
        vh.cardView.setOnClickListener(profileClick);

        String requiredName = current.getName();
        vh.userName.setText(requiredName);

        // Optional fields are made visible when they have a value and hidden when they are empty.
        if (!TextUtils.isEmpty(current.getDesignation())) {
            vh.designation.setText(current.getDesignation());
            vh.designation.setVisibility(View.VISIBLE);
        } else {
            vh.designation.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(current.getInstitute())) {
            vh.institute.setText(current.getInstitute());
            vh.institute.setVisibility(View.VISIBLE);
        } else {
            vh.institute.setVisibility(View.GONE);
        }
        // A level is shown only when it parses as an integer above 0, for example "3" gives the
        // level label followed by "3". A non-numeric string makes Integer.parseInt throw
        // NumberFormatException.
        if (current.getLevel() != null && !current.getLevel().isEmpty() && Integer.parseInt(current.getLevel()) > 0) {
            vh.level.setText(String.format("%s %s", context.getString(StringResources.level), current.getLevel()));
            vh.level.setVisibility(View.VISIBLE);
        } else {
            vh.level.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(current.getCity())) {
            vh.city.setText(current.getCity());
            vh.city.setVisibility(View.VISIBLE);
        } else {
            vh.city.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(current.getImageUrl())) {
            String img = current.getImageUrl().replace("http:", "https:");
            com.squareup.picasso.RequestCreator requestCreator = com.squareup.picasso.Picasso.get().load(img.replace(" ", "+"));
            requestCreator.fit();
            requestCreator.placeholder(DrawableIds.user_icon_placeholder);
            requestCreator.into(vh.userImage, null);
        } else {
            vh.userImage.setImageResource(DrawableIds.user_icon_placeholder);
        }

        // Resets the color first, because a recycled holder may still carry the almost_black color
        // from a "following" row.
        vh.followButton.setTextColor(vh.defaultFollowColors);
        // Following takes precedence over follower: someone who is both shows "following".
        if (current.isFollowing()) {
            vh.followButton.setText(StringResources.following);
            vh.followButton.setTextColor(context.getResources().getColor(ColorResources.almost_black));
        }else if(current.isFollower()){
            vh.followButton.setText(StringResources.follow_back);
        }else{
            vh.followButton.setText(StringResources.follow);
        }
        // Compares ids ignoring case, and the cached user's id is turned into a String first, so
        // the current user's own row has no follow button.
        if(current.getUserId().equalsIgnoreCase(String.valueOf(userCache.getUser().getUserId()))){
            //hide button if my user id
            vh.followButton.setVisibility(View.GONE);
        }else{
            vh.followButton.setVisibility(View.VISIBLE);
        }
        // New listeners are made on each bind, so each click acts on the item and holder bound
        // most recently.
        vh.followButton.setOnClickListener(new FollowClickListener(this, current, vh));
        removeFollowerButton.setOnClickListener(new RemoveFollowerClickListener(this, current, vh));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(LayoutRes.item_view_people, viewGroup, false);
        return new FollowerViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return people == null ? 0 : people.size();
    }

}
