/*
 * Holds one dialog binding that can sit on three root types, recorded as variant: inflate builds
 * dialog_single_button with a LinearLayout root as variant 0, the CardView constructor makes
 * variant 2, and the general constructor accepts any variant. Fields use the wide types View and
 * Object so both shapes fit, with yesButton a TextView in one and a RoundedImageView in the other,
 * so callers must cast by variant.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;
import com.makeramen.roundedimageview.RoundedImageView;
import androidx.viewbinding.ViewBindings;
/**
 * View binding shared by several layouts, among them dialog_single_button;
 * {@link #variant} tells which one it holds.
 */
@SuppressWarnings("unused")
public final class DialogSingleButtonBinding implements ViewBinding {
  /** Which of the shared layouts this binding holds; decides the root's type. */
  public final int variant;

  @NonNull
  public final ViewGroup rootView;

  @NonNull
  public final View titleText;

  @NonNull
  public final View messageText;

  @NonNull
  public final Object yesButton;

  /**
   * Stores what it is given without checking that rootView's type matches variant; a mismatch only
   * shows when getRoot casts.
   */
  public DialogSingleButtonBinding(int variant, @NonNull View titleText,
      @NonNull View messageText, @NonNull ViewGroup rootView, @NonNull Object yesButton) {
    this.variant = variant;
    this.rootView = rootView;
    this.titleText = titleText;
    this.messageText = messageText;
    this.yesButton = yesButton;
  }

  public DialogSingleButtonBinding(@NonNull CardView rootView, @NonNull RoundedImageView yesButton,
      @NonNull TextView titleText, @NonNull TextView messageText) {
    this.variant = 2;
    this.rootView = rootView;
    this.yesButton = yesButton;
    this.titleText = titleText;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Casts the root by variant: 0 to LinearLayout, 1 to RelativeLayout, any other value to
    // CardView. The casts only narrow the type for the caller and throw ClassCastException when
    // the stored root is of another type.
    switch (variant) {
      case 0:
        return (LinearLayout) rootView;
      case 1:
        return (RelativeLayout) rootView;
      default:
        return (CardView) rootView;
    }
  }

  @NonNull
  public static DialogSingleButtonBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(LayoutRes.dialog_single_button, null, false);
    int id;
    missingId: {
      id = ViewIds.tvDialogTitle;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.tvMessage;
      TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = ViewIds.tvYes;
      TextView yesButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (yesButton == null) {
        break missingId;
      }

      // Passes variant 0 to match the LinearLayout cast on the root; another number would make
      // getRoot cast to a type the root does not have.
      return new DialogSingleButtonBinding(0, titleText, messageText, (LinearLayout) rootView,
          yesButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
