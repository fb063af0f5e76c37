/*
 * Binds twenty-one child views of a LinearLayout root, with bind as the only entry point: two
 * RecyclerViews, one ExpandableListView, one CardView, eleven LinearLayouts and six TextViews.
 * bind walks the ids in the order the fields are declared, mixing constants from R.id and ViewIds,
 * and returns a binding only when every lookup has succeeded. The first lookup that returns null
 * stops the walk, and its recorded id is turned into a resource name for the thrown
 * NullPointerException. Callers never get a partial binding, so a layout lacking any one of these
 * views cannot be bound with this class.
 */
package com.valmerix.databinding;

import android.widget.ExpandableListView;
import com.valmerix.R;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmerix.ViewIds;

public final class LlInfinityOptionNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Searched first, so a layout with no view of this id reports rvPlans, whatever else is missing.
   */
  @NonNull
  public final RecyclerView rvPlans;

  @NonNull
  public final CardView cvViewMoreFaq;

  @NonNull
  public final TextView tvAskToPay;

  /**
   * An ExpandableListView, a different widget from the RecyclerViews here. Its lookup fails with
   * ClassCastException if the id is on a view of another class.
   */
  @NonNull
  public final ExpandableListView elvFaq;

  @NonNull
  public final LinearLayout llFaq;

  @NonNull
  public final TextView tvFaqTitle;

  @NonNull
  public final LinearLayout llInternationalInfo;

  @NonNull
  public final LinearLayout llAskToPay;

  @NonNull
  public final LinearLayout llInfinityFeatures;

  @NonNull
  public final TextView tvUserCount;

  @NonNull
  public final LinearLayout llInfinityBenefits;

  @NonNull
  public final LinearLayout llCourseBenefits;

  @NonNull
  public final LinearLayout llCategoryCourses;

  @NonNull
  public final LinearLayout llTestimonials;

  @NonNull
  public final LinearLayout llStudentCount;

  @NonNull
  public final LinearLayout llReviews;

  @NonNull
  public final LinearLayout llPackageInfo;

  @NonNull
  public final TextView tvGift;

  @NonNull
  public final RecyclerView rvFeatures;

  @NonNull
  public final TextView tvFeaturesTitle;

  @NonNull
  public final TextView tvViewAllFeatures;

  /**
   * Twenty-two parameters, most of them LinearLayout or TextView, are matched by position only.
   * Reordering the arguments in the call from bind compiles but binds views to the wrong fields.
   */
  private LlInfinityOptionNewBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvPlans, @NonNull CardView cvViewMoreFaq, @NonNull TextView tvAskToPay, @NonNull ExpandableListView elvFaq, @NonNull LinearLayout llFaq, @NonNull TextView tvFaqTitle, @NonNull LinearLayout llInternationalInfo, @NonNull LinearLayout llAskToPay, @NonNull LinearLayout llInfinityFeatures, @NonNull TextView tvUserCount, @NonNull LinearLayout llInfinityBenefits, @NonNull LinearLayout llCourseBenefits, @NonNull LinearLayout llCategoryCourses, @NonNull LinearLayout llTestimonials, @NonNull LinearLayout llStudentCount, @NonNull LinearLayout llReviews, @NonNull LinearLayout llPackageInfo, @NonNull TextView tvGift, @NonNull RecyclerView rvFeatures, @NonNull TextView tvFeaturesTitle, @NonNull TextView tvViewAllFeatures) {
    this.rootView = rootView;
    this.rvPlans = rvPlans;
    this.cvViewMoreFaq = cvViewMoreFaq;
    this.tvAskToPay = tvAskToPay;
    this.elvFaq = elvFaq;
    this.llFaq = llFaq;
    this.tvFaqTitle = tvFaqTitle;
    this.llInternationalInfo = llInternationalInfo;
    this.llAskToPay = llAskToPay;
    this.llInfinityFeatures = llInfinityFeatures;
    this.tvUserCount = tvUserCount;
    this.llInfinityBenefits = llInfinityBenefits;
    this.llCourseBenefits = llCourseBenefits;
    this.llCategoryCourses = llCategoryCourses;
    this.llTestimonials = llTestimonials;
    this.llStudentCount = llStudentCount;
    this.llReviews = llReviews;
    this.llPackageInfo = llPackageInfo;
    this.tvGift = tvGift;
    this.rvFeatures = rvFeatures;
    this.tvFeaturesTitle = tvFeaturesTitle;
    this.tvViewAllFeatures = tvViewAllFeatures;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the outer LinearLayout, not llFaq or any other LinearLayout field, all of which are
    // its descendants.
    return rootView;
  }

  @NonNull
  public static LlInfinityOptionNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // rvPlans, tvAskToPay, llAskToPay and llCategoryCourses use ViewIds constants and the rest
      // use R.id. Lookups compare plain ints, so each constant must equal the id on its view in
      // the layout.
      id = ViewIds.rvPlans;
      RecyclerView rvPlans = ViewBindings.findChildViewById(rootView, id);
      if (rvPlans == null) {
        break missingId;
      }

      // Reached only when rvPlans was found, and every later step likewise runs only after all
      // earlier ones passed.
      id = R.id.cvViewMoreFaq;
      CardView cvViewMoreFaq = ViewBindings.findChildViewById(rootView, id);
      if (cvViewMoreFaq == null) {
        break missingId;
      }

      id = ViewIds.tvAskToPay;
      TextView tvAskToPay = ViewBindings.findChildViewById(rootView, id);
      if (tvAskToPay == null) {
        break missingId;
      }

      // elvFaq, llFaq and tvFaqTitle are searched one after another, so a missing elvFaq is
      // reported before either of the other two.
      id = R.id.elvFaq;
      ExpandableListView elvFaq = ViewBindings.findChildViewById(rootView, id);
      if (elvFaq == null) {
        break missingId;
      }

      id = R.id.llFaq;
      LinearLayout llFaq = ViewBindings.findChildViewById(rootView, id);
      if (llFaq == null) {
        break missingId;
      }

      id = R.id.tvFaqTitle;
      TextView tvFaqTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFaqTitle == null) {
        break missingId;
      }

      id = R.id.llInternationalInfo;
      LinearLayout llInternationalInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInternationalInfo == null) {
        break missingId;
      }

      id = ViewIds.llAskToPay;
      LinearLayout llAskToPay = ViewBindings.findChildViewById(rootView, id);
      if (llAskToPay == null) {
        break missingId;
      }

      id = R.id.llInfinityFeatures;
      LinearLayout llInfinityFeatures = ViewBindings.findChildViewById(rootView, id);
      if (llInfinityFeatures == null) {
        break missingId;
      }

      id = R.id.tvUserCount;
      TextView tvUserCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUserCount == null) {
        break missingId;
      }

      id = R.id.llInfinityBenefits;
      LinearLayout llInfinityBenefits = ViewBindings.findChildViewById(rootView, id);
      if (llInfinityBenefits == null) {
        break missingId;
      }

      id = R.id.llCourseBenefits;
      LinearLayout llCourseBenefits = ViewBindings.findChildViewById(rootView, id);
      if (llCourseBenefits == null) {
        break missingId;
      }

      id = ViewIds.llCategoryCourses;
      LinearLayout llCategoryCourses = ViewBindings.findChildViewById(rootView, id);
      if (llCategoryCourses == null) {
        break missingId;
      }

      id = R.id.llTestimonials;
      LinearLayout llTestimonials = ViewBindings.findChildViewById(rootView, id);
      if (llTestimonials == null) {
        break missingId;
      }

      id = R.id.llStudentCount;
      LinearLayout llStudentCount = ViewBindings.findChildViewById(rootView, id);
      if (llStudentCount == null) {
        break missingId;
      }

      id = R.id.llReviews;
      LinearLayout llReviews = ViewBindings.findChildViewById(rootView, id);
      if (llReviews == null) {
        break missingId;
      }

      id = R.id.llPackageInfo;
      LinearLayout llPackageInfo = ViewBindings.findChildViewById(rootView, id);
      if (llPackageInfo == null) {
        break missingId;
      }

      id = R.id.tvGift;
      TextView tvGift = ViewBindings.findChildViewById(rootView, id);
      if (tvGift == null) {
        break missingId;
      }

      // rvFeatures, the second RecyclerView, is checked here after all the LinearLayout fields,
      // followed by the last two text views.
      id = R.id.rvFeatures;
      RecyclerView rvFeatures = ViewBindings.findChildViewById(rootView, id);
      if (rvFeatures == null) {
        break missingId;
      }

      id = R.id.tvFeaturesTitle;
      TextView tvFeaturesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFeaturesTitle == null) {
        break missingId;
      }

      id = R.id.tvViewAllFeatures;
      TextView tvViewAllFeatures = ViewBindings.findChildViewById(rootView, id);
      if (tvViewAllFeatures == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only here, after all twenty-one lookups, so a root of
      // another type throws ClassCastException even when every child is present.
      return new LlInfinityOptionNewBinding((LinearLayout) rootView, rvPlans, cvViewMoreFaq, tvAskToPay, elvFaq, llFaq, tvFaqTitle, llInternationalInfo, llAskToPay, llInfinityFeatures, tvUserCount, llInfinityBenefits, llCourseBenefits, llCategoryCourses, llTestimonials, llStudentCount, llReviews, llPackageInfo, tvGift, rvFeatures, tvFeaturesTitle, tvViewAllFeatures);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries only the first missing id. After one view is added to the layout, a
    // later lookup may still fail and show the next missing name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
