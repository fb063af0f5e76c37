/*
 * Wraps two unrelated dialog layouts in one binding. inflateSpecialOffer builds the
 * LinearLayout-rooted form (viewKind 0), and inflateGiftActivation builds the
 * ConstraintLayout-rooted form (viewKind 1). Each factory inflates without a parent, looks up its
 * required children one by one, and throws a NullPointerException naming the first missing id.
 * Views land in fields purely by constructor position, so several fields hold different view
 * classes depending on viewKind. Callers must check it before casting cardView, timerText or
 * discountText.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;
import com.google.android.material.textview.MaterialTextView;
import androidx.viewbinding.ViewBindings;

public final class SpecialOfferBinding implements androidx.viewbinding.ViewBinding {
  // Which of the two layouts this binding wraps: 0 = LinearLayout root, 1 = ConstraintLayout root.
  public final int viewKind;

  public final ViewGroup rootGroup;

  /**
   * A CardView in kind 0 and an EditText in kind 1.
   */
  public final View cardView;

  public final TextView headingText;

  public final TextView bodyText;

  /**
   * A TextView in kind 0 and an ImageView in kind 1.
   */
  public final View timerText;

  /**
   * A TextView in kind 0; in kind 1, the root ConstraintLayout itself, the same object as
   * rootGroup.
   */
  public final View discountText;

  public final TextView nameText;

  public final TextView upgradeText;

  public SpecialOfferBinding(LinearLayout rootGroup, CardView cardView, TextView headingText,
      TextView bodyText, TextView timerText, TextView discountText, TextView nameText,
      TextView upgradeText) {
    viewKind = 0;
    this.rootGroup = rootGroup;
    this.cardView = cardView;
    this.headingText = headingText;
    this.bodyText = bodyText;
    this.timerText = timerText;
    this.discountText = discountText;
    this.nameText = nameText;
    this.upgradeText = upgradeText;
  }

  /**
   * Parameter order differs from the first constructor: headingText and bodyText come before
   * cardView.
   */
  public SpecialOfferBinding(ConstraintLayout rootGroup, TextView headingText, TextView bodyText,
      EditText cardView, ImageView timerText, ConstraintLayout discountText,
      MaterialTextView nameText, MaterialTextView upgradeText) {
    viewKind = 1;
    this.rootGroup = rootGroup;
    this.headingText = headingText;
    this.bodyText = bodyText;
    this.cardView = cardView;
    this.timerText = timerText;
    this.discountText = discountText;
    this.nameText = nameText;
    this.upgradeText = upgradeText;
  }

  @Override
  public final View getRoot() {
    // 0 gives LinearLayout; 1 or any other value gives ConstraintLayout.
    switch (viewKind) {
      case 0:
        return (LinearLayout) rootGroup;
      default:
      case 1:
        return (ConstraintLayout) rootGroup;
      }
  }

  public static SpecialOfferBinding inflateSpecialOffer(LayoutInflater inflater) {
    int layoutResId = LayoutRes.dialog_special_offer;
    // A null parent means the root view is returned unattached, with no LayoutParams generated for
    // it.
    View root = inflater.inflate(layoutResId, null, false);
    int id = ViewIds.cvClaimOffer;
    // Lookups run in the order written and stop at the first null; id is updated before each
    // search, so the error names that view.
    CardView cvClaimOffer = (CardView) ViewBindings.findChildViewById(root, id);
    if (cvClaimOffer != null) {
      id = ViewIds.tvClamOfferTxt;
      TextView tvClamOfferTxt = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvClamOfferTxt != null) {
        id = ViewIds.tvOfferDiscount;
        TextView tvOfferDiscount = (TextView) ViewBindings.findChildViewById(root, id);
        if (tvOfferDiscount != null) {
          id = ViewIds.tvOfferHeading;
          TextView tvOfferHeading = (TextView) ViewBindings.findChildViewById(root, id);
          if (tvOfferHeading != null) {
            id = ViewIds.tvTimer;
            TextView tvTimer = (TextView) ViewBindings.findChildViewById(root, id);
            if (tvTimer != null) {
              id = ViewIds.tvUerName;
              TextView tvUerName = (TextView) ViewBindings.findChildViewById(root, id);
              if (tvUerName != null) {
                id = ViewIds.tvUpgradeInfitnity;
                TextView tvUpgradeInfitnity = (TextView) ViewBindings.findChildViewById(root, id);
                if (tvUpgradeInfitnity != null) {
                  // By position: cvClaimOffer goes to cardView, tvClamOfferTxt to headingText,
                  // tvOfferDiscount to bodyText, tvOfferHeading to timerText, tvTimer to
                  // discountText, tvUerName to nameText and tvUpgradeInfitnity to upgradeText.
                  return new SpecialOfferBinding((LinearLayout) root, cvClaimOffer, tvClamOfferTxt, tvOfferDiscount, tvOfferHeading, tvTimer, tvUerName, tvUpgradeInfitnity);
                }
              }
            }
          }
        }
      }
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static SpecialOfferBinding inflateGiftActivation(LayoutInflater inflater) {
    int layoutResId = LayoutRes.other_user_gift_activation_dg;
    View root = inflater.inflate(layoutResId, null, false);
    int id = ViewIds.cancelDgTv;
    TextView cancelDgTv = (TextView) ViewBindings.findChildViewById(root, id);
    if (cancelDgTv != null) {
      id = ViewIds.confirmCpCode;
      TextView confirmCpCode = (TextView) ViewBindings.findChildViewById(root, id);
      if (confirmCpCode != null) {
        id = ViewIds.etCouponCode;
        EditText etCouponCode = (EditText) ViewBindings.findChildViewById(root, id);
        if (etCouponCode != null) {
          id = ViewIds.imageView12;
          ImageView imageView12 = (ImageView) ViewBindings.findChildViewById(root, id);
          if (imageView12 != null) {
            // The root is cast here, after four lookups have passed; a root that is not a
            // ConstraintLayout throws ClassCastException at this point, before readySetStdyDesc is
            // searched.
            ConstraintLayout rootView = (ConstraintLayout) root;
            id = ViewIds.readySetStdyDesc;
            MaterialTextView readySetStdyDesc = (MaterialTextView) ViewBindings.findChildViewById(root, id);
            if (readySetStdyDesc != null) {
              id = ViewIds.readySetStudyTv;
              MaterialTextView readySetStudyTv = (MaterialTextView) ViewBindings.findChildViewById(root, id);
              if (readySetStudyTv != null) {
                // rootView is passed twice, as rootGroup and as discountText; cancelDgTv becomes
                // headingText, confirmCpCode bodyText, etCouponCode cardView and imageView12
                // timerText.
                return new SpecialOfferBinding(rootView, cancelDgTv, confirmCpCode, etCouponCode, imageView12, rootView, readySetStdyDesc, readySetStudyTv);
              }
            }
          }
        }
      }
    }
    // Reached only after a lookup returned null; the message carries the resource name of the id
    // still held in id.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
