/*
 * Holds the views of the fragment_recommended_course layout and can also be built straight from
 * views a caller already has. inflate inflates that layout and passes it to bind, which requires
 * all twenty-five ids below the root, including three included sub-layouts with their own
 * bindings. The three public constructors map their arguments onto the same shared fields through
 * one private constructor. They reuse one view for several fields and pass null for fields their
 * layout lacks. Every field except timeTakenText is final, and only the second public constructor
 * sets timeTakenText.
 */
package com.valmerix.databinding;

import com.valmerix.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;

public final class FragmentRecommendedCourseBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView rvCategoryCourses;

  @NonNull
  public final View mscroll;

  @NonNull
  public final ProgressBar progressbarsmallnew;

  @NonNull
  public final InfinityBannerBinding2 llInfinityBanner;

  @NonNull
  public final InfinityOldBinding infinityOld;

  @NonNull
  public final TextView tvAllCourses;

  @NonNull
  public final RecyclerView rvCourseCategories;

  @NonNull
  public final View rootLayout;

  @NonNull
  public final LinearLayout llShimmer;

  @NonNull
  public final PlaceholderBinding placeholder;

  @NonNull
  public final TextView planNameText;

  @NonNull
  public final TextView originalPriceText;

  @NonNull
  public final View planLayout;

  @NonNull
  public final View bestValueImage;

  @NonNull
  public final View highlightText;

  @NonNull
  public final View priceText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView perMonthText;

  @NonNull
  public final View root;

  @NonNull
  public final RecyclerView rvCourses;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final TextView tvFilterTitle;

  @NonNull
  public final LinearLayout llFilterOptions;

  @NonNull
  public final View selectedFilterLayout;

  @NonNull
  public final TextView selectedFilterText;

  /** The streak activation card's time studied today (tvTimeTaken); null in the other layouts. */
  public TextView timeTakenText;

  /**
   * Row of item_view_moreplans_popup (PlanListAdapter): the plan name goes to tvPlanShortMessage, the
   * struck-through original price to tvPlanCostPrice and the best-value highlight to tvPopular.
   */
  public FragmentRecommendedCourseBinding(@NonNull LinearLayout rootView, @NonNull ImageView checkPlanImage, @NonNull ImageView bestValueImage, @NonNull LinearLayout rootLayout, @NonNull LinearLayout planLayout, @NonNull LinearLayout planCostLayout, @NonNull RelativeLayout planRelativeLayout, @NonNull TextView costPriceText, @NonNull TextView messageText, @NonNull TextView perMonthText, @NonNull TextView priceText, @NonNull TextView shortMessageText, @NonNull TextView popularText) {
    // Positional mapping: shortMessageText becomes planNameText, costPriceText becomes
    // originalPriceText and popularText becomes highlightText, while rootLayout fills both
    // rootLayout and root. The course-list fields, the three sub-bindings, progressbarsmallnew and
    // the six filter fields get null, so code reading them on this instance sees null.
    this(rootView, null, null, null, null, null, null, null, rootLayout, null, null, shortMessageText, costPriceText, planLayout, bestValueImage, popularText, priceText, messageText, perMonthText, rootLayout, null, null, null, null, null, null);
  }

  /**
   * The learn tab's streak activation card (LearnFragmentBinding.streakActivation): the title goes to
   * planNameText, the subtitle to messageText, the streak days to highlightText, the progress to priceText.
   */
  public FragmentRecommendedCourseBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView, @NonNull RelativeLayout progressLayout, @NonNull ProgressBar progressBar, @NonNull RelativeLayout activationLayout, @NonNull RelativeLayout timeLayout, @NonNull RelativeLayout timeTextLayout, @NonNull TextView progressText, @NonNull TextView daysText, @NonNull TextView subTitleText, @NonNull TextView titleText, @NonNull TextView timeRemainingText, @NonNull TextView timeTakenText) {
    // cardView becomes rootLayout and activationLayout becomes planLayout. progressText, daysText,
    // titleText, subTitleText and timeRemainingText fill priceText, highlightText, planNameText,
    // messageText and perMonthText, and root is rootView itself. All course-list, sub-binding and
    // filter fields, plus originalPriceText and bestValueImage, get null.
    this(rootView, null, null, progressBar, null, null, null, null, cardView, null, null, titleText, null, activationLayout, null, daysText, progressText, subTitleText, timeRemainingText, rootView, null, null, null, null, null, null);
    // Set after this(...) because the private constructor has no slot for it. Bindings made by
    // bind or by the other constructors leave it null.
    this.timeTakenText = timeTakenText;
  }

  /**
   * fragment_recommended_course as RecommendedCourseFragment binds it. The filter sheet's listeners
   * reach the course list (rvCourses), the loading shimmer (llLoading, llFilterOptions,
   * selectedFilterLayout) and the filter title (tvFilterTitle, selectedFilterText) under those names.
   */
  public FragmentRecommendedCourseBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout cvFilterByCourseN, @NonNull InfinityOldBinding infinityOld, @NonNull LinearLayout llFilt, @NonNull HorizontalScrollView llFilter, @NonNull InfinityBannerBinding2 llInfinityBanner, @NonNull LinearLayout llShimmer, @NonNull NestedScrollView mscroll, @NonNull PlaceholderBinding placeholder, @NonNull ProgressBar progressbarsmallnew, @NonNull RecyclerView rvCategoryCourses, @NonNull RecyclerView rvCourseCategories, @NonNull TextView tvAllCourses) {
    // rootView fills rootView, rootLayout and root. The six filter-side fields alias existing
    // views: rvCourses is rvCategoryCourses, llLoading, llFilterOptions and selectedFilterLayout
    // are all llShimmer, and tvFilterTitle and selectedFilterText are tvAllCourses. Changing
    // visibility or text through one of these names therefore changes the view behind the aliased
    // field too. The eight plan and streak fields get null.
    this(rootView, rvCategoryCourses, mscroll, progressbarsmallnew, llInfinityBanner, infinityOld, tvAllCourses, rvCourseCategories, rootView, llShimmer, placeholder, null, null, null, null, null, null, null, null, rootView, rvCategoryCourses, llShimmer, tvAllCourses, llShimmer, llShimmer, tvAllCourses);
  }

  /**
   * Stores each argument unchanged. Many parameters are typed as plain View so that the three
   * public constructors and bind can pass views of different concrete types into the same field.
   */
  private FragmentRecommendedCourseBinding(@NonNull View rootView, @NonNull RecyclerView rvCategoryCourses, @NonNull View mscroll, @NonNull ProgressBar progressbarsmallnew, @NonNull InfinityBannerBinding2 llInfinityBanner, @NonNull InfinityOldBinding infinityOld, @NonNull TextView tvAllCourses, @NonNull RecyclerView rvCourseCategories, @NonNull View rootLayout, @NonNull LinearLayout llShimmer, @NonNull PlaceholderBinding placeholder, @NonNull TextView planNameText, @NonNull TextView originalPriceText, @NonNull View planLayout, @NonNull View bestValueImage, @NonNull View highlightText, @NonNull View priceText, @NonNull TextView messageText, @NonNull TextView perMonthText, @NonNull View root, @NonNull RecyclerView rvCourses, @NonNull LinearLayout llLoading, @NonNull TextView tvFilterTitle, @NonNull LinearLayout llFilterOptions, @NonNull View selectedFilterLayout, @NonNull TextView selectedFilterText) {
    this.rootView = rootView;
    this.rvCategoryCourses = rvCategoryCourses;
    this.mscroll = mscroll;
    this.progressbarsmallnew = progressbarsmallnew;
    this.llInfinityBanner = llInfinityBanner;
    this.infinityOld = infinityOld;
    this.tvAllCourses = tvAllCourses;
    this.rvCourseCategories = rvCourseCategories;
    this.rootLayout = rootLayout;
    this.llShimmer = llShimmer;
    this.placeholder = placeholder;
    this.planNameText = planNameText;
    this.originalPriceText = originalPriceText;
    this.planLayout = planLayout;
    this.bestValueImage = bestValueImage;
    this.highlightText = highlightText;
    this.priceText = priceText;
    this.messageText = messageText;
    this.perMonthText = perMonthText;
    this.root = root;
    this.rvCourses = rvCourses;
    this.llLoading = llLoading;
    this.tvFilterTitle = tvFilterTitle;
    this.llFilterOptions = llFilterOptions;
    this.selectedFilterLayout = selectedFilterLayout;
    this.selectedFilterText = selectedFilterText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecommendedCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecommendedCourseBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches afterwards only if asked. A non-null
    // parent still supplies layout params for the root. Passing attachToParent true requires a
    // non-null parent, because addView is called on it.
    View root = inflater.inflate(LayoutRes.fragment_recommended_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before bind, so if a required id is missing, the view is already in parent
    // when the NullPointerException is thrown.
    return bind(root);
  }

  @NonNull
  public static FragmentRecommendedCourseBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so the message after the labeled block names the first view
    // that was not found.
    int id;
    missingId: {
      // Ids from ViewIds and R.id are mixed in this sequence. The order matters only for which
      // missing view gets reported first.
      id = ViewIds.rvCategoryCourses;
      RecyclerView rvCategoryCourses = ViewBindings.findChildViewById(rootView, id);
      if (rvCategoryCourses == null) {
        break missingId;
      }

      id = ViewIds.mscroll;
      View mscroll = ViewBindings.findChildViewById(rootView, id);
      if (mscroll == null) {
        break missingId;
      }

      id = ViewIds.progressbarsmallnew;
      ProgressBar progressbarsmallnew = ViewBindings.findChildViewById(rootView, id);
      if (progressbarsmallnew == null) {
        break missingId;
      }

      id = ViewIds.llInfinityBanner;
      // The included layout is found as a plain View and then handed to its own binding. The
      // nested bind runs before the next lookup, so any failure inside it surfaces before
      // infinityOld is checked.
      View llInfinityBannerView = ViewBindings.findChildViewById(rootView, id);
      if (llInfinityBannerView == null) {
        break missingId;
      }
      InfinityBannerBinding2 llInfinityBanner = InfinityBannerBinding2.bind(llInfinityBannerView);

      id = ViewIds.infinityOld;
      View infinityOldView = ViewBindings.findChildViewById(rootView, id);
      if (infinityOldView == null) {
        break missingId;
      }
      // Bound right after its view is found, like the banner above and the placeholder below, so
      // each sub-binding sees the included layout's root.
      InfinityOldBinding infinityOld = InfinityOldBinding.bind(infinityOldView);

      id = ViewIds.tvAllCourses;
      TextView tvAllCourses = ViewBindings.findChildViewById(rootView, id);
      if (tvAllCourses == null) {
        break missingId;
      }

      id = ViewIds.rvCourseCategories;
      RecyclerView rvCourseCategories = ViewBindings.findChildViewById(rootView, id);
      if (rvCourseCategories == null) {
        break missingId;
      }

      id = ViewIds.rootLayout;
      View rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = ViewIds.llShimmer;
      LinearLayout llShimmer = ViewBindings.findChildViewById(rootView, id);
      if (llShimmer == null) {
        break missingId;
      }

      id = ViewIds.placeholder;
      View placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }
      // The included placeholder is wrapped in its own binding, and only that binding is stored,
      // not the raw view.
      PlaceholderBinding placeholder = PlaceholderBinding.bind(placeholderView);

      id = R.id.planNameText;
      TextView planNameText = ViewBindings.findChildViewById(rootView, id);
      if (planNameText == null) {
        break missingId;
      }

      id = R.id.originalPriceText;
      TextView originalPriceText = ViewBindings.findChildViewById(rootView, id);
      if (originalPriceText == null) {
        break missingId;
      }

      id = R.id.planLayout;
      View planLayout = ViewBindings.findChildViewById(rootView, id);
      if (planLayout == null) {
        break missingId;
      }

      id = R.id.bestValueImage;
      View bestValueImage = ViewBindings.findChildViewById(rootView, id);
      if (bestValueImage == null) {
        break missingId;
      }

      id = R.id.highlightText;
      View highlightText = ViewBindings.findChildViewById(rootView, id);
      if (highlightText == null) {
        break missingId;
      }

      id = R.id.priceText;
      View priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.perMonthText;
      TextView perMonthText = ViewBindings.findChildViewById(rootView, id);
      if (perMonthText == null) {
        break missingId;
      }

      id = R.id.root;
      View root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = ViewIds.rvCourses;
      RecyclerView rvCourses = ViewBindings.findChildViewById(rootView, id);
      if (rvCourses == null) {
        break missingId;
      }

      id = ViewIds.llLoading;
      LinearLayout llLoading = ViewBindings.findChildViewById(rootView, id);
      if (llLoading == null) {
        break missingId;
      }

      id = R.id.tvFilterTitle;
      TextView tvFilterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterTitle == null) {
        break missingId;
      }

      id = R.id.llFilterOptions;
      LinearLayout llFilterOptions = ViewBindings.findChildViewById(rootView, id);
      if (llFilterOptions == null) {
        break missingId;
      }

      id = R.id.selectedFilterLayout;
      View selectedFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectedFilterLayout == null) {
        break missingId;
      }

      id = R.id.selectedFilterText;
      TextView selectedFilterText = ViewBindings.findChildViewById(rootView, id);
      if (selectedFilterText == null) {
        break missingId;
      }

      // Every field comes from its own lookup, with no aliasing as in the third public
      // constructor, and timeTakenText stays null.
      return new FragmentRecommendedCourseBinding(rootView, rvCategoryCourses, mscroll, progressbarsmallnew, llInfinityBanner, infinityOld, tvAllCourses, rvCourseCategories, rootLayout, llShimmer, placeholder, planNameText, originalPriceText, planLayout, bestValueImage, highlightText, priceText, messageText, perMonthText, root, rvCourses, llLoading, tvFilterTitle, llFilterOptions, selectedFilterLayout, selectedFilterText);
    }
    // Resolves the numeric id to its full resource name for the message. An id that is not a
    // resource throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
