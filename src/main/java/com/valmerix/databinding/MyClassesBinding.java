package com.valmerix.databinding;

import com.valmerix.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;

public final class MyClassesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View rootLayout;

  @NonNull
  public final View rootCard;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View extraButton;

  @NonNull
  public final TextView couponCodeText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView stepOneText;

  @NonNull
  public final TextView stepTwoText;

  @NonNull
  public final TextView stepThreeText;

  @NonNull
  public final View primaryButton;

  @NonNull
  public final View secondaryButton;

  @NonNull
  public final RecyclerView buyTogetherList;

  @NonNull
  public final View viewAllBuyTogetherText;

  @NonNull
  public final View buyTogetherLayout;

  private MyClassesBinding(@NonNull LinearLayout rootView, @NonNull View rootLayout, @NonNull View rootCard, @NonNull TextView titleText, @NonNull View extraButton, @NonNull TextView couponCodeText, @NonNull TextView descriptionText, @NonNull TextView stepOneText, @NonNull TextView stepTwoText, @NonNull TextView stepThreeText, @NonNull View primaryButton, @NonNull View secondaryButton, @NonNull RecyclerView buyTogetherList, @NonNull View viewAllBuyTogetherText, @NonNull View buyTogetherLayout) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.rootCard = rootCard;
    this.titleText = titleText;
    this.extraButton = extraButton;
    this.couponCodeText = couponCodeText;
    this.descriptionText = descriptionText;
    this.stepOneText = stepOneText;
    this.stepTwoText = stepTwoText;
    this.stepThreeText = stepThreeText;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.buyTogetherList = buyTogetherList;
    this.viewAllBuyTogetherText = viewAllBuyTogetherText;
    this.buyTogetherLayout = buyTogetherLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyClassesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyClassesBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.my_classes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyClassesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.rootLayout;
      View rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.rootCard;
      View rootCard = ViewBindings.findChildViewById(rootView, id);
      if (rootCard == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.extraButton;
      View extraButton = ViewBindings.findChildViewById(rootView, id);
      if (extraButton == null) {
        break missingId;
      }

      id = R.id.couponCodeText;
      TextView couponCodeText = ViewBindings.findChildViewById(rootView, id);
      if (couponCodeText == null) {
        break missingId;
      }

      id = R.id.descriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.stepOneText;
      TextView stepOneText = ViewBindings.findChildViewById(rootView, id);
      if (stepOneText == null) {
        break missingId;
      }

      id = R.id.stepTwoText;
      TextView stepTwoText = ViewBindings.findChildViewById(rootView, id);
      if (stepTwoText == null) {
        break missingId;
      }

      id = R.id.stepThreeText;
      TextView stepThreeText = ViewBindings.findChildViewById(rootView, id);
      if (stepThreeText == null) {
        break missingId;
      }

      id = R.id.primaryButton;
      View primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.secondaryButton;
      View secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.buyTogetherList;
      RecyclerView buyTogetherList = ViewBindings.findChildViewById(rootView, id);
      if (buyTogetherList == null) {
        break missingId;
      }

      id = R.id.viewAllBuyTogetherText;
      View viewAllBuyTogetherText = ViewBindings.findChildViewById(rootView, id);
      if (viewAllBuyTogetherText == null) {
        break missingId;
      }

      id = R.id.buyTogetherLayout;
      View buyTogetherLayout = ViewBindings.findChildViewById(rootView, id);
      if (buyTogetherLayout == null) {
        break missingId;
      }

      return new MyClassesBinding((LinearLayout) rootView, rootLayout, rootCard, titleText, extraButton, couponCodeText, descriptionText, stepOneText, stepTwoText, stepThreeText, primaryButton, secondaryButton, buyTogetherList, viewAllBuyTogetherText, buyTogetherLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
