/*
 * Collects typed references to the children of an already inflated view whose root is a
 * LinearLayout, so callers can use them without repeated lookups. Only bind creates instances, and
 * the caller must inflate the layout itself and pass its root in. bind looks up each child by its
 * R.id constant in a fixed order and stops at the first one not found, throwing a
 * NullPointerException that names that id. Otherwise it passes all of them to the private
 * constructor, and getRoot later returns the root it was given.
 */
package com.valmerix.databinding;

import com.valmerix.R;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmerix.ViewIds;

/**
 * Final, with a private constructor, so bind is the only way to get an instance, and every
 * reference field in an instance is non-null once obtained.
 */
public final class ContentBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts its argument to LinearLayout, so binding a view of another
   * class fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Most fields here are typed as plain View, so callers need a cast to reach anything beyond View
   * methods such as visibility and click listeners.
   */
  @NonNull
  public final View couponView;

  @NonNull
  public final View planView;

  @NonNull
  public final View detailsView;

  @NonNull
  public final View offerView;

  @NonNull
  public final View infoView;

  @NonNull
  public final View helpView;

  @NonNull
  public final View termsView;

  @NonNull
  public final View giftView;

  @NonNull
  public final View supportView;

  @NonNull
  public final View upgradeView;

  @NonNull
  public final TextView courseCountText;

  @NonNull
  public final TextView linearTenth;

  /**
   * categoryRecyclerView and courseList are typed RecyclerView, so adapters and layout managers
   * can be set on them directly.
   */
  @NonNull
  public final RecyclerView categoryRecyclerView;

  @NonNull
  public final View coursesLayout;

  @NonNull
  public final View coursesTitle;

  @NonNull
  public final RecyclerView courseList;

  @NonNull
  public final View viewMoreLayout;

  /**
   * Typed TextView, so the view under R.id.viewLessLayout must be a TextView, or bind fails with
   * ClassCastException.
   */
  @NonNull
  public final TextView viewLessLayout;

  @NonNull
  public final TextView viewMoreText;

  @NonNull
  public final View whyThisCourseLayout;

  @NonNull
  public final TextView whyThisCourseText;

  @NonNull
  public final TextView viewAllText;

  @NonNull
  public final View viewAllLayout;

  @NonNull
  public final TextView viewMoreFaqText;

  @NonNull
  public final TextView categoryTitleText;

  @NonNull
  public final ImageView categoryArrowImage;

  @NonNull
  public final View activeStudentsLayout;

  @NonNull
  public final TextView activeStudentsText;

  @NonNull
  public final View faqLayout;

  @NonNull
  public final TextView faqTitleText;

  @NonNull
  public final View packageLayout;

  @NonNull
  public final Button btnProceed;

  @NonNull
  public final View clearButton;

  @NonNull
  public final View closeView;

  @NonNull
  public final TextView getWithPackageText;

  /**
   * The parameter order must match the argument list in bind, because most neighbouring parameters
   * share the View or TextView type and a swap would still compile.
   */
  private ContentBinding(@NonNull LinearLayout rootView, @NonNull View couponView, @NonNull View planView, @NonNull View detailsView, @NonNull View offerView, @NonNull View infoView, @NonNull View helpView, @NonNull View termsView, @NonNull View giftView, @NonNull View supportView, @NonNull View upgradeView, @NonNull TextView courseCountText, @NonNull TextView linearTenth, @NonNull RecyclerView categoryRecyclerView, @NonNull View coursesLayout, @NonNull View coursesTitle, @NonNull RecyclerView courseList, @NonNull View viewMoreLayout, @NonNull TextView viewLessLayout, @NonNull TextView viewMoreText, @NonNull View whyThisCourseLayout, @NonNull TextView whyThisCourseText, @NonNull TextView viewAllText, @NonNull View viewAllLayout, @NonNull TextView viewMoreFaqText, @NonNull TextView categoryTitleText, @NonNull ImageView categoryArrowImage, @NonNull View activeStudentsLayout, @NonNull TextView activeStudentsText, @NonNull View faqLayout, @NonNull TextView faqTitleText, @NonNull View packageLayout, @NonNull Button btnProceed, @NonNull View clearButton, @NonNull View closeView, @NonNull TextView getWithPackageText) {
    this.rootView = rootView;
    this.couponView = couponView;
    this.planView = planView;
    this.detailsView = detailsView;
    this.offerView = offerView;
    this.infoView = infoView;
    this.helpView = helpView;
    this.termsView = termsView;
    this.giftView = giftView;
    this.supportView = supportView;
    this.upgradeView = upgradeView;
    this.courseCountText = courseCountText;
    this.linearTenth = linearTenth;
    this.categoryRecyclerView = categoryRecyclerView;
    this.coursesLayout = coursesLayout;
    this.coursesTitle = coursesTitle;
    this.courseList = courseList;
    this.viewMoreLayout = viewMoreLayout;
    this.viewLessLayout = viewLessLayout;
    this.viewMoreText = viewMoreText;
    this.whyThisCourseLayout = whyThisCourseLayout;
    this.whyThisCourseText = whyThisCourseText;
    this.viewAllText = viewAllText;
    this.viewAllLayout = viewAllLayout;
    this.viewMoreFaqText = viewMoreFaqText;
    this.categoryTitleText = categoryTitleText;
    this.categoryArrowImage = categoryArrowImage;
    this.activeStudentsLayout = activeStudentsLayout;
    this.activeStudentsText = activeStudentsText;
    this.faqLayout = faqLayout;
    this.faqTitleText = faqTitleText;
    this.packageLayout = packageLayout;
    this.btnProceed = btnProceed;
    this.clearButton = clearButton;
    this.closeView = closeView;
    this.getWithPackageText = getWithPackageText;
  }

  /**
   * Returns the LinearLayout that bind received, the same object and not a copy.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it names the view that was missing.
    int id;
    // A labelled block: a missing view breaks out to the error code below, and success returns
    // from inside the block, so the code after it runs only on failure.
    missingId: {
      id = R.id.couponView;
      // The generic result is cast to the local's declared type, so a view of another class under
      // this id throws ClassCastException instead of breaking out.
      View couponView = ViewBindings.findChildViewById(rootView, id);
      // The first null ends the search, so at most one missing id is reported even when several
      // are absent.
      if (couponView == null) {
        break missingId;
      }

      id = R.id.planView;
      View planView = ViewBindings.findChildViewById(rootView, id);
      if (planView == null) {
        break missingId;
      }

      id = R.id.detailsView;
      View detailsView = ViewBindings.findChildViewById(rootView, id);
      if (detailsView == null) {
        break missingId;
      }

      id = R.id.offerView;
      View offerView = ViewBindings.findChildViewById(rootView, id);
      if (offerView == null) {
        break missingId;
      }

      id = R.id.infoView;
      View infoView = ViewBindings.findChildViewById(rootView, id);
      if (infoView == null) {
        break missingId;
      }

      // helpView is the only field looked up under an id not named like the field,
      // R.id.llNeedHelp. A search by the field name will not find its id in the layout.
      id = R.id.llNeedHelp;
      View helpView = ViewBindings.findChildViewById(rootView, id);
      if (helpView == null) {
        break missingId;
      }

      id = R.id.termsView;
      View termsView = ViewBindings.findChildViewById(rootView, id);
      if (termsView == null) {
        break missingId;
      }

      id = R.id.giftView;
      View giftView = ViewBindings.findChildViewById(rootView, id);
      if (giftView == null) {
        break missingId;
      }

      id = R.id.supportView;
      View supportView = ViewBindings.findChildViewById(rootView, id);
      if (supportView == null) {
        break missingId;
      }

      id = R.id.upgradeView;
      View upgradeView = ViewBindings.findChildViewById(rootView, id);
      if (upgradeView == null) {
        break missingId;
      }

      id = R.id.courseCountText;
      TextView courseCountText = ViewBindings.findChildViewById(rootView, id);
      if (courseCountText == null) {
        break missingId;
      }

      id = R.id.linearTenth;
      TextView linearTenth = ViewBindings.findChildViewById(rootView, id);
      if (linearTenth == null) {
        break missingId;
      }

      id = R.id.categoryRecyclerView;
      RecyclerView categoryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (categoryRecyclerView == null) {
        break missingId;
      }

      id = R.id.coursesLayout;
      View coursesLayout = ViewBindings.findChildViewById(rootView, id);
      if (coursesLayout == null) {
        break missingId;
      }

      id = R.id.coursesTitle;
      View coursesTitle = ViewBindings.findChildViewById(rootView, id);
      if (coursesTitle == null) {
        break missingId;
      }

      id = R.id.courseList;
      RecyclerView courseList = ViewBindings.findChildViewById(rootView, id);
      if (courseList == null) {
        break missingId;
      }

      id = R.id.viewMoreLayout;
      View viewMoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewMoreLayout == null) {
        break missingId;
      }

      id = R.id.viewLessLayout;
      TextView viewLessLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewLessLayout == null) {
        break missingId;
      }

      id = R.id.viewMoreText;
      TextView viewMoreText = ViewBindings.findChildViewById(rootView, id);
      if (viewMoreText == null) {
        break missingId;
      }

      id = R.id.whyThisCourseLayout;
      View whyThisCourseLayout = ViewBindings.findChildViewById(rootView, id);
      if (whyThisCourseLayout == null) {
        break missingId;
      }

      id = R.id.whyThisCourseText;
      TextView whyThisCourseText = ViewBindings.findChildViewById(rootView, id);
      if (whyThisCourseText == null) {
        break missingId;
      }

      id = R.id.viewAllText;
      TextView viewAllText = ViewBindings.findChildViewById(rootView, id);
      if (viewAllText == null) {
        break missingId;
      }

      id = R.id.viewAllLayout;
      View viewAllLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewAllLayout == null) {
        break missingId;
      }

      id = R.id.viewMoreFaqText;
      TextView viewMoreFaqText = ViewBindings.findChildViewById(rootView, id);
      if (viewMoreFaqText == null) {
        break missingId;
      }

      id = R.id.categoryTitleText;
      TextView categoryTitleText = ViewBindings.findChildViewById(rootView, id);
      if (categoryTitleText == null) {
        break missingId;
      }

      id = R.id.categoryArrowImage;
      ImageView categoryArrowImage = ViewBindings.findChildViewById(rootView, id);
      if (categoryArrowImage == null) {
        break missingId;
      }

      id = R.id.activeStudentsLayout;
      View activeStudentsLayout = ViewBindings.findChildViewById(rootView, id);
      if (activeStudentsLayout == null) {
        break missingId;
      }

      id = R.id.activeStudentsText;
      TextView activeStudentsText = ViewBindings.findChildViewById(rootView, id);
      if (activeStudentsText == null) {
        break missingId;
      }

      id = R.id.faqLayout;
      View faqLayout = ViewBindings.findChildViewById(rootView, id);
      if (faqLayout == null) {
        break missingId;
      }

      id = R.id.faqTitleText;
      TextView faqTitleText = ViewBindings.findChildViewById(rootView, id);
      if (faqTitleText == null) {
        break missingId;
      }

      id = R.id.packageLayout;
      View packageLayout = ViewBindings.findChildViewById(rootView, id);
      if (packageLayout == null) {
        break missingId;
      }

      // btnProceed is the only Button field; the view under R.id.btnProceed must be a Button or a
      // subclass of it.
      id = R.id.btnProceed;
      Button btnProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.clearButton;
      View clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.closeView;
      View closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.getWithPackageText;
      TextView getWithPackageText = ViewBindings.findChildViewById(rootView, id);
      if (getWithPackageText == null) {
        break missingId;
      }

      // Reached only when all thirty-five lookups succeed. The cast of rootView to LinearLayout
      // happens here, after them.
      return new ContentBinding((LinearLayout) rootView, couponView, planView, detailsView, offerView, infoView, helpView, termsView, giftView, supportView, upgradeView, courseCountText, linearTenth, categoryRecyclerView, coursesLayout, coursesTitle, courseList, viewMoreLayout, viewLessLayout, viewMoreText, whyThisCourseLayout, whyThisCourseText, viewAllText, viewAllLayout, viewMoreFaqText, categoryTitleText, categoryArrowImage, activeStudentsLayout, activeStudentsText, faqLayout, faqTitleText, packageLayout, btnProceed, clearButton, closeView, getWithPackageText);
    }
    // For example, if every lookup through R.id.offerView succeeds but R.id.infoView is missing,
    // id still holds R.id.infoView, and its resource name, in the package:type/entry form, is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A root that is not the expected layout surfaces here, as a NullPointerException for the
    // first id that bind could not find.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
