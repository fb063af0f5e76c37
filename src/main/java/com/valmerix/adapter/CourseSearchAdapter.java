/*
 * Binds course search results into card rows for a RecyclerView, showing at most the first three
 * items of the list. onCreateViewHolder builds each row's view binding by looking up every child
 * view by its ID. The constructor reads the cached user profile JSON from private shared
 * preferences once. onBindViewHolder later uses that profile to decide whether a paid item shows
 * the unlock label. Each row takes one of two layouts depending on the item's type: an empty type
 * shows document, test and video counts, while a non-empty type shows views, rating and a
 * type-specific icon or image.
 */
package com.valmerix.adapter;

import android.content.Context;
import android.app.Activity;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.Course.ClickDispatcher2;
import com.valmerix.DrawableResources;
import com.valmerix.LayoutRes;
import com.valmerix.StringResources;
import com.valmerix.ViewIds;
import com.valmerix.callback.ItemClickListener;
import com.valmerix.databinding.ItemContentSearchBinding;
import com.valmerix.datamodels.CategoryItem;
import com.valmerix.datamodels.CourseSummary;
import com.valmerix.datamodels.UserProfile2;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.UserCacheManager$userData$1;
import com.google.firebase.FirebaseApp;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.makeramen.roundedimageview.RoundedImageView;
import java.util.ArrayList;
import java.util.Iterator;
import androidx.viewbinding.ViewBindings;
import com.valmerix.util.DisplayUtils;

public final class CourseSearchAdapter extends RecyclerView.Adapter {
    /**
     * May be null: the constructor then skips Firebase setup and preferences, leaving userData
     * null; onBindViewHolder still passes it to dpToPx and to image loading.
     */
    public final Activity activity;
    /**
     * Holds the caller's list as given; null makes getItemCount return 0, so no rows are bound.
     */
    public final ArrayList<CourseSummary> items;
    public final ItemClickListener listener;
    /**
     * Read once at construction. It is null when there is no activity, no stored value or an empty
     * stored value; then no user category matches, and every paid item with a non-empty type shows
     * the unlock label.
     */
    public final UserProfile2 userData;

    /**
     * The profile is loaded here, not on each bind, so rows reflect the cached data as it was when
     * the adapter was created; a new adapter is needed to pick up a changed profile.
     */
    public CourseSearchAdapter(Activity activity, ItemClickListener listener, ArrayList arrayList) {
        UserProfile2 userProfile2;
        this.activity = activity;
        this.items = arrayList;
        this.listener = listener;
        SharedPreferences sharedPreferences = activity != null ? activity.getSharedPreferences("com.valmerix.class8user_data", Context.MODE_PRIVATE) : null;
        if (activity != null) {
            FirebaseApp.initializeApp(activity);
        }
        GsonBuilder gsonBuilder = new GsonBuilder();
        // Lenient parsing lets Gson accept slightly malformed JSON, such as unquoted names, that
        // strict mode would reject.
        gsonBuilder.setLenient();
        Gson gson = gsonBuilder.create();
        // getString falls back to its empty default when the key is absent, and the whole
        // expression is null without preferences; TextUtils.isEmpty treats both as empty, so
        // either case gives a null profile without calling Gson.
        String string = sharedPreferences != null ? sharedPreferences.getString("prefs_user_data", "") : null;
        if (TextUtils.isEmpty(string)) {
            userProfile2 = null;
        } else {
            // The Type from the helper object tells Gson which class to build; JSON that Gson
            // still cannot parse throws from fromJson, and the constructor does not catch it.
            userProfile2 = (UserProfile2) gson.fromJson(string, new UserCacheManager$userData$1().getType());
        }
        this.userData = userProfile2;
    }

    // Shows at most three items.
    @Override
    public final int getItemCount() {
        // Caps the row count: 5 items give 3 rows, 2 items give 2, and an empty list gives 0.
        ArrayList<CourseSummary> arrayList = this.items;
        if (arrayList != null) {
            return arrayList.size() > 3 ? 3 : arrayList.size();
        }
        if (arrayList != null) {
            return arrayList.size();
        }
        return 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        int docLabel;
        // The cast holds because onCreateViewHolder only returns this holder type.
        final CourseSearchViewHolder courseSearchViewHolder = (CourseSearchViewHolder) holder;
        ArrayList<CourseSummary> arrayList = this.items;
        if (arrayList != null) {
            ItemContentSearchBinding itemContentSearchBinding = courseSearchViewHolder.binding;
            // This compares against the full list size, not the shown row count: with two items,
            // row 1 hides the video overlay, while with five items none of rows 0 to 2 meets the
            // test. Every other row just has its card made visible.
            if (position == arrayList.size() - 1 && arrayList.size() > 1) {
                itemContentSearchBinding.rlVidIcon.setVisibility(View.GONE);
            } else {
                itemContentSearchBinding.mCardView.setVisibility(View.VISIBLE);
            }
            // For an item with an empty type, this listener is replaced by the ClickDispatcher2
            // set further down, so it stays only on rows with a non-empty type.
            itemContentSearchBinding.mCardView.setOnClickListener(new PlanOptionClickListener(this, courseSearchViewHolder));
            final CourseSummary courseSummary = arrayList.get(position);
            // Example: a title with category name gives "Title | Category" after formatTitle; a
            // null or empty category name drops the separator.
            if (TextUtils.isEmpty(courseSummary.getCatName())) {
                TextView textView = itemContentSearchBinding.tvContentTitle;
                textView.setText(CommonUtil.Companion.formatTitle(courseSummary.getTitle()));
            } else {
                TextView textView2 = itemContentSearchBinding.tvContentTitle;
                textView2.setText(CommonUtil.Companion.formatTitle(courseSummary.getTitle()) + " | " + courseSummary.getCatName());
            }
            // TextUtils.isEmpty is true for both null and empty, and every path in this branch
            // returns, so the switch further down only sees a non-empty type.
            if (TextUtils.isEmpty(courseSummary.getType())) {
                itemContentSearchBinding.llCourseStats.setVisibility(View.VISIBLE);
                itemContentSearchBinding.rlRatingCommentLayout.setVisibility(View.GONE);
                itemContentSearchBinding.ivIconImage.setImageResource(DrawableResources.ic_doc_get_started);
                // Each count block is shown only when its count is above zero; zero or a negative
                // count hides it.
                if (courseSummary.getDocCount() > 0) {
                    itemContentSearchBinding.llDocuments.setVisibility(View.VISIBLE);
                    itemContentSearchBinding.tvDocumentCount.setText(String.valueOf(courseSummary.getDocCount()));
                    // A count of 1 shows "1" with the singular label, and a count of 3 shows "3"
                    // with the plural one; the test and video blocks below follow the same rule.
                    if (courseSummary.getDocCount() == 1) {
                        docLabel = StringResources.doc;
                    } else {
                        docLabel = StringResources.docs;
                    }
                    itemContentSearchBinding.tvLabelDocuments.setText(docLabel);
                } else {
                    itemContentSearchBinding.llDocuments.setVisibility(View.GONE);
                }
                if (courseSummary.getQuizCount() > 0) {
                    itemContentSearchBinding.llTests.setVisibility(View.VISIBLE);
                    itemContentSearchBinding.tvTestCount.setText(String.valueOf(courseSummary.getQuizCount()));
                    itemContentSearchBinding.tvLabelTests.setText(courseSummary.getQuizCount() == 1 ? StringResources.test : StringResources.tests);
                } else {
                    itemContentSearchBinding.llTests.setVisibility(View.GONE);
                }
                if (courseSummary.getVidCount() > 0) {
                    itemContentSearchBinding.llVideos.setVisibility(View.VISIBLE);
                    itemContentSearchBinding.tvVideoCount.setText(String.valueOf(courseSummary.getVidCount()));
                    itemContentSearchBinding.tvLabelVideos.setText(courseSummary.getVidCount() == 1 ? StringResources.video : StringResources.videos);
                } else {
                    itemContentSearchBinding.llVideos.setVisibility(View.GONE);
                }
                itemContentSearchBinding.mCardView.setOnClickListener(new ClickDispatcher2(5, this, courseSummary));
                // These layout params set a right margin of 10 units, converted by DisplayUtils.dpToPx for this
                // activity, on whichever block ends up last.
                ViewGroup.MarginLayoutParams marginLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                marginLayoutParams.setMargins(0, 0, DisplayUtils.dpToPx(10, this.activity), 0);
                // Without videos, the last visible stat block gets the right margin.
                if (itemContentSearchBinding.llVideos.getVisibility() != View.GONE) {
                    return;
                }
                if (itemContentSearchBinding.llTests.getVisibility() == View.VISIBLE) {
                    itemContentSearchBinding.llTests.setLayoutParams(marginLayoutParams);
                    return;
                } else {
                    // If only documents remain, they get the margin; with all three blocks hidden,
                    // the params are built but applied to nothing.
                    if (itemContentSearchBinding.llDocuments.getVisibility() == View.VISIBLE) {
                        itemContentSearchBinding.llDocuments.setLayoutParams(marginLayoutParams);
                        return;
                    }
                    return;
                }
            }
            // Non-empty type: the stats row is swapped for the views and rating row.
            itemContentSearchBinding.llCourseStats.setVisibility(View.GONE);
            itemContentSearchBinding.rlRatingCommentLayout.setVisibility(View.VISIBLE);
            // Views at zero or below hide both the image and the count; otherwise the text is
            // formatCount's result followed by " views".
            if (courseSummary.getViews() > 0) {
                itemContentSearchBinding.imageViewContent.setVisibility(View.VISIBLE);
                itemContentSearchBinding.tvContentViews.setVisibility(View.VISIBLE);
                TextView textView3 = itemContentSearchBinding.tvContentViews;
                textView3.setText(CommonUtil.Companion.formatCount(courseSummary.getViews()) + " views");
            } else {
                itemContentSearchBinding.imageViewContent.setVisibility(View.GONE);
                itemContentSearchBinding.tvContentViews.setVisibility(View.GONE);
            }
            // A rating of 4.5 is shown as "4.5" by String.valueOf; 0.0 or less hides the image and
            // the text together.
            if (courseSummary.getAvgRating() > 0.0d) {
                itemContentSearchBinding.imageViewRate.setVisibility(View.VISIBLE);
                itemContentSearchBinding.tvContentRating.setVisibility(View.VISIBLE);
                itemContentSearchBinding.tvContentRating.setText(String.valueOf(courseSummary.getAvgRating()));
            } else {
                itemContentSearchBinding.imageViewRate.setVisibility(View.GONE);
                itemContentSearchBinding.tvContentRating.setVisibility(View.GONE);
            }
            // Checks whether the user already has the item's category.
            UserProfile2 user = this.userData;
            boolean hasCategory = false;
            // A null profile, a null category list or an empty list skips the loop, so hasCategory
            // stays false.
            if (user != null && user.getCategories() != null && user.getCategories().size() != 0) {
                Iterator<CategoryItem> iterator = user.getCategories().iterator();
                while (iterator.hasNext()) {
                    CategoryItem next = iterator.next();
                    // Matching is by text: a categoryId of "12" matches a category whose id prints
                    // as 12, with case ignored. An empty or null categoryId never matches, and the
                    // loop stops at the first hit.
                    if (!TextUtils.isEmpty(courseSummary.getCategoryId())
                            && courseSummary.getCategoryId().equalsIgnoreCase(String.valueOf(next.getId()))) {
                        hasCategory = true;
                        break;
                    }
                }
            }
            // Only paid items outside the user's categories get the unlock label; free items never
            // show it.
            if (courseSummary.isPaid() && !hasCategory) {
                itemContentSearchBinding.tvUnlock.setVisibility(View.VISIBLE);
            } else {
                itemContentSearchBinding.tvUnlock.setVisibility(View.GONE);
            }
            String type = courseSummary.getType();
            // This is Java's string-switch form: 99, 102, 112, 116 and 118 are the hash codes of
            // the one-letter strings "c", "f", "p", "t" and "v". Each case still checks equals
            // because different strings can share a hash. Any other type matches no case, and this
            // bind leaves the icon untouched.
            switch (type.hashCode()) {
                case 99:
                    if (type.equals("c")) {
                        // The c type gets a fixed drawable instead of a loaded image.
                        itemContentSearchBinding.ivIconImage.setImageResource(DrawableResources.icon_vimeo_video);
                        break;
                    } else {
                        break;
                    }
                case 102:
                    if (type.equals("f")) {
                        // Only the f type sets FIT_CENTER here.
                        itemContentSearchBinding.ivIconImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        CommonUtil.Companion.loadContentImage(this.activity, itemContentSearchBinding.ivIconImage, courseSummary.getImageUrl(), courseSummary.getImageUrl(), "f", false);
                        break;
                    } else {
                        break;
                    }
                case 112:
                    if (type.equals("p")) {
                        // The p and t rows hide the video overlay and pass the image URL twice,
                        // along with their type letter and false.
                        courseSearchViewHolder.binding.rlVidIcon.setVisibility(View.GONE);
                        CommonUtil.Companion.loadContentImage(this.activity, itemContentSearchBinding.ivIconImage, courseSummary.getImageUrl(), courseSummary.getImageUrl(), "p", false);
                        break;
                    } else {
                        break;
                    }
                case 116:
                    if (type.equals("t")) {
                        courseSearchViewHolder.binding.rlVidIcon.setVisibility(View.GONE);
                        CommonUtil.Companion.loadContentImage(this.activity, itemContentSearchBinding.ivIconImage, courseSummary.getImageUrl(), courseSummary.getImageUrl(), "t", false);
                        break;
                    } else {
                        break;
                    }
                case 118:
                    if (type.equals("v")) {
                        courseSearchViewHolder.binding.rlVidIcon.setVisibility(View.VISIBLE);
                        // The v type differs from the others: it passes the icon link first and
                        // the image URL second, passes true as the last argument, and shows the
                        // video overlay.
                        CommonUtil.Companion.loadContentImage(this.activity, itemContentSearchBinding.ivIconImage, courseSummary.getIconLink(), courseSummary.getImageUrl(), "v", true);
                        break;
                    } else {
                        break;
                    }
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        View viewInflate = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.itemview_vertical_content_search, parent, false);
        // i always holds the ID of the view being looked up, so when a lookup fails, the exception
        // at the end names that view's resource.
        int i = ViewIds.imageViewContent;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(viewInflate, i);
        if (imageView != null) {
            i = ViewIds.imageViewRate;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(viewInflate, i);
            if (imageView2 != null) {
                i = ViewIds.ivIconImage;
                RoundedImageView roundedImageView = (RoundedImageView) ViewBindings.findChildViewById(viewInflate, i);
                if (roundedImageView != null) {
                    i = ViewIds.llCourseStats;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(viewInflate, i);
                    if (linearLayout != null) {
                        i = ViewIds.llDocuments;
                        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(viewInflate, i);
                        if (linearLayout2 != null) {
                            i = ViewIds.llSubCourses;
                            // llSubCourses, tvLabelSubCourses and tvSubCourses are only required
                            // to exist; the binding does not receive them.
                            if ((LinearLayout) ViewBindings.findChildViewById(viewInflate, i) != null) {
                                i = ViewIds.llTests;
                                LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(viewInflate, i);
                                if (linearLayout4 != null) {
                                    i = ViewIds.llVideos;
                                    LinearLayout linearLayout5 = (LinearLayout) ViewBindings.findChildViewById(viewInflate, i);
                                    if (linearLayout5 != null) {
                                        i = ViewIds.mCardView;
                                        CardView cardView = (CardView) ViewBindings.findChildViewById(viewInflate, i);
                                        if (cardView != null) {
                                            // The inflated root must be a RelativeLayout; it
                                            // becomes the binding's root view and so the holder's
                                            // itemView.
                                            RelativeLayout relativeLayout = (RelativeLayout) viewInflate;
                                            i = ViewIds.rlRatingCommentLayout;
                                            LinearLayout linearLayout6 = (LinearLayout) ViewBindings.findChildViewById(viewInflate, i);
                                            if (linearLayout6 != null) {
                                                i = ViewIds.rlVidIcon;
                                                RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(viewInflate, i);
                                                if (relativeLayout2 != null) {
                                                    i = ViewIds.tvContentRating;
                                                    TextView textView = (TextView) ViewBindings.findChildViewById(viewInflate, i);
                                                    if (textView != null) {
                                                        i = ViewIds.tvContentTitle;
                                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(viewInflate, i);
                                                        if (textView2 != null) {
                                                            i = ViewIds.tvContentViews;
                                                            TextView textView3 = (TextView) ViewBindings.findChildViewById(viewInflate, i);
                                                            if (textView3 != null) {
                                                                i = ViewIds.tvDocumentCount;
                                                                TextView textView4 = (TextView) ViewBindings.findChildViewById(viewInflate, i);
                                                                if (textView4 != null) {
                                                                    i = ViewIds.tvLabelDocuments;
                                                                    TextView textView5 = (TextView) ViewBindings.findChildViewById(viewInflate, i);
                                                                    if (textView5 != null) {
                                                                        i = ViewIds.tvLabelSubCourses;
                                                                        if ((TextView) ViewBindings.findChildViewById(viewInflate, i) != null) {
                                                                            i = ViewIds.tvLabelTests;
                                                                            TextView textView7 = (TextView) ViewBindings.findChildViewById(viewInflate, i);
                                                                            if (textView7 != null) {
                                                                                i = ViewIds.tvLabelVideos;
                                                                                TextView textView8 = (TextView) ViewBindings.findChildViewById(viewInflate, i);
                                                                                if (textView8 != null) {
                                                                                    i = ViewIds.tvSubCourses;
                                                                                    if ((TextView) ViewBindings.findChildViewById(viewInflate, i) != null) {
                                                                                        i = ViewIds.tvTestCount;
                                                                                        TextView textView10 = (TextView) ViewBindings.findChildViewById(viewInflate, i);
                                                                                        if (textView10 != null) {
                                                                                            i = ViewIds.tvUnlock;
                                                                                            TextView textView11 = (TextView) ViewBindings.findChildViewById(viewInflate, i);
                                                                                            if (textView11 != null) {
                                                                                                i = ViewIds.tvVideoCount;
                                                                                                TextView textView12 = (TextView) ViewBindings.findChildViewById(viewInflate, i);
                                                                                                if (textView12 != null) {
                                                                                                    // Reached only when all 23 lookups succeed; the root
                                                                                                    // plus 20 of the found views go to the binding.
                                                                                                    ItemContentSearchBinding itemContentSearchBinding = new ItemContentSearchBinding(relativeLayout, imageView, imageView2, roundedImageView, linearLayout, linearLayout2, linearLayout4, linearLayout5, cardView, linearLayout6, relativeLayout2, textView, textView2, textView3, textView4, textView5, textView7, textView8, textView10, textView11, textView12);
                                                                                                    return new CourseSearchViewHolder(itemContentSearchBinding);
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Any failed lookup falls through to here; getResourceName turns i into the resource name
        // for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i)));
    }

    /**
     * Holds the binding so onBindViewHolder reaches every child view without further lookups.
     */
    public static final class CourseSearchViewHolder extends RecyclerView.ViewHolder {
        public final ItemContentSearchBinding binding;

        public CourseSearchViewHolder(ItemContentSearchBinding binding) {
            super(binding.rootView);
            this.binding = binding;
        }
    }
}
