/*
 * Binds the dialog_study_reminder layout, a LinearLayout with eight required TextViews, to final
 * fields. inflate loads it from LayoutRes and forwards the root to bind, which can also be called
 * on a root inflated elsewhere. bind resolves every child in a set order, creates the binding once
 * all are found, and otherwise throws an exception carrying the resource name of the first absent
 * view. Its field names and id constants match those used for dialog_need_help_drawer, though the
 * layout differs.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;

public final class DialogStudyReminderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvScheduleCall;

  @NonNull
  public final TextView tvFaqs;

  @NonNull
  public final TextView tvReport;

  @NonNull
  public final TextView tvPrivacyPolicy;

  /**
   * This is resolved from ViewIds.llTime and assigned as TextView. A different widget type at that
   * id makes bind throw ClassCastException.
   */
  @NonNull
  public final TextView llTime;

  @NonNull
  public final TextView tvSet;

  @NonNull
  public final TextView tvSetTime;

  @NonNull
  public final TextView tvDisable;

  private DialogStudyReminderBinding(@NonNull LinearLayout rootView, @NonNull TextView tvScheduleCall, @NonNull TextView tvFaqs, @NonNull TextView tvReport, @NonNull TextView tvPrivacyPolicy, @NonNull TextView llTime, @NonNull TextView tvSet, @NonNull TextView tvSetTime, @NonNull TextView tvDisable) {
    this.rootView = rootView;
    this.tvScheduleCall = tvScheduleCall;
    this.tvFaqs = tvFaqs;
    this.tvReport = tvReport;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.llTime = llTime;
    this.tvSet = tvSet;
    this.tvSetTime = tvSetTime;
    this.tvDisable = tvDisable;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStudyReminderBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the detached form: it passes no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStudyReminderBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, this returns the inflated root rather than parent. The next lines
    // do any attaching by hand.
    View root = inflater.inflate(LayoutRes.dialog_study_reminder, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStudyReminderBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup jumps past the constructor call with id still set to the view sought. For
    // example, if tvSet is missing, the message names ViewIds.tvSet even when tvDisable is missing
    // as well.
    missingId: {
      id = ViewIds.tvScheduleCall;
      TextView tvScheduleCall = ViewBindings.findChildViewById(rootView, id);
      if (tvScheduleCall == null) {
        break missingId;
      }

      id = ViewIds.tvFaqs;
      TextView tvFaqs = ViewBindings.findChildViewById(rootView, id);
      if (tvFaqs == null) {
        break missingId;
      }

      id = ViewIds.tvReport;
      TextView tvReport = ViewBindings.findChildViewById(rootView, id);
      if (tvReport == null) {
        break missingId;
      }

      id = ViewIds.tvPrivacyPolicy;
      TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = ViewIds.llTime;
      TextView llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = ViewIds.tvSet;
      TextView tvSet = ViewBindings.findChildViewById(rootView, id);
      if (tvSet == null) {
        break missingId;
      }

      id = ViewIds.tvSetTime;
      TextView tvSetTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSetTime == null) {
        break missingId;
      }

      id = ViewIds.tvDisable;
      TextView tvDisable = ViewBindings.findChildViewById(rootView, id);
      if (tvDisable == null) {
        break missingId;
      }

      // This is reached only when all eight lookups succeed. A non-LinearLayout root throws
      // ClassCastException at the cast.
      return new DialogStudyReminderBinding((LinearLayout) rootView, tvScheduleCall, tvFaqs, tvReport, tvPrivacyPolicy, llTime, tvSet, tvSetTime, tvDisable);
    }
    // This converts the integer id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
