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

public final class ItemViewResultSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSectionName;

  @NonNull
  public final TextView tvAccuracy;

  @NonNull
  public final TextView tvPercentage;

  @NonNull
  public final TextView tvTimeTaken;

  @NonNull
  public final TextView tvSectionScore;

  @NonNull
  public final TextView tvCorrectPercentage;

  @NonNull
  public final TextView tvIncorrectPercentage;

  @NonNull
  public final TextView tvUnattemptedPercentage;

  private ItemViewResultSectionBinding(@NonNull LinearLayout rootView, @NonNull TextView tvSectionName, @NonNull TextView tvAccuracy, @NonNull TextView tvPercentage, @NonNull TextView tvTimeTaken, @NonNull TextView tvSectionScore, @NonNull TextView tvCorrectPercentage, @NonNull TextView tvIncorrectPercentage, @NonNull TextView tvUnattemptedPercentage) {
    this.rootView = rootView;
    this.tvSectionName = tvSectionName;
    this.tvAccuracy = tvAccuracy;
    this.tvPercentage = tvPercentage;
    this.tvTimeTaken = tvTimeTaken;
    this.tvSectionScore = tvSectionScore;
    this.tvCorrectPercentage = tvCorrectPercentage;
    this.tvIncorrectPercentage = tvIncorrectPercentage;
    this.tvUnattemptedPercentage = tvUnattemptedPercentage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewResultSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewResultSectionBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.item_view_result_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewResultSectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.tvSectionName;
      TextView tvSectionName = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionName == null) {
        break missingId;
      }

      id = ViewIds.tvAccuracy;
      TextView tvAccuracy = ViewBindings.findChildViewById(rootView, id);
      if (tvAccuracy == null) {
        break missingId;
      }

      id = ViewIds.tvPercentage;
      TextView tvPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentage == null) {
        break missingId;
      }

      id = ViewIds.tvTimeTaken;
      TextView tvTimeTaken = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTaken == null) {
        break missingId;
      }

      id = ViewIds.tvSectionScore;
      TextView tvSectionScore = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionScore == null) {
        break missingId;
      }

      id = ViewIds.tvCorrectPercentage;
      TextView tvCorrectPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvCorrectPercentage == null) {
        break missingId;
      }

      id = ViewIds.tvIncorrectPercentage;
      TextView tvIncorrectPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvIncorrectPercentage == null) {
        break missingId;
      }

      id = ViewIds.tvUnattemptedPercentage;
      TextView tvUnattemptedPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvUnattemptedPercentage == null) {
        break missingId;
      }

      return new ItemViewResultSectionBinding((LinearLayout) rootView, tvSectionName, tvAccuracy, tvPercentage, tvTimeTaken, tvSectionScore, tvCorrectPercentage, tvIncorrectPercentage, tvUnattemptedPercentage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
