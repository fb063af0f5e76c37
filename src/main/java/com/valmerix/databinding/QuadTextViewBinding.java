package com.valmerix.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Holds four text views under a RelativeLayout root; it has no bind or inflate, so callers must
 * supply non-null views.
 */
public final class QuadTextViewBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView tvCal;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvEnquiry;

  @NonNull
  public final TextView tvSummary;

  public QuadTextViewBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvCal,
      @NonNull TextView tvEmail, @NonNull TextView tvEnquiry, @NonNull TextView tvSummary) {
    this.rootView = rootView;
    this.tvCal = tvCal;
    this.tvEmail = tvEmail;
    this.tvEnquiry = tvEnquiry;
    this.tvSummary = tvSummary;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
