/*
 * Holds the views of one course grid item used in a RecyclerView. inflate inflates the item layout
 * against the given parent without attaching it, then looks up twenty-one required child views in
 * order. Eleven of them are kept in fields and handed to the constructor; the rest are only
 * checked. The first lookup that returns null ends the sequence, and the ID recorded at that step
 * becomes a NullPointerException naming the missing resource.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;
import com.makeramen.roundedimageview.RoundedImageView;
import androidx.viewbinding.ViewBindings;
public final class CourseGridItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView handAnimationView;

  @NonNull
  public final RoundedImageView courseImage;

  @NonNull
  public final LinearLayout letsStartLayout;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final LinearLayout progressLayout;

  @NonNull
  public final ProgressBar courseProgressBar;

  /**
   * Comes from the view with ID rlCourseItem.
   */
  @NonNull
  public final RelativeLayout courseItemLayout;

  @NonNull
  public final TextView courseHeadText;

  @NonNull
  public final TextView letsStartText;

  @NonNull
  public final TextView progressText;

  /**
   * Comes from the view with ID tvTitle.
   */
  @NonNull
  public final TextView courseTitleText;

  /**
   * Only stores references; all lookups and null checks happen in inflate, so a direct caller must
   * pass existing views as the annotations require.
   */
  public CourseGridItemBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView handAnimationView, @NonNull RoundedImageView courseImage,
      @NonNull LinearLayout letsStartLayout, @NonNull LinearLayout mainLayout,
      @NonNull LinearLayout progressLayout, @NonNull ProgressBar courseProgressBar,
      @NonNull RelativeLayout courseItemLayout, @NonNull TextView courseHeadText,
      @NonNull TextView letsStartText, @NonNull TextView progressText,
      @NonNull TextView courseTitleText) {
    this.rootView = rootView;
    this.handAnimationView = handAnimationView;
    this.courseImage = courseImage;
    this.letsStartLayout = letsStartLayout;
    this.mainLayout = mainLayout;
    this.progressLayout = progressLayout;
    this.courseProgressBar = courseProgressBar;
    this.courseItemLayout = courseItemLayout;
    this.courseHeadText = courseHeadText;
    this.letsStartText = letsStartText;
    this.progressText = progressText;
    this.courseTitleText = courseTitleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable RecyclerView parent) {
    // attachToRoot is false, so the parent only supplies layout parameters for the root and adding
    // the view is left to the RecyclerView; with a null parent the root's layout attributes are
    // not resolved against any parent.
    View root = inflater.inflate(LayoutRes.item_view_course2_new_grid, parent, false);

    // Every required view is checked, including those not kept in fields.
    int id;
    // Leaving this block by break skips the constructor call and reaches the throw with id still
    // set to the failed lookup.
    missingId: {
      id = ViewIds.handAnimationView;
      // A found view of another type makes this cast throw ClassCastException. A null result
      // passes the cast and is caught by the check below.
      LottieAnimationView handAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(root, id);
      if (handAnimationView == null) {
        break missingId;
      }

      id = ViewIds.ivCourseImage;
      RoundedImageView courseImage = (RoundedImageView) ViewBindings.findChildViewById(root, id);
      if (courseImage == null) {
        break missingId;
      }

      // linearLayout, llCountLayout, mCardView, rlParent, tvAdd, tvContentCount, tvEnrolledCount,
      // tvQuizCount, tvUploadedBy and tvVideoCount are found and tested here but not stored.
      id = ViewIds.linearLayout;
      LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = ViewIds.llCountLayout;
      LinearLayout llCountLayout = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (llCountLayout == null) {
        break missingId;
      }

      id = ViewIds.llLetsStart;
      LinearLayout letsStartLayout = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (letsStartLayout == null) {
        break missingId;
      }

      id = ViewIds.llMain;
      LinearLayout mainLayout = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = ViewIds.llProgressLayout;
      LinearLayout progressLayout = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = ViewIds.mCardView;
      CardView mCardView = (CardView) ViewBindings.findChildViewById(root, id);
      if (mCardView == null) {
        break missingId;
      }

      id = ViewIds.pbCourseProgress;
      ProgressBar courseProgressBar = (ProgressBar) ViewBindings.findChildViewById(root, id);
      if (courseProgressBar == null) {
        break missingId;
      }

      // Stored as courseItemLayout.
      id = ViewIds.rlCourseItem;
      RelativeLayout rlCourseItem = (RelativeLayout) ViewBindings.findChildViewById(root, id);
      if (rlCourseItem == null) {
        break missingId;
      }

      id = ViewIds.rlParent;
      FrameLayout rlParent = (FrameLayout) ViewBindings.findChildViewById(root, id);
      if (rlParent == null) {
        break missingId;
      }

      id = ViewIds.tvAdd;
      TextView tvAdd = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = ViewIds.tvContentCount;
      TextView tvContentCount = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvContentCount == null) {
        break missingId;
      }

      id = ViewIds.tvCourseHead;
      TextView courseHeadText = (TextView) ViewBindings.findChildViewById(root, id);
      if (courseHeadText == null) {
        break missingId;
      }

      id = ViewIds.tvEnrolledCount;
      TextView tvEnrolledCount = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvEnrolledCount == null) {
        break missingId;
      }

      id = ViewIds.tvLetsStart;
      TextView letsStartText = (TextView) ViewBindings.findChildViewById(root, id);
      if (letsStartText == null) {
        break missingId;
      }

      id = ViewIds.tvProgress;
      TextView progressText = (TextView) ViewBindings.findChildViewById(root, id);
      if (progressText == null) {
        break missingId;
      }

      id = ViewIds.tvQuizCount;
      TextView tvQuizCount = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvQuizCount == null) {
        break missingId;
      }

      // The search runs only among this item's descendants, so a view with the same ID in another
      // layout does not interfere.
      id = ViewIds.tvTitle;
      TextView courseTitleText = (TextView) ViewBindings.findChildViewById(root, id);
      if (courseTitleText == null) {
        break missingId;
      }

      id = ViewIds.tvUploadedBy;
      TextView tvUploadedBy = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvUploadedBy == null) {
        break missingId;
      }

      // This is the last lookup; passing it means all twenty-one views were found.
      id = ViewIds.tvVideoCount;
      TextView tvVideoCount = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvVideoCount == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout for the root field,
      // so the layout's outermost view must be a RelativeLayout or this cast throws.
      return new CourseGridItemBinding((RelativeLayout) root, handAnimationView, courseImage,
          letsStartLayout, mainLayout, progressLayout, courseProgressBar,
          rlCourseItem, courseHeadText, letsStartText, progressText, courseTitleText);
    }
    // Example: if llMain is absent, the five lookups before it succeed, id is ViewIds.llMain when
    // the break happens, and the message names that resource. No later IDs are checked.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
