/*
 * Builds a vertical list in which each position normally shows one course section, a title over a
 * nested list of its contents. Users without a subscription also see promotional banner cards at
 * fixed positions. getItemViewType picks the row kind from the position and hasSubscription,
 * onCreateViewHolder inflates the matching layout and binds its views by hand, and
 * onBindViewHolder fills it. Section rows come from the sections list, and banner rows from
 * category values kept in default shared preferences. Tapping either banner opens
 * PaymentBaseActivity and logs a click event that includes the stored category name.
 */
package com.valmerix.adapter;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;
import com.valmerix.activity.PaymentBaseActivity;
import com.valmerix.databinding.BannerBinding;
import com.valmerix.databinding.GiftBannerBinding;
import com.valmerix.databinding.TestResultCardBinding;
import com.valmerix.datamodels.Content;
import com.valmerix.datamodels.SubCourseItem;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.List;
import androidx.viewbinding.ViewBindings;

/**
 * Most constructor arguments are stored as given and handed on to each nested ContentAdapter built
 * for a section row.
 */
public final class RecentlyUsedBannerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Holds the contents of the section bound most recently; it is replaced with a new list on
     * every section bind, so it holds at most one row's data.
     */
    public ArrayList items;
    /**
     * When true, getItemViewType returns only section rows and priced contents are not filtered
     * out of the nested lists.
     */
    public boolean hasSubscription = false;
    /**
     * Cleared whenever position 0's type is asked and set whenever an offer row type is returned.
     */
    public boolean offerShown = false;
    public final Activity activity;
    public final List<SubCourseItem> sections;
    public final String source;
    public final int catIdOrPosition;
    public final String catId;
    public final String catName;
    public final boolean isPaidUser;
    public final FirebaseAnalytics analytics;
    public final boolean showNestedCourses;
    /**
     * Default shared preferences of the activity. Banner rows read the category id and name from
     * it, plus a course count and an image URL stored under keys prefixed by that id.
     */
    public final SharedPreferences prefs;

    public RecentlyUsedBannerAdapter(FirebaseAnalytics firebaseAnalytics, boolean isPaidUser, FragmentActivity activity, ArrayList sections, String source,
                                     int catIdOrPosition, String catId, String catName, boolean hasSubscription, boolean showNestedCourses) {
        this.activity = activity;
        this.sections = sections;
        this.source = source;
        this.catIdOrPosition = catIdOrPosition;
        this.catId = catId;
        this.catName = catName;
        this.isPaidUser = isPaidUser;
        this.analytics = firebaseAnalytics;
        this.hasSubscription = hasSubscription;
        this.prefs = androidx.preference.PreferenceManager.getDefaultSharedPreferences(activity);
        this.showNestedCourses = showNestedCourses;
    }

    /**
     * onBindViewHolder treats binding.linearLayout as the nested RecyclerView and
     * binding.container as the section title TextView.
     */
    public final class CourseListViewHolder extends RecyclerView.ViewHolder {
        public final GiftBannerBinding binding;

        public CourseListViewHolder(GiftBannerBinding binding) {
            super(binding.rootView);
            this.binding = binding;
        }
    }

    /**
     * Holds the general banner row (type 1) inflated from dynamic_banner_new.
     */
    public final class BannerViewHolder extends RecyclerView.ViewHolder {
        public final BannerBinding binding;

        public BannerViewHolder(BannerBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Holds the offer row (type 2); its root card view receives the click listener.
     */
    public final class BannerOfferViewHolder extends RecyclerView.ViewHolder {
        public final TestResultCardBinding binding;

        public BannerOfferViewHolder(TestResultCardBinding binding) {
            super(binding.rootCardView);
            this.binding = binding;
        }
    }

    /**
     * View type depends only on the position, so the offer slot stays at the same position
     * whatever order positions are asked in.
     */
    @Override
    public final int getItemViewType(int i) {
        // Position 0 never matches the offer check below, so offerShown stays false after the
        // first position's type is asked.
        if (i == 0)
            offerShown = false;
        // Offer slot (type 2) goes at position 2 or at the last position when there are two or
        // more sections, whichever comes first, and only for users without a subscription.
        if ((sections.size() == 2 && i == 1 || i == 2) &&
                !hasSubscription) {
            // Without a subscription and with 2 sections, position 0 is a section and position 1
            // the offer. With 8 sections, position 2 is the offer, 6 the general banner and the
            // rest sections. With 0 or 1 sections no offer appears.
            offerShown = true;
            return 2;
        } else if (i == 6 && !hasSubscription) {
            return 1;
        } else {
            // Type 3 is the section row; with a subscription every position gets it.
            return 3;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Binding is chosen by holder class, not by view type; the final branch handles the offer
        // holder.
        if (viewHolder instanceof CourseListViewHolder) {
            final SubCourseItem subCourseItem = sections.get(i);
            CourseListViewHolder courseListViewHolder = (CourseListViewHolder) viewHolder;
            // A fresh list per bind means the nested adapter built below holds only this row's
            // contents.
            items = new ArrayList();
            // Each bind gives the nested RecyclerView a new vertical LinearLayoutManager and a new
            // ContentAdapter.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
            GiftBannerBinding binding = courseListViewHolder.binding;
            ((RecyclerView) binding.linearLayout).setLayoutManager(linearLayoutManager);
            // With nested courses shown, contents are filtered for users without a subscription.
            // Otherwise the full content list is passed on unfiltered and the title is set without
            // any visibility change.
            if (showNestedCourses) {
                for (int conIndex = 0; conIndex < sections.get(i).getConList().size(); conIndex++) {
                    Content content = sections.get(i).getConList().get(conIndex);
                    // Example without a subscription: a price of "49" parses to 49 > 0 and is
                    // skipped, while "0" or an empty price is kept. A price that is not a number
                    // makes parseDouble throw NumberFormatException.
                    if (!TextUtils.isEmpty(content.getPrice()) && Double.parseDouble(content.getPrice()) > 0 && !hasSubscription)
                        continue;
                    items.add(content);
                }
                // When every item was filtered out the title is hidden; otherwise it is shown
                // again on rebind.
                if (items.size() > 0) {
                    ((TextView) binding.container).setText(sections.get(i).getTitle());
                    ((TextView) binding.container).setVisibility(View.VISIBLE);
                } else {
                    ((TextView) binding.container).setVisibility(View.GONE);
                }
                ((RecyclerView) binding.linearLayout).setAdapter(new ContentAdapter(analytics, isPaidUser, activity, items,
                        source, catIdOrPosition, catId, this.catName, hasSubscription, true));
            } else {
                ((RecyclerView) binding.linearLayout).setAdapter(new ContentAdapter(analytics, isPaidUser, activity, sections.get(i).getConList(),
                        source, catIdOrPosition, catId, this.catName, hasSubscription, false));
                ((TextView) binding.container).setText(sections.get(i).getTitle());
            }
        } else if (viewHolder instanceof BannerViewHolder) {
            BannerBinding binding = ((BannerViewHolder) viewHolder).binding;
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) ((CardView) binding.cardView).getLayoutParams();
            // setMargins takes pixels, so the 35 on each side varies in physical size with screen
            // density; setLayoutParams then requests a layout with the changed params.
            layoutParams.setMargins(35, 35, 35, 35);
            ((CardView) binding.cardView).setLayoutParams(layoutParams);

            // The count is read under the category id followed by "includedCoursesSize"; for
            // example, a stored count of "30" gives the text "Includes 30+ Courses".
            binding.unlockCoursesText.setText("Includes " + prefs.getString(prefs.getString("catId", "") + "includedCoursesSize", "") + "+ Courses");
            binding.catNameText.setText("for " + prefs.getString("catName", ""));

            // The image URL is read under the same id-prefixed key, and its spaces become "+"
            // before Picasso loads it. With no stored URL the icon is hidden.
            if (!(prefs.getString(prefs.getString("catId", "") + "imageUrl", "").equals("")))
                com.squareup.picasso.Picasso.get()
                        .load(prefs.getString(prefs.getString("catId", "") + "imageUrl", "").replace(" ", "+"))
                        .into((ImageView) binding.catIcon, null);
            else
                ((ImageView) binding.catIcon).setVisibility(View.GONE);
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // The click opens PaymentBaseActivity with bundle id 0 and a fixed invite
                    // code, logging "Bnr_gen" plus the category name plus "_click" before starting
                    // it.
                    Intent intent = new Intent(activity, PaymentBaseActivity.class);
                    intent.putExtra("bundleId", 0);
                    intent.putExtra("inviteCode", "VALMERIX200");
                    analytics.logEvent("Bnr_gen" + prefs.getString("catName", "") + "_click", null);
                    activity.startActivity(intent);
                }
            });

        } else {
            // Shows the same count and category texts as the general banner but no category icon,
            // and its click is logged as "Bnr_ofr" plus the category name plus "_click".
            TestResultCardBinding binding = ((BannerOfferViewHolder) viewHolder).binding;
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.cardView.getLayoutParams();
            layoutParams.setMargins(35, 35, 35, 35);
            binding.cardView.setLayoutParams(layoutParams);

            binding.thirdTextView.setText("Includes " + prefs.getString(prefs.getString("catId", "") + "includedCoursesSize", "") + "+ Courses");
            binding.secondTextView.setText("for " + prefs.getString("catName", ""));
            binding.rootCardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    Intent intent = new Intent(activity, PaymentBaseActivity.class);
                    intent.putExtra("bundleId", 0);
                    intent.putExtra("inviteCode", "VALMERIX200");
                    analytics.logEvent("Bnr_ofr" + prefs.getString("catName", "") + "_click", null);
                    activity.startActivity(intent);
                }
            });
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        // Views are looked up by hand; the id of the first missing one is reported
        if (i == 1) {
            // The type 1 layout's root must be a CardView, or the cast throws; BannerBinding
            // receives it as both root and card.
            View view = LayoutInflater.from(activity).inflate(LayoutRes.dynamic_banner_new, recyclerView, false);
            CardView cardView = (CardView) view;
            // missingId is updated before each lookup. For example, if cvViewResult and ivCatIcon
            // are found but tv1 is absent, missingId still holds tv1 when control drops to the
            // throw below.
            int missingId = ViewIds.cvViewResult;
            TextView resultText = (TextView) ViewBindings.findChildViewById(view, missingId);
            if (resultText != null) {
                missingId = ViewIds.ivCatIcon;
                ImageView catIcon = (ImageView) ViewBindings.findChildViewById(view, missingId);
                if (catIcon != null) {
                    missingId = ViewIds.tv1;
                    // tv1 and tvUnlockDocsVids only have to exist; neither is kept in the binding.
                    if ((TextView) ViewBindings.findChildViewById(view, missingId) != null) {
                        missingId = ViewIds.tvAttemptAgain;
                        TextView attemptAgainText = (TextView) ViewBindings.findChildViewById(view, missingId);
                        if (attemptAgainText != null) {
                            missingId = ViewIds.tvCatName;
                            TextView catNameText = (TextView) ViewBindings.findChildViewById(view, missingId);
                            if (catNameText != null) {
                                missingId = ViewIds.tvUnlockCourses;
                                TextView unlockCoursesText = (TextView) ViewBindings.findChildViewById(view, missingId);
                                if (unlockCoursesText != null) {
                                    missingId = ViewIds.tvUnlockDocsVids;
                                    if ((TextView) ViewBindings.findChildViewById(view, missingId) != null) {
                                        BannerBinding binding = new BannerBinding(cardView, cardView, resultText,
                                                catIcon, attemptAgainText, catNameText, unlockCoursesText);
                                        return new BannerViewHolder(binding);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // getResourceName turns the numeric id into its resource name for the exception
            // message.
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        } else if (i == 2) {
            // Type 2 relies on TestResultCardBinding.bind for its view lookups.
            return new BannerOfferViewHolder(TestResultCardBinding.bind(
                    LayoutInflater.from(activity).inflate(LayoutRes.dynamic_banner_new_2, recyclerView, false)));
        } else {
            // Every other type goes here; besides 1 and 2, getItemViewType only returns 3. This
            // layout needs rvContnt and tvChapterTitle, and its root must be a LinearLayout.
            View view = LayoutInflater.from(activity).inflate(LayoutRes.alldocvid_chapterwise_parent_item, recyclerView, false);
            int missingId = ViewIds.rvContnt;
            RecyclerView contentList = (RecyclerView) ViewBindings.findChildViewById(view, missingId);
            if (contentList != null) {
                missingId = ViewIds.tvChapterTitle;
                TextView chapterTitle = (TextView) ViewBindings.findChildViewById(view, missingId);
                if (chapterTitle != null) {
                    GiftBannerBinding binding = new GiftBannerBinding((LinearLayout) view, contentList, chapterTitle, 0);
                    return new CourseListViewHolder(binding);
                }
            }
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    @Override
    public final long getItemId(int i) {
        // The position doubles as the item id, so an id stays with the position rather than the
        // section when sections move.
        return i;
    }

    @Override
    public final int getItemCount() {
        // The count equals the number of sections, so a banner row takes the place of the section
        // at its index instead of adding a row.
        return sections.size();
    }
}
