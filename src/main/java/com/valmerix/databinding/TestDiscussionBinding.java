package com.valmerix.databinding;

import com.valmerix.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;

public final class TestDiscussionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvQuotes;

  @NonNull
  public final View lrFilterLayout;

  @NonNull
  public final TextView tvTestName;

  @NonNull
  public final RecyclerView rvDiscussions;

  @NonNull
  public final RelativeLayout rlUpgradeBtn;

  @NonNull
  public final View lrShimmer;

  @NonNull
  public final RelativeLayout rlList;

  @NonNull
  public final ProgressBar progressbarsmallnew;

  @NonNull
  public final NodataBinding nodata;

  @NonNull
  public final View root;

  @NonNull
  public final View upgradeLayout;

  @NonNull
  public final ProgressBar progressBar;

  private TestDiscussionBinding(@NonNull LinearLayout rootView, @NonNull TextView tvQuotes, @NonNull View lrFilterLayout, @NonNull TextView tvTestName, @NonNull RecyclerView rvDiscussions, @NonNull RelativeLayout rlUpgradeBtn, @NonNull View lrShimmer, @NonNull RelativeLayout rlList, @NonNull ProgressBar progressbarsmallnew, @NonNull NodataBinding nodata, @NonNull View root, @NonNull View upgradeLayout, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.tvQuotes = tvQuotes;
    this.lrFilterLayout = lrFilterLayout;
    this.tvTestName = tvTestName;
    this.rvDiscussions = rvDiscussions;
    this.rlUpgradeBtn = rlUpgradeBtn;
    this.lrShimmer = lrShimmer;
    this.rlList = rlList;
    this.progressbarsmallnew = progressbarsmallnew;
    this.nodata = nodata;
    this.root = root;
    this.upgradeLayout = upgradeLayout;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestDiscussionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestDiscussionBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.test_discussion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestDiscussionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.tvQuotes;
      TextView tvQuotes = ViewBindings.findChildViewById(rootView, id);
      if (tvQuotes == null) {
        break missingId;
      }

      id = ViewIds.lrFilterLayout;
      View lrFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (lrFilterLayout == null) {
        break missingId;
      }

      id = ViewIds.tvTestName;
      TextView tvTestName = ViewBindings.findChildViewById(rootView, id);
      if (tvTestName == null) {
        break missingId;
      }

      id = ViewIds.rvDiscussions;
      RecyclerView rvDiscussions = ViewBindings.findChildViewById(rootView, id);
      if (rvDiscussions == null) {
        break missingId;
      }

      id = ViewIds.rlUpgradeBtn;
      RelativeLayout rlUpgradeBtn = ViewBindings.findChildViewById(rootView, id);
      if (rlUpgradeBtn == null) {
        break missingId;
      }

      id = ViewIds.lrShimmer;
      View lrShimmer = ViewBindings.findChildViewById(rootView, id);
      if (lrShimmer == null) {
        break missingId;
      }

      id = ViewIds.rlList;
      RelativeLayout rlList = ViewBindings.findChildViewById(rootView, id);
      if (rlList == null) {
        break missingId;
      }

      id = ViewIds.progressbarsmallnew;
      ProgressBar progressbarsmallnew = ViewBindings.findChildViewById(rootView, id);
      if (progressbarsmallnew == null) {
        break missingId;
      }

      id = ViewIds.nodata;
      View nodataView = ViewBindings.findChildViewById(rootView, id);
      if (nodataView == null) {
        break missingId;
      }
      NodataBinding nodata = NodataBinding.bind(nodataView);

      id = R.id.root;
      View root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.upgradeLayout;
      View upgradeLayout = ViewBindings.findChildViewById(rootView, id);
      if (upgradeLayout == null) {
        break missingId;
      }

      id = ViewIds.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new TestDiscussionBinding((LinearLayout) rootView, tvQuotes, lrFilterLayout, tvTestName, rvDiscussions, rlUpgradeBtn, lrShimmer, rlList, progressbarsmallnew, nodata, root, upgradeLayout, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
