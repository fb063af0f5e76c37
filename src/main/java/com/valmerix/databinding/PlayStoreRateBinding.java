/*
 * Exposes views found under a LinearLayout root, including three sub-layouts that are each wrapped
 * in their own binding class: PlayStoreRatingBinding, PlayStoreShareLayoutBinding and
 * PlayStoreLaterBinding. bind searches for thirteen IDs in declaration order, builds each nested
 * binding as soon as its container view is found, and throws naming the first missing ID. The
 * nested classes' bind methods run inside this one, so a child missing from a sub-layout also
 * surfaces as an exception from this bind call.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmerix.R;

public final class PlayStoreRateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etComment;

  @NonNull
  public final LinearLayout llFeedback;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final RadioGroup rgRating;

  @NonNull
  public final View ratingCard;

  @NonNull
  public final View ratingContainer;

  /**
   * Wrapper over the sub-layout found under the rating ID. Its TextViews are reached as
   * rating.tvRateNow and rating.textView.
   */
  @NonNull
  public final PlayStoreRatingBinding rating;

  @NonNull
  public final PlayStoreShareLayoutBinding shareLayout;

  @NonNull
  public final LinearLayout commentLayout;

  @NonNull
  public final LinearLayout rateLayout;

  @NonNull
  public final LinearLayout ratingLayout;

  @NonNull
  public final LinearLayout ratingOptionsLayout;

  /**
   * The ID here is playStoreLayout, but the wrapper class is PlayStoreLaterBinding. Its fields are
   * btnLater and btnRateNow.
   */
  @NonNull
  public final PlayStoreLaterBinding playStoreLayout;

  /**
   * The constructor is private. Only bind creates instances, after every view and nested binding
   * has been obtained.
   */
  private PlayStoreRateBinding(@NonNull LinearLayout rootView, @NonNull EditText etComment, @NonNull LinearLayout llFeedback, @NonNull LinearLayout llComment, @NonNull RadioGroup rgRating, @NonNull View ratingCard, @NonNull View ratingContainer, @NonNull PlayStoreRatingBinding rating, @NonNull PlayStoreShareLayoutBinding shareLayout, @NonNull LinearLayout commentLayout, @NonNull LinearLayout rateLayout, @NonNull LinearLayout ratingLayout, @NonNull LinearLayout ratingOptionsLayout, @NonNull PlayStoreLaterBinding playStoreLayout) {
    this.rootView = rootView;
    this.etComment = etComment;
    this.llFeedback = llFeedback;
    this.llComment = llComment;
    this.rgRating = rgRating;
    this.ratingCard = ratingCard;
    this.ratingContainer = ratingContainer;
    this.rating = rating;
    this.shareLayout = shareLayout;
    this.commentLayout = commentLayout;
    this.rateLayout = rateLayout;
    this.ratingLayout = ratingLayout;
    this.ratingOptionsLayout = ratingOptionsLayout;
    this.playStoreLayout = playStoreLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Every search starts from the same root, so views inside the nested sub-layouts are reachable
   * from here as well. ViewBindings.findChildViewById returns the first match it meets, so an ID
   * reused inside a sub-layout can shadow an outer view with the same ID.
   */
  @NonNull
  public static PlayStoreRateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.etComment;
      EditText etComment = ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.llFeedback;
      LinearLayout llFeedback = ViewBindings.findChildViewById(rootView, id);
      if (llFeedback == null) {
        break missingId;
      }

      id = R.id.llComment;
      LinearLayout llComment = ViewBindings.findChildViewById(rootView, id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.rgRating;
      RadioGroup rgRating = ViewBindings.findChildViewById(rootView, id);
      if (rgRating == null) {
        break missingId;
      }

      id = R.id.ratingCard;
      View ratingCard = ViewBindings.findChildViewById(rootView, id);
      if (ratingCard == null) {
        break missingId;
      }

      id = R.id.ratingContainer;
      View ratingContainer = ViewBindings.findChildViewById(rootView, id);
      if (ratingContainer == null) {
        break missingId;
      }

      id = R.id.rating;
      View ratingView = ViewBindings.findChildViewById(rootView, id);
      if (ratingView == null) {
        break missingId;
      }
      // PlayStoreRatingBinding.bind casts ratingView to LinearLayout and looks up tvRateNow and
      // textView inside it. If either is absent, that call throws, and shareLayout is never
      // searched.
      PlayStoreRatingBinding rating = PlayStoreRatingBinding.bind(ratingView);

      id = R.id.shareLayout;
      View shareLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (shareLayoutView == null) {
        break missingId;
      }
      // This wraps nine IDs inside the share sub-layout. A miss there throws naming that inner ID,
      // such as tvThankYou, rather than shareLayout.
      PlayStoreShareLayoutBinding shareLayout = PlayStoreShareLayoutBinding.bind(shareLayoutView);

      id = R.id.commentLayout;
      LinearLayout commentLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentLayout == null) {
        break missingId;
      }

      id = R.id.rateLayout;
      LinearLayout rateLayout = ViewBindings.findChildViewById(rootView, id);
      if (rateLayout == null) {
        break missingId;
      }

      id = R.id.ratingLayout;
      LinearLayout ratingLayout = ViewBindings.findChildViewById(rootView, id);
      if (ratingLayout == null) {
        break missingId;
      }

      id = R.id.ratingOptionsLayout;
      LinearLayout ratingOptionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (ratingOptionsLayout == null) {
        break missingId;
      }

      id = R.id.playStoreLayout;
      View playStoreLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (playStoreLayoutView == null) {
        break missingId;
      }
      // This is the last nested wrap. playStoreLayoutView must be a LinearLayout containing
      // btnLater and btnRateNow, or this call throws.
      PlayStoreLaterBinding playStoreLayout = PlayStoreLaterBinding.bind(playStoreLayoutView);

      return new PlayStoreRateBinding((LinearLayout) rootView, etComment, llFeedback, llComment, rgRating, ratingCard, ratingContainer, rating, shareLayout, commentLayout, rateLayout, ratingLayout, ratingOptionsLayout, playStoreLayout);
    }
    // Only misses among the thirteen outer IDs arrive here. Failures inside the three nested bind
    // calls throw their own exception and never reach this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
