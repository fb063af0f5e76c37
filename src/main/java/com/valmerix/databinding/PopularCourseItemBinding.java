package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;

public final class PopularCourseItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCourseImage;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvCost;

  @NonNull
  public final LinearLayout llDocuments;

  @NonNull
  public final TextView tvDocumentCount;

  @NonNull
  public final TextView tvLabelDocuments;

  @NonNull
  public final LinearLayout llTests;

  @NonNull
  public final TextView tvTestCount;

  @NonNull
  public final TextView tvLabelTests;

  @NonNull
  public final LinearLayout llLecture;

  @NonNull
  public final TextView tvLectureCount;

  @NonNull
  public final TextView tvLabelLecture;

  @NonNull
  public final View mCardView;

  @NonNull
  public final CardView cardView;

  private PopularCourseItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCourseImage, @NonNull TextView tvTitle, @NonNull TextView tvCost, @NonNull LinearLayout llDocuments, @NonNull TextView tvDocumentCount, @NonNull TextView tvLabelDocuments, @NonNull LinearLayout llTests, @NonNull TextView tvTestCount, @NonNull TextView tvLabelTests, @NonNull LinearLayout llLecture, @NonNull TextView tvLectureCount, @NonNull TextView tvLabelLecture, @NonNull View mCardView, @NonNull CardView cardView) {
    this.rootView = rootView;
    this.ivCourseImage = ivCourseImage;
    this.tvTitle = tvTitle;
    this.tvCost = tvCost;
    this.llDocuments = llDocuments;
    this.tvDocumentCount = tvDocumentCount;
    this.tvLabelDocuments = tvLabelDocuments;
    this.llTests = llTests;
    this.tvTestCount = tvTestCount;
    this.tvLabelTests = tvLabelTests;
    this.llLecture = llLecture;
    this.tvLectureCount = tvLectureCount;
    this.tvLabelLecture = tvLabelLecture;
    this.mCardView = mCardView;
    this.cardView = cardView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopularCourseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopularCourseItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.popular_course_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopularCourseItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.ivCourseImage;
      ImageView ivCourseImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCourseImage == null) {
        break missingId;
      }

      id = ViewIds.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ViewIds.tvCost;
      TextView tvCost = ViewBindings.findChildViewById(rootView, id);
      if (tvCost == null) {
        break missingId;
      }

      id = ViewIds.llDocuments;
      LinearLayout llDocuments = ViewBindings.findChildViewById(rootView, id);
      if (llDocuments == null) {
        break missingId;
      }

      id = ViewIds.tvDocumentCount;
      TextView tvDocumentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDocumentCount == null) {
        break missingId;
      }

      id = ViewIds.tvLabelDocuments;
      TextView tvLabelDocuments = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelDocuments == null) {
        break missingId;
      }

      id = ViewIds.llTests;
      LinearLayout llTests = ViewBindings.findChildViewById(rootView, id);
      if (llTests == null) {
        break missingId;
      }

      id = ViewIds.tvTestCount;
      TextView tvTestCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTestCount == null) {
        break missingId;
      }

      id = ViewIds.tvLabelTests;
      TextView tvLabelTests = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelTests == null) {
        break missingId;
      }

      id = ViewIds.llLecture;
      LinearLayout llLecture = ViewBindings.findChildViewById(rootView, id);
      if (llLecture == null) {
        break missingId;
      }

      id = ViewIds.tvLectureCount;
      TextView tvLectureCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLectureCount == null) {
        break missingId;
      }

      id = ViewIds.tvLabelLecture;
      TextView tvLabelLecture = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelLecture == null) {
        break missingId;
      }

      id = ViewIds.mCardView;
      View mCardView = ViewBindings.findChildViewById(rootView, id);
      if (mCardView == null) {
        break missingId;
      }

      id = ViewIds.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      return new PopularCourseItemBinding((LinearLayout) rootView, ivCourseImage, tvTitle, tvCost, llDocuments, tvDocumentCount, tvLabelDocuments, llTests, tvTestCount, tvLabelTests, llLecture, tvLectureCount, tvLabelLecture, mCardView, cardView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
