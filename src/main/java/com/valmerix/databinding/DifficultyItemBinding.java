/*
 * Holds typed references to the views of a small item layout that has two root shapes, a
 * RelativeLayout or a CardView, and records in variant which constructor built it. getRoot and
 * getRelativeRoot choose their cast from variant, so the stored root and the variant must agree.
 * bind looks up five children by id in a fixed order and stops at the first one that is absent.
 * Otherwise it builds the card-rooted form.
 */
package com.valmerix.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.valmerix.ViewIds;
import androidx.viewbinding.ViewBindings;
public final class DifficultyItemBinding implements ViewBinding {
  public final ViewGroup rootView;

  public final View easyImage;

  /**
   * Typed as View because the RelativeLayout form stores a RelativeLayout here and the card form
   * stores an ImageView.
   */
  public final View mediumImage;

  // 0: relative-layout root, 2: card root
  public final int variant;

  public final TextView primaryText;

  /**
   * Typed as View because the RelativeLayout form stores a TextView here and the card form stores
   * an ImageView.
   */
  public final View secondaryText;
  public DifficultyItemBinding(RelativeLayout rootView, ImageView easyImage, RelativeLayout mediumImage,
      TextView primaryText, TextView secondaryText) {
    this.variant = 0;
    this.rootView = rootView;
    this.easyImage = easyImage;
    this.mediumImage = mediumImage;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  public DifficultyItemBinding(CardView rootView, ImageView easyImage, ImageView mediumImage,
      ImageView secondaryText, TextView primaryText) {
    this.variant = 2;
    this.rootView = rootView;
    this.easyImage = easyImage;
    this.mediumImage = mediumImage;
    this.secondaryText = secondaryText;
    this.primaryText = primaryText;
  }

  @Override
  public final View getRoot() {
    switch (variant) {
      case 0:
        return getRelativeRoot();
      case 1:
        return getRelativeRoot();
      default:
        return (CardView) rootView;
    }
  }

  /**
   * Casts without checking variant, so it succeeds only for the RelativeLayout form; a card root
   * throws ClassCastException.
   */
  public final RelativeLayout getRelativeRoot() {
    switch (variant) {
      case 0:
        return (RelativeLayout) rootView;
      default:
        return (RelativeLayout) rootView;
    }
  }

  public static DifficultyItemBinding bind(View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that after a break it still names the view that was not
      // found. For example, with ivEasy and ivHard present but ivMedium absent, id is left at
      // ViewIds.ivMedium and the message carries that resource name.
      id = ViewIds.ivEasy;
      ImageView ivEasy = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivEasy == null) {
        break missingId;
      }

      id = ViewIds.ivHard;
      ImageView ivHard = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivHard == null) {
        break missingId;
      }

      id = ViewIds.ivMedium;
      ImageView ivMedium = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMedium == null) {
        break missingId;
      }

      id = ViewIds.tv1;
      TextView tv1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = ViewIds.tv2;
      TextView tv2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      // The root must be a CardView here, or this cast throws ClassCastException after all five
      // lookups have passed.
      return new DifficultyItemBinding((CardView) rootView, ivEasy, ivHard, ivMedium, tv1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
