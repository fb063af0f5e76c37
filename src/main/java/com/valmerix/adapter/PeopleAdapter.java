/*
 * Lists people as cards showing a name, optional details, an avatar and a follow button, backing
 * an AdapterView through BaseAdapter. getView reuses or inflates a row, wires the card to open
 * that person's profile, and fills or hides each text field. It also sets the follow label from
 * the person's following and followed-by flags. A tap on the label sends a follow request for a
 * user with a verified phone, and FollowResponseResolver then either shows a warning with the
 * reply text or flips the person's following flag and refreshes the rows. The adapter's context is
 * cast to Activity for dialogs and requests.
 */
package com.valmerix.adapter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.valmerix.DrawableIds;
import com.valmerix.LayoutRes;
import com.valmerix.StringResources;
import com.valmerix.ViewIds;
import com.valmerix.activity.FriendsActivity1;
import com.valmerix.activity.SearchResultActivity;
import com.valmerix.commondialog.MessageDialog;
import com.valmerix.datamodels.ContentItem2;
import com.valmerix.datamodels.UserProfile2;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.ui.activities.NewCompProfileActivity;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.PhonePopupHelper;
import com.valmerix.util.UserCacheManager;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

public class PeopleAdapter extends BaseAdapter {

    /**
     * The list is held by reference. getCount treats null as empty, but getItem and getView index
     * into it directly.
     */
    public final ArrayList<ContentItem2> items;
    public final Context context;
    public final UserCacheManager userCache;

    public PeopleAdapter(FriendsActivity1 context, ArrayList<ContentItem2> items) {
        this.items = items;
        this.context = context;
        // The cache supplies the signed-in user. It is used to hide the follow label on that
        // user's own row and to check phone verification before following.
        userCache = new UserCacheManager(context);
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are positions, so an id follows the slot rather than the person when the list
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Context mContext = context;
        // Child views are looked up on every call, with no view holder. A recycled row keeps its
        // old content until each field below is reset.
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(mContext);
            convertView = inflater.inflate(LayoutRes.item_view_people, parent, false);
        }
        final ImageView userImage = convertView.findViewById(ViewIds.ivUserImage);
        final TextView tvUserName = convertView.findViewById(ViewIds.tvUserName);
        final TextView tvCityName = convertView.findViewById(ViewIds.tvCity);
        final TextView tvDesignation = convertView.findViewById(ViewIds.tvDesignation);
        final TextView tvInstitute = convertView.findViewById(ViewIds.tvInstitute);
        final TextView tvLevel = convertView.findViewById(ViewIds.tvLevel);
        final TextView followUnfollowText = convertView.findViewById(ViewIds.tvFollow);
        final CardView mCardView = convertView.findViewById(ViewIds.mCardView);
        ImageView ivRemoveUser = convertView.findViewById(ViewIds.ivRemoveUser);
        ImageView ivDot = convertView.findViewById(ViewIds.ivDot);

        // The remove and dot icons are always hidden in this list.
        ivRemoveUser.setVisibility(View.GONE);
        ivDot.setVisibility(View.GONE);

        final ContentItem2 person = items.get(position);
        // A new card listener is set on each bind and captures this row's person. It replaces the
        // listener left over from the recycled row.
        mCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("user_id", person.getUserId());
                Context mContext = context;
                // The profile-visit source is logged according to the host activity's type, and
                // any other host logs nothing.
                if (mContext instanceof SearchResultActivity) {
                    CommonUtil.Companion.logProfileVisitSource(mContext, "Search People Tab");
                } else if (mContext instanceof FriendsActivity1) {
                    CommonUtil.Companion.logProfileVisitSource(mContext, "Invite Facebook Friends screen");
                }
                Intent intent = new Intent(mContext, NewCompProfileActivity.class);
                // FLAG_ACTIVITY_REORDER_TO_FRONT is set only when the REORDER_TASKS permission is
                // granted. With the flag, an existing profile screen is brought forward instead of
                // a new one being stacked.
                if (androidx.core.content.ContextCompat.checkSelfPermission(mContext, Manifest.permission.REORDER_TASKS) == PackageManager.PERMISSION_GRANTED) {
                    intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                }
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });

        tvUserName.setText(person.getName());

        // These optional fields are shown when present and hidden otherwise, so a recycled row
        // does not keep an earlier person's text when the new value is empty.
        if (!TextUtils.isEmpty(person.getDesignation())) {
            tvDesignation.setText(person.getDesignation());
            tvDesignation.setVisibility(View.VISIBLE);
        } else {
            tvDesignation.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(person.getInstitute())) {
            tvInstitute.setText(person.getInstitute());
            tvInstitute.setVisibility(View.VISIBLE);
        } else {
            tvInstitute.setVisibility(View.GONE);
        }
        // Level shows only when it parses to a number above zero. For example, "3" shows the level
        // label followed by 3, while "0", null or empty hides it.
        if (person.getLevel() != null && !person.getLevel().isEmpty() && Integer.parseInt(person.getLevel()) > 0) {
            tvLevel.setText(String.format("%s %s", mContext.getString(StringResources.level), person.getLevel()));
            tvLevel.setVisibility(View.VISIBLE);
        } else {
            tvLevel.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(person.getCity())) {
            tvCityName.setText(person.getCity());
            tvCityName.setVisibility(View.VISIBLE);
        } else {
            tvCityName.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(person.getImageUrl())) {
            // Every http: in the image URL is replaced with https: before loading, and the
            // placeholder shows until the image arrives.
            com.squareup.picasso.RequestCreator request = com.squareup.picasso.Picasso.get().load(person.getImageUrl().replace("http:", "https:"));
            request.placeholder(DrawableIds.user_icon_placeholder);
            request.into(userImage, null);
        } else {
            userImage.setImageResource(DrawableIds.user_icon_placeholder);
        }

        // Following takes priority over followed-by, which gets the follow-back label. A person
        // with neither flag gets the follow label.
        if (person.isFollowing()) {
            followUnfollowText.setText(StringResources.following);
        } else if (person.isFollowedBy()) {
            followUnfollowText.setText(StringResources.follow_back);
        } else {
            followUnfollowText.setText(StringResources.follow);
        }

        // The current user cannot follow themselves
        if (person.getUserId().equalsIgnoreCase(String.valueOf(userCache.getUser().getUserId()))) {
            // User ids compare as text, ignoring case, after the cached numeric id is converted.
            // Setting both visible and gone keeps recycled rows correct.
            followUnfollowText.setVisibility(View.GONE);
        } else {
            followUnfollowText.setVisibility(View.VISIBLE);
        }
        // The follow listener is rebuilt on each bind with this row's person and label view, so a
        // recycled row never acts on the previous person.
        followUnfollowText.setOnClickListener(new FollowClickListener(this, person, followUnfollowText));
        return convertView;
    }

    /**
     * Carries the person to follow and the label to update when the reply arrives. The adapter is
     * passed in explicitly and used for its context, cache and refresh.
     */
    public final class FollowClickListener implements View.OnClickListener {
        public final PeopleAdapter adapter;
        public final ContentItem2 person;
        public final TextView followText;

        public FollowClickListener(PeopleAdapter adapter, ContentItem2 person, TextView followText) {
            this.adapter = adapter;
            this.person = person;
            this.followText = followText;
        }

        @Override
        public void onClick(View v) {
            Context context = adapter.context;
            if (context instanceof SearchResultActivity) {
                FirebaseAnalytics.getInstance(context).logEvent("Search_Screen_Follow", null);
            }
            UserProfile2 user = adapter.userCache.getUser();
            // Following needs a cached user with a verified phone. Otherwise the verification
            // prompt opens with an empty message.
            if (user != null && user.isPhoneVerified()) {
                CommonParams.Builder builder = androidx.activity.n.newParamsBuilder("YOUR_API_KEY", "apiKey");
                builder.addIfNotNull(adapter.userCache.getToken(), "token");
                // One endpoint serves both follow and unfollow, and the request names only the
                // other person's id and the token, not a direction.
                builder.addIfNotNull(person.getUserId(), "PeopleUserId");
                CommonParams params = new CommonParams(builder);
                RestClient.getNewApiInterface().followUnFollow(params.getMap())
                        .enqueue(new FollowResponseResolver(this, (Activity) context, params.toString()));
            } else {
                PhonePopupHelper.showPhoneVerification((Activity) context, "");
            }
        }

        public final class FollowResponseResolver extends ResponseResolver<String> {
            public final FollowClickListener clickListener;

            public FollowResponseResolver(FollowClickListener clickListener, Activity activity, String params) {
                super(activity, true, true, "FollowUnFollow", params);
                this.clickListener = clickListener;
            }

            @Override
            public void success(String res) {
                // A non-empty response that is not a success is shown as a warning
                if (!TextUtils.isEmpty(res) && !CommonUtil.Companion.isSuccessResponse(res)) {
                    // An empty reply skips this branch and counts as success. The return leaves
                    // the person's follow state unchanged after the warning.
                    MessageDialog messageDialog = new MessageDialog((Activity) clickListener.adapter.context);
                    messageDialog.showTitledMessageDialog(clickListener.adapter.context.getString(StringResources.warning),
                            res, clickListener.adapter.context.getString(StringResources.okay), false,
                            new OkDialogListener());
                    return;
                }

                // The person keeps the toggled state, and the rows are bound again from it, so a
                // row that scrolls back or now shows another person reads right.
                clickListener.person.setFollowing(!clickListener.person.isFollowing());
                adapter.notifyDataSetChanged();
                // The label is updated from its current text. Follow or follow back becomes
                // following, and anything else falls back by the followed-by flag, so unfollowing
                // someone who follows the user shows follow back.
                if (clickListener.followText.getText().toString().equalsIgnoreCase(adapter.context.getString(StringResources.follow))
                        || clickListener.followText.getText().toString().equalsIgnoreCase(adapter.context.getString(StringResources.follow_back))) {
                    clickListener.followText.setText(StringResources.following);
                } else {
                    if (clickListener.person.isFollowedBy()) {
                        clickListener.followText.setText(StringResources.follow_back);
                    } else {
                        clickListener.followText.setText(StringResources.follow);
                    }
                }
            }

            @Override
            public final void onApiError(APIError error) {
            }

            public final class OkDialogListener implements MessageDialog.ConfirmCallback {
                @Override
                public final void onConfirm() {
                }
            }
        }
    }
}
