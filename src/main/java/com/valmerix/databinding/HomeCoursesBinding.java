/*
 * Binds an already inflated home-courses section whose root is a LinearLayout, gathering cards,
 * lists, labels, link rows and separator views into one object. bind checks twenty-one child ids
 * in ASCII order of their names and wraps the gift banner with GiftBannerBinding.bind. It builds
 * the binding only when every lookup succeeds. The first missing id ends the search and is
 * reported by a NullPointerException carrying its resource name. getRoot returns the stored
 * LinearLayout.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.ViewIds;
import androidx.viewbinding.ViewBindings;
public final class HomeCoursesBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CardView attemptTest;

  @NonNull
  public final CardView cvViewAll;

  @NonNull
  public final CardView exploreCourse;

  @NonNull
  public final ImageView iVGirl;

  @NonNull
  public final LinearLayout llCategoryCourses;

  /**
   * Held as a nested binding over the banner rather than as the raw view, so the banner's children
   * are reached through this field's members.
   */
  @NonNull
  public final GiftBannerBinding llGiftValmerixBanner;

  @NonNull
  public final LinearLayout llQuickLink;

  @NonNull
  public final LinearLayout llShare1;

  @NonNull
  public final LinearLayout llWhatsApp1;

  @NonNull
  public final RecyclerView rvCategoryCourses;

  @NonNull
  public final RecyclerView rvCourseFilters;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvQuickLink;

  @NonNull
  public final TextView tvViewAll;

  @NonNull
  public final View vGiftSeperator;

  @NonNull
  public final View vQuickLinkBottom;

  @NonNull
  public final View vSeparatorBottom;

  @NonNull
  public final View view1;

  @NonNull
  public final CardView viewDoc;

  /**
   * The return call in bind must match these parameters argument by argument. Several neighbours
   * share a type, such as the three leading CardViews and the four plain Views near the end, so
   * swapping two of them would still compile and silently bind the wrong view.
   */
  public HomeCoursesBinding(@NonNull LinearLayout rootView, @NonNull CardView attemptTest,
      @NonNull CardView cvViewAll, @NonNull CardView exploreCourse, @NonNull ImageView iVGirl,
      @NonNull LinearLayout llCategoryCourses,
      @NonNull GiftBannerBinding llGiftValmerixBanner, @NonNull LinearLayout llQuickLink,
      @NonNull LinearLayout llShare1, @NonNull LinearLayout llWhatsApp1,
      @NonNull RecyclerView rvCategoryCourses, @NonNull RecyclerView rvCourseFilters,
      @NonNull TextView tvCategory, @NonNull TextView tvQuickLink, @NonNull TextView tvViewAll,
      @NonNull View vGiftSeperator, @NonNull View vQuickLinkBottom,
      @NonNull View vSeparatorBottom, @NonNull View view1, @NonNull CardView viewDoc) {
    this.rootView = rootView;
    this.attemptTest = attemptTest;
    this.cvViewAll = cvViewAll;
    this.exploreCourse = exploreCourse;
    this.iVGirl = iVGirl;
    this.llCategoryCourses = llCategoryCourses;
    this.llGiftValmerixBanner = llGiftValmerixBanner;
    this.llQuickLink = llQuickLink;
    this.llShare1 = llShare1;
    this.llWhatsApp1 = llWhatsApp1;
    this.rvCategoryCourses = rvCategoryCourses;
    this.rvCourseFilters = rvCourseFilters;
    this.tvCategory = tvCategory;
    this.tvQuickLink = tvQuickLink;
    this.tvViewAll = tvViewAll;
    this.vGiftSeperator = vGiftSeperator;
    this.vQuickLinkBottom = vQuickLinkBottom;
    this.vSeparatorBottom = vSeparatorBottom;
    this.view1 = view1;
    this.viewDoc = viewDoc;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeCoursesBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id in id, so a break leaves id naming the view that could not
    // be found.
    missingId: {
      // Because the checks run in ASCII order of the names, a root lacking both cvViewAll and
      // viewDoc produces an error naming cvViewAll, the earlier of the two.
      id = ViewIds.attemptTest;
      CardView attemptTest = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (attemptTest == null) {
        break missingId;
      }

      id = ViewIds.cvViewAll;
      CardView cvViewAll = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cvViewAll == null) {
        break missingId;
      }

      id = ViewIds.exploreCourse;
      CardView exploreCourse = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (exploreCourse == null) {
        break missingId;
      }

      id = ViewIds.iVGirl;
      ImageView iVGirl = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iVGirl == null) {
        break missingId;
      }

      id = ViewIds.llCategoryCourses;
      LinearLayout llCategoryCourses = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llCategoryCourses == null) {
        break missingId;
      }

      id = ViewIds.llGiftValmerixBanner;
      // Looked up as a plain View; the step below turns it into a GiftBannerBinding.
      View llGiftValmerixBanner = ViewBindings.findChildViewById(rootView, id);
      if (llGiftValmerixBanner == null) {
        break missingId;
      }
      // Wrapped as soon as the view is found, before llQuickLink and the later ids are checked.
      GiftBannerBinding binding_llGiftValmerixBanner = GiftBannerBinding.bind(llGiftValmerixBanner);

      id = ViewIds.llQuickLink;
      LinearLayout llQuickLink = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llQuickLink == null) {
        break missingId;
      }

      id = ViewIds.llShare1;
      LinearLayout llShare1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llShare1 == null) {
        break missingId;
      }

      id = ViewIds.llWhatsApp1;
      LinearLayout llWhatsApp1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llWhatsApp1 == null) {
        break missingId;
      }

      id = ViewIds.rvCategoryCourses;
      RecyclerView rvCategoryCourses = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvCategoryCourses == null) {
        break missingId;
      }

      id = ViewIds.rvCourseFilters;
      RecyclerView rvCourseFilters = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvCourseFilters == null) {
        break missingId;
      }

      id = ViewIds.tvCategory;
      TextView tvCategory = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      // tvLikeSubtitle and tvLikeTitle are required like the rest; if either is missing from the
      // layout, bind throws.
      id = ViewIds.tvLikeSubtitle;
      TextView tvLikeSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLikeSubtitle == null) {
        break missingId;
      }

      id = ViewIds.tvLikeTitle;
      TextView tvLikeTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLikeTitle == null) {
        break missingId;
      }

      id = ViewIds.tvQuickLink;
      TextView tvQuickLink = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvQuickLink == null) {
        break missingId;
      }

      id = ViewIds.tvViewAll;
      TextView tvViewAll = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvViewAll == null) {
        break missingId;
      }

      id = ViewIds.vGiftSeperator;
      View vGiftSeperator = ViewBindings.findChildViewById(rootView, id);
      if (vGiftSeperator == null) {
        break missingId;
      }

      id = ViewIds.vQuickLinkBottom;
      View vQuickLinkBottom = ViewBindings.findChildViewById(rootView, id);
      if (vQuickLinkBottom == null) {
        break missingId;
      }

      id = ViewIds.vSeparatorBottom;
      View vSeparatorBottom = ViewBindings.findChildViewById(rootView, id);
      if (vSeparatorBottom == null) {
        break missingId;
      }

      id = ViewIds.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = ViewIds.viewDoc;
      CardView viewDoc = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (viewDoc == null) {
        break missingId;
      }

      // The cast of rootView to LinearLayout waits until all twenty-one lookups pass, so a wrong
      // root class shows up as ClassCastException only for a layout that has every id.
      return new HomeCoursesBinding((LinearLayout) rootView, attemptTest, cvViewAll, exploreCourse,
          iVGirl, llCategoryCourses, binding_llGiftValmerixBanner, llQuickLink, llShare1,
          llWhatsApp1, rvCategoryCourses, rvCourseFilters, tvCategory,
          tvQuickLink, tvViewAll, vGiftSeperator, vQuickLinkBottom, vSeparatorBottom, view1,
          viewDoc);
    }
    // getResourceName turns the failing numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
