package com.valmerix.databinding;

import com.valmerix.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;

public final class ItemStudyParentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvStartLearning;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView llTests;

  @NonNull
  public final TextView tvTstCount;

  @NonNull
  public final TextView tvLabelTests;

  @NonNull
  public final TextView llDocuments;

  @NonNull
  public final TextView tvDocCount;

  @NonNull
  public final TextView tvLabelDocuments;

  @NonNull
  public final TextView llVideos;

  @NonNull
  public final TextView tvVidCount;

  @NonNull
  public final TextView tvLabelVideos;

  @NonNull
  public final View vSeparator;

  @NonNull
  public final RecyclerView rvChildStudy;

  @NonNull
  public final RelativeLayout rlNoMoreActivities;

  @NonNull
  public final RelativeLayout rlMainItem;

  @NonNull
  public final View mainCard;

  @NonNull
  public final TextView lrStreakDetail;

  @NonNull
  public final TextView tvContentCount;

  @NonNull
  public final View lrNoaActivity;

  @NonNull
  public final TextView tvStrk;

  @NonNull
  public final CardView cvViewMore1;

  @NonNull
  public final View root;

  private ItemStudyParentBinding(@NonNull LinearLayout rootView, @NonNull TextView tvStartLearning, @NonNull TextView tvDay, @NonNull TextView tvDate, @NonNull TextView llTests, @NonNull TextView tvTstCount, @NonNull TextView tvLabelTests, @NonNull TextView llDocuments, @NonNull TextView tvDocCount, @NonNull TextView tvLabelDocuments, @NonNull TextView llVideos, @NonNull TextView tvVidCount, @NonNull TextView tvLabelVideos, @NonNull View vSeparator, @NonNull RecyclerView rvChildStudy, @NonNull RelativeLayout rlNoMoreActivities, @NonNull RelativeLayout rlMainItem, @NonNull View mainCard, @NonNull TextView lrStreakDetail, @NonNull TextView tvContentCount, @NonNull View lrNoaActivity, @NonNull TextView tvStrk, @NonNull CardView cvViewMore1, @NonNull View root) {
    this.rootView = rootView;
    this.tvStartLearning = tvStartLearning;
    this.tvDay = tvDay;
    this.tvDate = tvDate;
    this.llTests = llTests;
    this.tvTstCount = tvTstCount;
    this.tvLabelTests = tvLabelTests;
    this.llDocuments = llDocuments;
    this.tvDocCount = tvDocCount;
    this.tvLabelDocuments = tvLabelDocuments;
    this.llVideos = llVideos;
    this.tvVidCount = tvVidCount;
    this.tvLabelVideos = tvLabelVideos;
    this.vSeparator = vSeparator;
    this.rvChildStudy = rvChildStudy;
    this.rlNoMoreActivities = rlNoMoreActivities;
    this.rlMainItem = rlMainItem;
    this.mainCard = mainCard;
    this.lrStreakDetail = lrStreakDetail;
    this.tvContentCount = tvContentCount;
    this.lrNoaActivity = lrNoaActivity;
    this.tvStrk = tvStrk;
    this.cvViewMore1 = cvViewMore1;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStudyParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStudyParentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.item_study_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudyParentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.tvStartLearning;
      TextView tvStartLearning = ViewBindings.findChildViewById(rootView, id);
      if (tvStartLearning == null) {
        break missingId;
      }

      id = ViewIds.tvDay;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = ViewIds.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = ViewIds.llTests;
      TextView llTests = ViewBindings.findChildViewById(rootView, id);
      if (llTests == null) {
        break missingId;
      }

      id = ViewIds.tvTstCount;
      TextView tvTstCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTstCount == null) {
        break missingId;
      }

      id = ViewIds.tvLabelTests;
      TextView tvLabelTests = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelTests == null) {
        break missingId;
      }

      id = ViewIds.llDocuments;
      TextView llDocuments = ViewBindings.findChildViewById(rootView, id);
      if (llDocuments == null) {
        break missingId;
      }

      id = ViewIds.tvDocCount;
      TextView tvDocCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDocCount == null) {
        break missingId;
      }

      id = ViewIds.tvLabelDocuments;
      TextView tvLabelDocuments = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelDocuments == null) {
        break missingId;
      }

      id = ViewIds.llVideos;
      TextView llVideos = ViewBindings.findChildViewById(rootView, id);
      if (llVideos == null) {
        break missingId;
      }

      id = ViewIds.tvVidCount;
      TextView tvVidCount = ViewBindings.findChildViewById(rootView, id);
      if (tvVidCount == null) {
        break missingId;
      }

      id = ViewIds.tvLabelVideos;
      TextView tvLabelVideos = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelVideos == null) {
        break missingId;
      }

      id = ViewIds.vSeparator;
      View vSeparator = ViewBindings.findChildViewById(rootView, id);
      if (vSeparator == null) {
        break missingId;
      }

      id = ViewIds.rvChildStudy;
      RecyclerView rvChildStudy = ViewBindings.findChildViewById(rootView, id);
      if (rvChildStudy == null) {
        break missingId;
      }

      id = ViewIds.rlNoMoreActivities;
      RelativeLayout rlNoMoreActivities = ViewBindings.findChildViewById(rootView, id);
      if (rlNoMoreActivities == null) {
        break missingId;
      }

      id = ViewIds.rlMainItem;
      RelativeLayout rlMainItem = ViewBindings.findChildViewById(rootView, id);
      if (rlMainItem == null) {
        break missingId;
      }

      id = ViewIds.mainCard;
      View mainCard = ViewBindings.findChildViewById(rootView, id);
      if (mainCard == null) {
        break missingId;
      }

      id = ViewIds.lrStreakDetail;
      TextView lrStreakDetail = ViewBindings.findChildViewById(rootView, id);
      if (lrStreakDetail == null) {
        break missingId;
      }

      id = ViewIds.tvContentCount;
      TextView tvContentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvContentCount == null) {
        break missingId;
      }

      id = ViewIds.lrNoaActivity;
      View lrNoaActivity = ViewBindings.findChildViewById(rootView, id);
      if (lrNoaActivity == null) {
        break missingId;
      }

      id = ViewIds.tvStrk;
      TextView tvStrk = ViewBindings.findChildViewById(rootView, id);
      if (tvStrk == null) {
        break missingId;
      }

      id = ViewIds.cvViewMore1;
      CardView cvViewMore1 = ViewBindings.findChildViewById(rootView, id);
      if (cvViewMore1 == null) {
        break missingId;
      }

      id = R.id.root;
      View root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      return new ItemStudyParentBinding((LinearLayout) rootView, tvStartLearning, tvDay, tvDate, llTests, tvTstCount, tvLabelTests, llDocuments, tvDocCount, tvLabelDocuments, llVideos, tvVidCount, tvLabelVideos, vSeparator, rvChildStudy, rlNoMoreActivities, rlMainItem, mainCard, lrStreakDetail, tvContentCount, lrNoaActivity, tvStrk, cvViewMore1, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
