/*
 * Holds ten views of one screen, a ConstraintLayout root and nine children, in public final fields
 * that the public constructor sets once. It has no inflate or bind factory, looks nothing up by id
 * and checks nothing for null. The caller of the constructor decides which view goes into each
 * field.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * Holds the views that DashboardBinding hands over, as given.
 */
public final class UserActivationBinding implements ViewBinding {
  public final ConstraintLayout rootView;
  public final CardView cvActivationComplete;
  public final CircularProgressIndicator pbGetStarted;
  public final RelativeLayout rlProgress;
  public final RecyclerView rvGetStartedBlock;
  public final TextView tvGetStartedRatio;
  public final TextView tvSubText;
  public final TextView tvSubTitle;
  public final TextView tvTitle;
  public final TextView tvUserName;

  /**
   * Arguments are stored in the order given. Five of them are TextViews, so swapping two TextView
   * arguments still compiles and quietly points fields at the wrong views.
   */
  public UserActivationBinding(ConstraintLayout rootView, CardView cvActivationComplete, CircularProgressIndicator pbGetStarted, RelativeLayout rlProgress, RecyclerView rvGetStartedBlock, TextView tvGetStartedRatio, TextView tvSubText, TextView tvSubTitle, TextView tvTitle, TextView tvUserName) {
    this.rootView = rootView;
    this.cvActivationComplete = cvActivationComplete;
    this.pbGetStarted = pbGetStarted;
    this.rlProgress = rlProgress;
    this.rvGetStartedBlock = rvGetStartedBlock;
    this.tvGetStartedRatio = tvGetStartedRatio;
    this.tvSubText = tvSubText;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.tvUserName = tvUserName;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
