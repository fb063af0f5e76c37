/*
 * Binds the eighteen child views of the dialog_gift_code layout to typed fields. Callers inflate
 * through one of the inflate methods, which forwards the root to bind, or hand an existing root to
 * bind. bind looks up every id in a fixed sequence and throws on the first one that is absent, so
 * each field of a constructed binding refers to a view. The field set and lookup sequence match
 * DialogCouponAppliedBinding exactly; the two differ only in which layout resource inflate loads.
 */
package com.valmerix.databinding;

import com.valmerix.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;

public final class DialogGiftCodeBinding implements ViewBinding {
  /**
   * Top of the view tree, exposed as getRoot. bind casts the given root to LinearLayout, so any
   * other root type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCouponDiscount;

  @NonNull
  public final TextView tvCouponName;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvSavings;

  @NonNull
  public final TextView tvThanks;

  @NonNull
  public final TextView tvShareHeader;

  @NonNull
  public final TextView tvValmeRixShare;

  @NonNull
  public final TextView tvWhatsAppShare;

  @NonNull
  public final ImageView ivHideReferral;

  @NonNull
  public final RelativeLayout relativeRoot;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView thirdView;

  /**
   * Typed as plain View, so callers get only View methods from rootGroup and secondView unless
   * they cast.
   */
  @NonNull
  public final View rootGroup;

  @NonNull
  public final View secondView;

  @NonNull
  public final ConstraintLayout clGiftCode;

  @NonNull
  public final EditText etGiftCode;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvApply;

  /**
   * Private: bind is the single entry point, and it calls this only after all eighteen lookups
   * returned views.
   */
  private DialogGiftCodeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCouponDiscount, @NonNull TextView tvCouponName, @NonNull TextView tvMessage, @NonNull TextView tvSavings, @NonNull TextView tvThanks, @NonNull TextView tvShareHeader, @NonNull TextView tvValmeRixShare, @NonNull TextView tvWhatsAppShare, @NonNull ImageView ivHideReferral, @NonNull RelativeLayout relativeRoot, @NonNull TextView textView, @NonNull TextView thirdView, @NonNull View rootGroup, @NonNull View secondView, @NonNull ConstraintLayout clGiftCode, @NonNull EditText etGiftCode, @NonNull TextView tvCancel, @NonNull TextView tvApply) {
    this.rootView = rootView;
    this.tvCouponDiscount = tvCouponDiscount;
    this.tvCouponName = tvCouponName;
    this.tvMessage = tvMessage;
    this.tvSavings = tvSavings;
    this.tvThanks = tvThanks;
    this.tvShareHeader = tvShareHeader;
    this.tvValmeRixShare = tvValmeRixShare;
    this.tvWhatsAppShare = tvWhatsAppShare;
    this.ivHideReferral = ivHideReferral;
    this.relativeRoot = relativeRoot;
    this.textView = textView;
    this.thirdView = thirdView;
    this.rootGroup = rootGroup;
    this.secondView = secondView;
    this.clGiftCode = clGiftCode;
    this.etGiftCode = etGiftCode;
    this.tvCancel = tvCancel;
    this.tvApply = tvApply;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGiftCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent; adding getRoot() to the screen is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGiftCodeBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater returns the layout's own root and attaches nothing. A
    // non-null parent only shapes the root's layout params.
    View root = inflater.inflate(LayoutRes.dialog_gift_code, parent, false);
    // Needs a non-null parent when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGiftCodeBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when the block is left by a break it holds the id that failed.
    int id;
    // Every lookup that returns null breaks straight to the error code, skipping the rest. For
    // example, with all views present except tvApply, seventeen lookups succeed, id ends as
    // ViewIds.tvApply, and the message names tvApply.
    missingId: {
      id = ViewIds.tvCouponDiscount;
      // findChildViewById searches the descendants of rootView, not rootView itself, returning
      // null when no match exists.
      TextView tvCouponDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponDiscount == null) {
        break missingId;
      }

      id = ViewIds.tvCouponName;
      TextView tvCouponName = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponName == null) {
        break missingId;
      }

      id = ViewIds.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = ViewIds.tvSavings;
      TextView tvSavings = ViewBindings.findChildViewById(rootView, id);
      if (tvSavings == null) {
        break missingId;
      }

      id = ViewIds.tvThanks;
      TextView tvThanks = ViewBindings.findChildViewById(rootView, id);
      if (tvThanks == null) {
        break missingId;
      }

      id = ViewIds.tvShareHeader;
      TextView tvShareHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvShareHeader == null) {
        break missingId;
      }

      id = ViewIds.tvValmeRixShare;
      TextView tvValmeRixShare = ViewBindings.findChildViewById(rootView, id);
      if (tvValmeRixShare == null) {
        break missingId;
      }

      id = ViewIds.tvWhatsAppShare;
      TextView tvWhatsAppShare = ViewBindings.findChildViewById(rootView, id);
      if (tvWhatsAppShare == null) {
        break missingId;
      }

      id = ViewIds.ivHideReferral;
      ImageView ivHideReferral = ViewBindings.findChildViewById(rootView, id);
      if (ivHideReferral == null) {
        break missingId;
      }

      id = R.id.relativeRoot;
      RelativeLayout relativeRoot = ViewBindings.findChildViewById(rootView, id);
      if (relativeRoot == null) {
        break missingId;
      }

      id = ViewIds.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.thirdView;
      // Looked up as a TextView; a different widget class under this id throws ClassCastException
      // here instead of producing the missing-view message.
      TextView thirdView = ViewBindings.findChildViewById(rootView, id);
      if (thirdView == null) {
        break missingId;
      }

      id = R.id.rootGroup;
      View rootGroup = ViewBindings.findChildViewById(rootView, id);
      if (rootGroup == null) {
        break missingId;
      }

      id = R.id.secondView;
      View secondView = ViewBindings.findChildViewById(rootView, id);
      if (secondView == null) {
        break missingId;
      }

      id = R.id.clGiftCode;
      ConstraintLayout clGiftCode = ViewBindings.findChildViewById(rootView, id);
      if (clGiftCode == null) {
        break missingId;
      }

      id = R.id.etGiftCode;
      EditText etGiftCode = ViewBindings.findChildViewById(rootView, id);
      if (etGiftCode == null) {
        break missingId;
      }

      id = ViewIds.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = ViewIds.tvApply;
      TextView tvApply = ViewBindings.findChildViewById(rootView, id);
      if (tvApply == null) {
        break missingId;
      }

      // The root cast to LinearLayout happens only after every lookup has succeeded.
      return new DialogGiftCodeBinding((LinearLayout) rootView, tvCouponDiscount, tvCouponName, tvMessage, tvSavings, tvThanks, tvShareHeader, tvValmeRixShare, tvWhatsAppShare, ivHideReferral, relativeRoot, textView, thirdView, rootGroup, secondView, clGiftCode, etGiftCode, tvCancel, tvApply);
    }
    // Reached only after a break. getResourceName expands the int id to its full resource name, or
    // throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException carrying the resource name, so callers
    // must catch that type to recover.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
