/*
 * Binds the doc_header layout's LinearLayout root to eleven children: two title TextViews, three
 * ImageViews, a RelativeLayout, a TextView named llHeader and four plain Views. inflate loads the
 * layout from LayoutRes and passes the root to bind. bind resolves the children one by one in
 * field order, breaking at the first missing one. A binding is returned only with all eleven set,
 * otherwise an exception names the first missing id.
 */
package com.valmerix.databinding;

import com.valmerix.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;

public final class DocHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView ivTts;

  @NonNull
  public final ImageView ivDisplaySetting;

  @NonNull
  public final ImageView ivBack;

  /**
   * This is assigned as RelativeLayout, so the layout must place a RelativeLayout or a subclass at
   * this id.
   */
  @NonNull
  public final RelativeLayout rlHeader;

  /**
   * This is resolved from ViewIds.llHeader and assigned as TextView, so a different widget at that
   * id throws ClassCastException in bind.
   */
  @NonNull
  public final TextView llHeader;

  /**
   * actionButton, headerActionView, topContainer and toolbarAction are typed View, so their
   * lookups can fail only by absence.
   */
  @NonNull
  public final View actionButton;

  @NonNull
  public final View headerActionView;

  @NonNull
  public final View topContainer;

  @NonNull
  public final View toolbarAction;

  private DocHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle, @NonNull ImageView ivTts, @NonNull ImageView ivDisplaySetting, @NonNull ImageView ivBack, @NonNull RelativeLayout rlHeader, @NonNull TextView llHeader, @NonNull View actionButton, @NonNull View headerActionView, @NonNull View topContainer, @NonNull View toolbarAction) {
    this.rootView = rootView;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.ivTts = ivTts;
    this.ivDisplaySetting = ivDisplaySetting;
    this.ivBack = ivBack;
    this.rlHeader = rlHeader;
    this.llHeader = llHeader;
    this.actionButton = actionButton;
    this.headerActionView = headerActionView;
    this.topContainer = topContainer;
    this.toolbarAction = toolbarAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DocHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates with a null parent and returns the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocHeaderBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root, which bind casts to LinearLayout.
    // Passing true would return parent instead.
    View root = inflater.inflate(LayoutRes.doc_header, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow field order and id keeps the one in progress. For example, if ivBack and
    // toolbarAction are both missing, the break happens at ivBack and only R.id.ivBack is
    // reported.
    missingId: {
      id = ViewIds.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = ViewIds.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // From here on most ids come from R.id, while the title and llHeader ids come from ViewIds.
      // A changed id must be updated in whichever class its lookup reads.
      id = R.id.ivTts;
      ImageView ivTts = ViewBindings.findChildViewById(rootView, id);
      if (ivTts == null) {
        break missingId;
      }

      id = R.id.ivDisplaySetting;
      ImageView ivDisplaySetting = ViewBindings.findChildViewById(rootView, id);
      if (ivDisplaySetting == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rlHeader;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = ViewIds.llHeader;
      TextView llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.actionButton;
      View actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.headerActionView;
      View headerActionView = ViewBindings.findChildViewById(rootView, id);
      if (headerActionView == null) {
        break missingId;
      }

      id = R.id.topContainer;
      View topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      id = R.id.toolbarAction;
      View toolbarAction = ViewBindings.findChildViewById(rootView, id);
      if (toolbarAction == null) {
        break missingId;
      }

      // This is reached only after all eleven lookups succeed. The cast requires a LinearLayout
      // root.
      return new DocHeaderBinding((LinearLayout) rootView, tvSubTitle, tvTitle, ivTts, ivDisplaySetting, ivBack, rlHeader, llHeader, actionButton, headerActionView, topContainer, toolbarAction);
    }
    // id is the first child not found, and getResourceName turns it into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
