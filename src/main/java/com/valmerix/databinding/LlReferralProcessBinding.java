/*
 * Binds a LinearLayout root to five TextViews: an invite message, an invite code and three step
 * labels. bind looks them up in declaration order and overwrites id before each lookup. It breaks
 * out at the first null, so the exception names exactly that view.
 */
package com.valmerix.databinding;

import com.valmerix.R;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmerix.ViewIds;

public final class LlReferralProcessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * All five text fields are final and set once in the private constructor, so a binding never
   * changes which views it points at.
   */
  @NonNull
  public final TextView tvInviteMessage;

  @NonNull
  public final TextView tvInviteCode;

  @NonNull
  public final TextView tvStepOne;

  @NonNull
  public final TextView tvStepTwo;

  @NonNull
  public final TextView tvStepThree;

  private LlReferralProcessBinding(@NonNull LinearLayout rootView, @NonNull TextView tvInviteMessage, @NonNull TextView tvInviteCode, @NonNull TextView tvStepOne, @NonNull TextView tvStepTwo, @NonNull TextView tvStepThree) {
    this.rootView = rootView;
    this.tvInviteMessage = tvInviteMessage;
    this.tvInviteCode = tvInviteCode;
    this.tvStepOne = tvStepOne;
    this.tvStepTwo = tvStepTwo;
    this.tvStepThree = tvStepThree;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LlReferralProcessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvInviteMessage;
      TextView tvInviteMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteMessage == null) {
        break missingId;
      }

      // This id comes from ViewIds while its neighbours come from R.id; both are plain ints, and
      // the lookup behaves the same either way.
      id = ViewIds.tvInviteCode;
      TextView tvInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteCode == null) {
        break missingId;
      }

      id = R.id.tvStepOne;
      TextView tvStepOne = ViewBindings.findChildViewById(rootView, id);
      if (tvStepOne == null) {
        break missingId;
      }

      id = R.id.tvStepTwo;
      TextView tvStepTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvStepTwo == null) {
        break missingId;
      }

      // If every view but tvStepThree is found, id still holds this value when the break happens,
      // so the message names tvStepThree and not an earlier view.
      id = R.id.tvStepThree;
      TextView tvStepThree = ViewBindings.findChildViewById(rootView, id);
      if (tvStepThree == null) {
        break missingId;
      }

      return new LlReferralProcessBinding((LinearLayout) rootView, tvInviteMessage, tvInviteCode, tvStepOne, tvStepTwo, tvStepThree);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
