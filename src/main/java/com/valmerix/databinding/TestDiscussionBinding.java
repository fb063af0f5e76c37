/*
 * Holds typed references to views without looking any up: the public constructor takes each view
 * plus a nested NoDataOptionsBinding and stores them in final fields. It has no bind or inflate
 * method, and getRoot simply returns the rootView passed in.
 */
package com.valmerix.databinding;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the test discussion screen; the fragment looks them up and hands them in.
 */
public final class TestDiscussionBinding implements ViewBinding {
  /**
   * rootView is public here, so callers can read it directly as well as through getRoot, and both
   * give the same object.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout lrFilterLayout;

  @NonNull
  public final LinearLayout lrShimmer;

  @NonNull
  public final LinearLayout lrUpgrade;

  /**
   * nodata holds another binding object rather than a View, so its views are reached through that
   * object's fields.
   */
  @NonNull
  public final NoDataOptionsBinding nodata;

  @NonNull
  public final ProgressBar progressbarsmallnew;

  @NonNull
  public final RelativeLayout rlList;

  @NonNull
  public final RelativeLayout rlUpgradeBtn;

  @NonNull
  public final RecyclerView rvDiscussions;

  @NonNull
  public final TextView tvQuotes;

  @NonNull
  public final TextView tvTestName;

  /**
   * Each argument is stored as given, with no lookups or null checks, so callers must pass views
   * taken from one inflated layout.
   */
  public TestDiscussionBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lrFilterLayout, @NonNull LinearLayout lrShimmer, @NonNull LinearLayout lrUpgrade, @NonNull NoDataOptionsBinding nodata, @NonNull ProgressBar progressbarsmallnew, @NonNull RelativeLayout rlList, @NonNull RelativeLayout rlUpgradeBtn, @NonNull RecyclerView rvDiscussions, @NonNull TextView tvQuotes, @NonNull TextView tvTestName) {
    this.rootView = rootView;
    this.lrFilterLayout = lrFilterLayout;
    this.lrShimmer = lrShimmer;
    this.lrUpgrade = lrUpgrade;
    this.nodata = nodata;
    this.progressbarsmallnew = progressbarsmallnew;
    this.rlList = rlList;
    this.rlUpgradeBtn = rlUpgradeBtn;
    this.rvDiscussions = rvDiscussions;
    this.tvQuotes = tvQuotes;
    this.tvTestName = tvTestName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
