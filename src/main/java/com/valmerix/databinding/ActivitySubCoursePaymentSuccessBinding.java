/*
 * Wraps the payment-success section of the sub-course screen: a LinearLayout root with a Button,
 * an inner LinearLayout and a TextView. ActivitySubCourseBinding binds its paymentSuccess view
 * through bind. bind resolves btnContinue from ViewIds and the other two from R.id, and throws at
 * the first absent id.
 */
package com.valmerix.databinding;

import android.widget.TextView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmerix.ViewIds;
import com.valmerix.R;

public final class ActivitySubCoursePaymentSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final LinearLayout successContainer;

  @NonNull
  public final TextView tvSuccessStatement;

  /**
   * Private; bind calls it only after all three views are found.
   */
  private ActivitySubCoursePaymentSuccessBinding(@NonNull LinearLayout rootView, @NonNull Button btnContinue, @NonNull LinearLayout successContainer, @NonNull TextView tvSuccessStatement) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.successContainer = successContainer;
    this.tvSuccessStatement = tvSuccessStatement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubCoursePaymentSuccessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.btnContinue;
      // A Button or any subclass satisfies the cast. A view of another class under this id throws
      // ClassCastException instead of the missing-view exception.
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.successContainer;
      LinearLayout successContainer = ViewBindings.findChildViewById(rootView, id);
      if (successContainer == null) {
        break missingId;
      }

      id = R.id.tvSuccessStatement;
      TextView tvSuccessStatement = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessStatement == null) {
        break missingId;
      }

      return new ActivitySubCoursePaymentSuccessBinding((LinearLayout) rootView, btnContinue, successContainer, tvSuccessStatement);
    }
    // Only reached by a break, so id names the first view not found among the three.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
