/*
 * Binds the partner screen layout, whose root is a LinearLayout, to typed fields. inflate builds
 * the tree from LayoutRes.fragment_partner and calls bind, which finds twenty-one children by id.
 * Three of these, llBanner, watermark and placeholder, are included layouts: each found view is
 * wrapped at once by its own binding class's bind. For watermark and placeholder, whose bind code
 * is shown, a missing inner view also throws. Any missing outer view ends binding with a
 * NullPointerException that names its id.
 */
package com.valmerix.databinding;

import com.valmerix.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;

public final class FragmentPartnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as plain View, so callers can use only View methods on it without a cast.
   */
  @NonNull
  public final View lrShimmer;

  @NonNull
  public final LinearLayout llBuyTogether;

  @NonNull
  public final CardView cvViewMore1;

  @NonNull
  public final LinearLayout llTopCourses;

  @NonNull
  public final View vTopCourse;

  @NonNull
  public final View vTopCourse1;

  /**
   * Binding for the included view found under the llBanner id. Its inner views are reached through
   * this object, not through fields of this class.
   */
  @NonNull
  public final LlBannerBinding llBanner;

  /**
   * Wraps the view found under the watermark id. FragmentPartnerWatermarkBinding.bind casts that
   * view to LinearLayout, so the included layout must be rooted at one.
   */
  @NonNull
  public final FragmentPartnerWatermarkBinding watermark;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView tvTopCoursesLabel;

  @NonNull
  public final RecyclerView rvTopCourses;

  @NonNull
  public final RecyclerView rvStudyPackages;

  @NonNull
  public final RecyclerView rvTopEducators;

  /**
   * Wraps the view found under the placeholder id. FragmentPartnerPlaceholderBinding.bind requires
   * a LinearLayout root with a tvRetry child.
   */
  @NonNull
  public final FragmentPartnerPlaceholderBinding placeholder;

  @NonNull
  public final TextView tvViewallBuyTogether;

  @NonNull
  public final TextView tvViewAll4;

  @NonNull
  public final View layoutOfferBanner;

  @NonNull
  public final LinearLayout llPackages;

  @NonNull
  public final RecyclerView rvBuyTogether;

  @NonNull
  public final TextView tvViewMore1;

  @NonNull
  public final LinearLayout llTopEducators;

  /**
   * Called from bind once every lookup has succeeded. Several neighbouring parameters share a type
   * (View, RecyclerView, TextView), so the argument order in bind must match this list exactly.
   */
  private FragmentPartnerBinding(@NonNull LinearLayout rootView, @NonNull View lrShimmer, @NonNull LinearLayout llBuyTogether, @NonNull CardView cvViewMore1, @NonNull LinearLayout llTopCourses, @NonNull View vTopCourse, @NonNull View vTopCourse1, @NonNull LlBannerBinding llBanner, @NonNull FragmentPartnerWatermarkBinding watermark, @NonNull NestedScrollView nestedScrollView, @NonNull TextView tvTopCoursesLabel, @NonNull RecyclerView rvTopCourses, @NonNull RecyclerView rvStudyPackages, @NonNull RecyclerView rvTopEducators, @NonNull FragmentPartnerPlaceholderBinding placeholder, @NonNull TextView tvViewallBuyTogether, @NonNull TextView tvViewAll4, @NonNull View layoutOfferBanner, @NonNull LinearLayout llPackages, @NonNull RecyclerView rvBuyTogether, @NonNull TextView tvViewMore1, @NonNull LinearLayout llTopEducators) {
    this.rootView = rootView;
    this.lrShimmer = lrShimmer;
    this.llBuyTogether = llBuyTogether;
    this.cvViewMore1 = cvViewMore1;
    this.llTopCourses = llTopCourses;
    this.vTopCourse = vTopCourse;
    this.vTopCourse1 = vTopCourse1;
    this.llBanner = llBanner;
    this.watermark = watermark;
    this.nestedScrollView = nestedScrollView;
    this.tvTopCoursesLabel = tvTopCoursesLabel;
    this.rvTopCourses = rvTopCourses;
    this.rvStudyPackages = rvStudyPackages;
    this.rvTopEducators = rvTopEducators;
    this.placeholder = placeholder;
    this.tvViewallBuyTogether = tvViewallBuyTogether;
    this.tvViewAll4 = tvViewAll4;
    this.layoutOfferBanner = layoutOfferBanner;
    this.llPackages = llPackages;
    this.rvBuyTogether = rvBuyTogether;
    this.tvViewMore1 = tvViewMore1;
    this.llTopEducators = llTopEducators;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPartnerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach. The root's layout_* attributes get no LayoutParams until
    // the caller adds the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPartnerBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true. This keeps the returned view as
    // the layout root that bind expects; attaching is done by hand below.
    View root = inflater.inflate(LayoutRes.fragment_partner, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPartnerBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so that after a break the message can name the view
    // that was missing.
    int id;
    missingId: {
      // Checks run in this fixed order and stop at the first failure. If both lrShimmer and
      // llTopEducators are absent, only lrShimmer is reported.
      id = ViewIds.lrShimmer;
      View lrShimmer = ViewBindings.findChildViewById(rootView, id);
      if (lrShimmer == null) {
        break missingId;
      }

      id = ViewIds.llBuyTogether;
      LinearLayout llBuyTogether = ViewBindings.findChildViewById(rootView, id);
      if (llBuyTogether == null) {
        break missingId;
      }

      id = ViewIds.cvViewMore1;
      CardView cvViewMore1 = ViewBindings.findChildViewById(rootView, id);
      if (cvViewMore1 == null) {
        break missingId;
      }

      id = ViewIds.llTopCourses;
      LinearLayout llTopCourses = ViewBindings.findChildViewById(rootView, id);
      if (llTopCourses == null) {
        break missingId;
      }

      id = ViewIds.vTopCourse;
      View vTopCourse = ViewBindings.findChildViewById(rootView, id);
      if (vTopCourse == null) {
        break missingId;
      }

      id = ViewIds.vTopCourse1;
      View vTopCourse1 = ViewBindings.findChildViewById(rootView, id);
      if (vTopCourse1 == null) {
        break missingId;
      }

      id = ViewIds.llBanner;
      View llBannerView = ViewBindings.findChildViewById(rootView, id);
      if (llBannerView == null) {
        break missingId;
      }
      // The nested bind runs as soon as its root is found. A failure inside the banner therefore
      // surfaces before later outer ids such as watermark are even checked.
      LlBannerBinding llBanner = LlBannerBinding.bind(llBannerView);

      id = ViewIds.watermark;
      View watermarkView = ViewBindings.findChildViewById(rootView, id);
      if (watermarkView == null) {
        break missingId;
      }
      // This call throws from inside FragmentPartnerWatermarkBinding if the found view is not a
      // LinearLayout or lacks tvWatermarkText, tvWatermarkOffer or layoutWatermark. Its message
      // then names the inner id, not watermark.
      FragmentPartnerWatermarkBinding watermark = FragmentPartnerWatermarkBinding.bind(watermarkView);

      id = ViewIds.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = ViewIds.tvTopCoursesLabel;
      TextView tvTopCoursesLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTopCoursesLabel == null) {
        break missingId;
      }

      id = ViewIds.rvTopCourses;
      RecyclerView rvTopCourses = ViewBindings.findChildViewById(rootView, id);
      if (rvTopCourses == null) {
        break missingId;
      }

      id = ViewIds.rvStudyPackages;
      RecyclerView rvStudyPackages = ViewBindings.findChildViewById(rootView, id);
      if (rvStudyPackages == null) {
        break missingId;
      }

      id = ViewIds.rvTopEducators;
      RecyclerView rvTopEducators = ViewBindings.findChildViewById(rootView, id);
      if (rvTopEducators == null) {
        break missingId;
      }

      id = ViewIds.placeholder;
      View placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }
      // Throws from inside the nested bind if tvRetry is missing under the placeholder view, or if
      // that view is not a LinearLayout.
      FragmentPartnerPlaceholderBinding placeholder = FragmentPartnerPlaceholderBinding.bind(placeholderView);

      id = ViewIds.tvViewallBuyTogether;
      TextView tvViewallBuyTogether = ViewBindings.findChildViewById(rootView, id);
      if (tvViewallBuyTogether == null) {
        break missingId;
      }

      id = ViewIds.tvViewAll4;
      TextView tvViewAll4 = ViewBindings.findChildViewById(rootView, id);
      if (tvViewAll4 == null) {
        break missingId;
      }

      // This id and the next three come from R.id, while the other lookups in this method use
      // ViewIds constants.
      id = R.id.layoutOfferBanner;
      View layoutOfferBanner = ViewBindings.findChildViewById(rootView, id);
      if (layoutOfferBanner == null) {
        break missingId;
      }

      id = R.id.llPackages;
      LinearLayout llPackages = ViewBindings.findChildViewById(rootView, id);
      if (llPackages == null) {
        break missingId;
      }

      id = R.id.rvBuyTogether;
      RecyclerView rvBuyTogether = ViewBindings.findChildViewById(rootView, id);
      if (rvBuyTogether == null) {
        break missingId;
      }

      id = R.id.tvViewMore1;
      TextView tvViewMore1 = ViewBindings.findChildViewById(rootView, id);
      if (tvViewMore1 == null) {
        break missingId;
      }

      id = ViewIds.llTopEducators;
      LinearLayout llTopEducators = ViewBindings.findChildViewById(rootView, id);
      if (llTopEducators == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups succeed. The cast requires the inflated root to
      // be a LinearLayout, matching getRoot's return type.
      return new FragmentPartnerBinding((LinearLayout) rootView, lrShimmer, llBuyTogether, cvViewMore1, llTopCourses, vTopCourse, vTopCourse1, llBanner, watermark, nestedScrollView, tvTopCoursesLabel, rvTopCourses, rvStudyPackages, rvTopEducators, placeholder, tvViewallBuyTogether, tvViewAll4, layoutOfferBanner, llPackages, rvBuyTogether, tvViewMore1, llTopEducators);
    }
    // Converts the failing int id to its package:type/entry resource name for the message. An id
    // that is not a known resource throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here stops the method before the constructor runs, so no binding object is created
    // with a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
