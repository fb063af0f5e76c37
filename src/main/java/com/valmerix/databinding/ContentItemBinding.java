/*
 * Holds the views of one of two layouts in a single class, told apart by variant. inflate builds a
 * content list row from item_view_new_content under a RecyclerView parent without attaching it,
 * and gives it variant 1. bind wraps an existing ConstraintLayout sheet of cards, texts and a seek
 * bar, and gives it variant 0. Each constructor fills every final field, setting the other
 * layout's fields to null or to aliases of its own views, and getRoot reads variant to pick which
 * stored view is the root.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;
import com.makeramen.roundedimageview.RoundedImageView;
import androidx.viewbinding.ViewBindings;
public final class ContentItemBinding implements ViewBinding {
  // Selects which layout this binding holds and how its root is typed.
  public final int variant;

  public final CardView rootView;

  /**
   * Typed as View because variant 0 stores the ConstraintLayout root here and variant 1 stores an
   * ImageView.
   */
  public final View ivArror;

  public final View ivIconImage;

  public final View llContentStats;

  public final CardView rlCourseItem;

  /**
   * A RelativeLayout in variant 1, and in variant 0 the same SeekBar that the seekBar field holds.
   */
  public final View rlVidIcon;

  public final TextView tvContentTitle;

  public final TextView tvContentType;

  public final TextView tvPageCount;

  public final TextView tvTotalTime;

  public final TextView tvUnlock;

  public final CardView bgDark;

  public final CardView bgLight;

  public final CardView bgPale;

  public final TextView largeText;

  public final SeekBar seekBar;

  public final TextView smallText;

  public final TextView tvPercentage;

  /**
   * Variant 0 constructor: each argument is stored twice, once under the row-style name and once
   * under the sheet-style name, except ivArror, tvContentType, tvUnlock and llContentStats. For
   * example, bind passes bgDark as the rootView argument, so both rootView and bgDark point at
   * that card, and the ConstraintLayout root lands in ivArror.
   */
  public ContentItemBinding(ConstraintLayout ivArror, CardView rootView, CardView rlCourseItem,
      CardView ivIconImage, TextView tvContentTitle, TextView tvContentType, SeekBar rlVidIcon,
      TextView tvPageCount, TextView tvTotalTime, TextView tvUnlock, TextView llContentStats) {
    this.variant = 0;
    this.ivArror = ivArror;
    this.rootView = rootView;
    this.rlCourseItem = rlCourseItem;
    this.ivIconImage = ivIconImage;
    this.tvContentTitle = tvContentTitle;
    this.tvContentType = tvContentType;
    this.rlVidIcon = rlVidIcon;
    this.tvPageCount = tvPageCount;
    this.tvTotalTime = tvTotalTime;
    this.tvUnlock = tvUnlock;
    this.llContentStats = llContentStats;
    this.bgDark = rootView;
    this.bgLight = rlCourseItem;
    this.bgPale = ivIconImage;
    this.largeText = tvContentTitle;
    this.seekBar = rlVidIcon;
    this.smallText = tvPageCount;
    this.tvPercentage = tvTotalTime;
  }

  /**
   * Variant 1 constructor for the list row; every sheet-only field is left null, so code that
   * reads bgDark, seekBar or the other sheet fields must check variant first.
   */
  public ContentItemBinding(CardView rootView, ImageView ivArror,
      RoundedImageView ivIconImage, LinearLayout llContentStats,
      CardView rlCourseItem, RelativeLayout rlVidIcon,
      TextView tvContentTitle, TextView tvContentType,
      TextView tvPageCount, TextView tvTotalTime, TextView tvUnlock) {
    this.variant = 1;
    this.rootView = rootView;
    this.ivArror = ivArror;
    this.ivIconImage = ivIconImage;
    this.llContentStats = llContentStats;
    this.rlCourseItem = rlCourseItem;
    this.rlVidIcon = rlVidIcon;
    this.tvContentTitle = tvContentTitle;
    this.tvContentType = tvContentType;
    this.tvPageCount = tvPageCount;
    this.tvTotalTime = tvTotalTime;
    this.tvUnlock = tvUnlock;
    this.bgDark = null;
    this.bgLight = null;
    this.bgPale = null;
    this.largeText = null;
    this.seekBar = null;
    this.smallText = null;
    this.tvPercentage = null;
  }

  @Override
  public final View getRoot() {
    // Variant 0 keeps its layout root in ivArror, so that field is cast back to ConstraintLayout;
    // every other variant returns rootView, the CardView.
    switch (variant) {
      case 0:
        return (ConstraintLayout) ivArror;
      default:
        return rootView;
    }
  }

  /**
   * Inflates with attachToParent false so the RecyclerView can add the row itself later, while the
   * parent still supplies layout params. Ids are checked in a fixed order, and the first one that
   * returns null names the error.
   */
  public static ContentItemBinding inflate(LayoutInflater inflater, RecyclerView parent) {
    View rootView = inflater.inflate(LayoutRes.item_view_new_content, parent, false);
    int id;
    missingId: {
      id = ViewIds.ivArror;
      ImageView ivArror = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivArror == null) {
        break missingId;
      }

      id = ViewIds.ivIconImage;
      RoundedImageView ivIconImage = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIconImage == null) {
        break missingId;
      }

      id = ViewIds.llContentStats;
      LinearLayout llContentStats = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llContentStats == null) {
        break missingId;
      }

      // The inflated root is itself the CardView, used both as rootView and as rlCourseItem; the
      // cast throws ClassCastException if the layout root is another type.
      CardView rlCourseItem = (CardView) rootView;

      // This child and rlParent are only checked for presence and are not stored, so the layout
      // must still contain them even though no field exposes them.
      id = ViewIds.rlCourseItem;
      if ((LinearLayout) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = ViewIds.rlParent;
      if ((FrameLayout) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = ViewIds.rlVidIcon;
      RelativeLayout rlVidIcon = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlVidIcon == null) {
        break missingId;
      }

      id = ViewIds.tvContentTitle;
      TextView tvContentTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContentTitle == null) {
        break missingId;
      }

      id = ViewIds.tvContentType;
      TextView tvContentType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContentType == null) {
        break missingId;
      }

      id = ViewIds.tvPageCount;
      TextView tvPageCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPageCount == null) {
        break missingId;
      }

      // Checked for presence only, like rlCourseItem and rlParent above.
      id = ViewIds.tvPremium;
      if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = ViewIds.tvTotalTime;
      TextView tvTotalTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTime == null) {
        break missingId;
      }

      id = ViewIds.tvUnlock;
      TextView tvUnlock = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUnlock == null) {
        break missingId;
      }

      // The root card fills both the rootView and the rlCourseItem parameters.
      return new ContentItemBinding(rlCourseItem, ivArror, ivIconImage, llContentStats,
          rlCourseItem, rlVidIcon, tvContentTitle, tvContentType, tvPageCount, tvTotalTime,
          tvUnlock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /** Variant 0: the text size and background sheet (doc_view_changer_2). */
  public static ContentItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.bgDark;
      CardView bgDark = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (bgDark == null) {
        break missingId;
      }

      id = ViewIds.bgLight;
      CardView bgLight = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (bgLight == null) {
        break missingId;
      }

      id = ViewIds.bgPale;
      CardView bgPale = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (bgPale == null) {
        break missingId;
      }

      id = ViewIds.largeText;
      TextView largeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (largeText == null) {
        break missingId;
      }

      id = ViewIds.seekBar;
      SeekBar seekBar = (SeekBar) ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = ViewIds.smallText;
      TextView smallText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (smallText == null) {
        break missingId;
      }

      id = ViewIds.tvPercentage;
      TextView tvPercentage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPercentage == null) {
        break missingId;
      }

      // The sheet has no content type, unlock text or stats views, so those arguments are null.
      // The root goes in the ivArror slot because that is where getRoot looks for it in variant 0.
      return new ContentItemBinding((ConstraintLayout) rootView, bgDark, bgLight, bgPale, largeText,
          null, seekBar, smallText, tvPercentage, null, null);
    }
    // Reached only through a break, so id still holds the lookup that returned null; for example,
    // if bgDark and bgLight are found but bgPale is not, id is ViewIds.bgPale.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
