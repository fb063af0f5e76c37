/*
 * Stores the views of several dialog layouts behind loosely typed fields, with variant recording
 * which layout built the object. inflate reads dialog_dynamic_test_demo into a LinearLayout-rooted
 * variant 0 holding a message, an OK text and a title. bind wraps an existing RelativeLayout form
 * as variant 3 holding a pay button, a label and an EditText. getRoot and getRelativeRoot cast
 * rootView back to the type that the variant implies.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;
import androidx.viewbinding.ViewBindings;
public final class DialogTestDemoBinding implements ViewBinding {
  // Selects which layout this binding holds and how its root is typed.
  public final int variant;

  public final ViewGroup rootView;

  /**
   * Holds the message text in variant 0 and the pay button in variant 3; tvVPALabel and viewPagerA
   * likewise change meaning with variant.
   */
  public final View button_pay_now;

  public final View tvVPALabel;

  /**
   * Declared as Object, so callers must cast it to the type their variant stores: TextView in
   * variant 0, ImageView in variant 1, EditText in variant 3.
   */
  public final Object viewPagerA;

  public DialogTestDemoBinding(int variant, View button_pay_now, View tvVPALabel,
      ViewGroup rootView, Object viewPagerA) {
    this.variant = variant;
    this.rootView = rootView;
    this.button_pay_now = button_pay_now;
    this.tvVPALabel = tvVPALabel;
    this.viewPagerA = viewPagerA;
  }

  /**
   * Variant 1 constructor with a ConstraintLayout root; the ImageView is kept as viewPagerA and
   * the TextView as button_pay_now.
   */
  public DialogTestDemoBinding(ConstraintLayout rootView, ConstraintLayout tvVPALabel,
      ImageView viewPagerA, TextView button_pay_now) {
    this.variant = 1;
    this.rootView = rootView;
    this.tvVPALabel = tvVPALabel;
    this.viewPagerA = viewPagerA;
    this.button_pay_now = button_pay_now;
  }

  @Override
  public final View getRoot() {
    int variant = this.variant;
    ViewGroup rootView = this.rootView;
    // Variant 2 and every higher variant go to getRelativeRoot, which is how variant 3 from bind
    // returns its RelativeLayout.
    switch (variant) {
      case 0:
        return (LinearLayout) rootView;
      case 1:
        return (ConstraintLayout) rootView;
      case 2:
        return getRelativeRoot();
      default:
        return getRelativeRoot();
    }
  }

  public final RelativeLayout getRelativeRoot() {
    int variant = this.variant;
    ViewGroup rootView = this.rootView;
    // Both branches make the same cast, so calling this on a variant 0 or 1 instance throws
    // ClassCastException.
    switch (variant) {
      case 2:
        return (RelativeLayout) rootView;
      default:
        return (RelativeLayout) rootView;
    }
  }

  /**
   * Inflates with a null parent, so the root gets no parent layout params; the root must be a
   * LinearLayout for the cast in the constructor call.
   */
  public static DialogTestDemoBinding inflate(LayoutInflater inflater) {
    View rootView = inflater.inflate(LayoutRes.dialog_dynamic_test_demo, null, false);
    int id;
    missingId: {
      id = ViewIds.tvMessage;
      TextView tvMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = ViewIds.tvOkay;
      TextView tvOkay = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOkay == null) {
        break missingId;
      }

      id = ViewIds.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The argument order stores tvMessage as button_pay_now, tvOkay as tvVPALabel and tvTitle as
      // viewPagerA.
      return new DialogTestDemoBinding(0, tvMessage, tvOkay, (LinearLayout) rootView, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static DialogTestDemoBinding bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.button_pay_now;
      TextView button_pay_now = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (button_pay_now == null) {
        break missingId;
      }

      id = ViewIds.tvVPALabel;
      TextView tvVPALabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVPALabel == null) {
        break missingId;
      }

      id = ViewIds.vpa;
      EditText viewPagerA = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (viewPagerA == null) {
        break missingId;
      }

      return new DialogTestDemoBinding(3, button_pay_now, tvVPALabel, (RelativeLayout) rootView,
          viewPagerA);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
