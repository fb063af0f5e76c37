package com.valmerix.databinding;

import com.valmerix.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;

public final class ItemQuestionAnswerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View contentText;

  @NonNull
  public final TextView viewMoreText;

  @NonNull
  public final View tapTarget;

  @NonNull
  public final ConstraintLayout clickableView;

  @NonNull
  public final View actionView;

  @NonNull
  public final View descriptionText;

  @NonNull
  public final View readMoreView;

  private ItemQuestionAnswerBinding(@NonNull LinearLayout rootView, @NonNull View contentText, @NonNull TextView viewMoreText, @NonNull View tapTarget, @NonNull ConstraintLayout clickableView, @NonNull View actionView, @NonNull View descriptionText, @NonNull View readMoreView) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.viewMoreText = viewMoreText;
    this.tapTarget = tapTarget;
    this.clickableView = clickableView;
    this.actionView = actionView;
    this.descriptionText = descriptionText;
    this.readMoreView = readMoreView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestionAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionAnswerBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.item_question_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionAnswerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.contentText;
      View contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.viewMoreText;
      TextView viewMoreText = ViewBindings.findChildViewById(rootView, id);
      if (viewMoreText == null) {
        break missingId;
      }

      id = R.id.tapTarget;
      View tapTarget = ViewBindings.findChildViewById(rootView, id);
      if (tapTarget == null) {
        break missingId;
      }

      id = R.id.clickableView;
      ConstraintLayout clickableView = ViewBindings.findChildViewById(rootView, id);
      if (clickableView == null) {
        break missingId;
      }

      id = R.id.actionView;
      View actionView = ViewBindings.findChildViewById(rootView, id);
      if (actionView == null) {
        break missingId;
      }

      id = R.id.descriptionText;
      View descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.readMoreView;
      View readMoreView = ViewBindings.findChildViewById(rootView, id);
      if (readMoreView == null) {
        break missingId;
      }

      return new ItemQuestionAnswerBinding((LinearLayout) rootView, contentText, viewMoreText, tapTarget, clickableView, actionView, descriptionText, readMoreView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
