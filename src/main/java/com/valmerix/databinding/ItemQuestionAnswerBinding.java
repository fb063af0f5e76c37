/*
 * Holds the views of one question-and-answer row as public final fields: text and web views for
 * the question and answer, user name and image views, and separator and button containers. The
 * constructor is the only way in. The caller looks up each view beforehand and passes it in
 * parameter order, and the constructor stores each one without checking it. getRoot returns the
 * LinearLayout given as the first argument.
 */
package com.valmerix.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Views of one class question/answer row; the adapter looks them up and hands them in.
 */
public final class ItemQuestionAnswerBinding implements ViewBinding {
  /**
   * Outermost view of the row. getRoot returns it, typed as LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View answerSeparator;

  @NonNull
  public final RoundedImageView ivMainUserImage;

  @NonNull
  public final ImageView ivUserImage;

  @NonNull
  public final LinearLayout llAllShare;

  @NonNull
  public final LinearLayout llAnswerUserLayout;

  @NonNull
  public final LinearLayout llButtonLayout;

  @NonNull
  public final LinearLayout llGroupChat;

  @NonNull
  public final CardView mCardView;

  @NonNull
  public final TextView tvAnswer;

  @NonNull
  public final TextView tvAnswerCount;

  @NonNull
  public final TextView tvMainUserName;

  @NonNull
  public final TextView tvPostDate;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvSeeMore;

  @NonNull
  public final TextView tvSeeMore2;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final View upvoteSeparator;

  @NonNull
  public final WebView wvAnswer;

  @NonNull
  public final WebView wvQuestion;

  /**
   * Copies each argument into the field of the same name and does nothing else. It does not check
   * whether the views belong to the same row or whether two arguments are the same view. Getting
   * the parameter order right is therefore the caller's job. A swap between two arguments of the
   * same type, such as tvSeeMore and tvSeeMore2 or wvAnswer and wvQuestion, still compiles but
   * wires the fields the wrong way round.
   */
  public ItemQuestionAnswerBinding(@NonNull LinearLayout rootView, @NonNull View answerSeparator, @NonNull RoundedImageView ivMainUserImage, @NonNull ImageView ivUserImage, @NonNull LinearLayout llAllShare, @NonNull LinearLayout llAnswerUserLayout, @NonNull LinearLayout llButtonLayout, @NonNull LinearLayout llGroupChat, @NonNull CardView mCardView, @NonNull TextView tvAnswer, @NonNull TextView tvAnswerCount, @NonNull TextView tvMainUserName, @NonNull TextView tvPostDate, @NonNull TextView tvQuestion, @NonNull TextView tvSeeMore, @NonNull TextView tvSeeMore2, @NonNull TextView tvUserName, @NonNull View upvoteSeparator, @NonNull WebView wvAnswer, @NonNull WebView wvQuestion) {
    this.rootView = rootView;
    this.answerSeparator = answerSeparator;
    this.ivMainUserImage = ivMainUserImage;
    this.ivUserImage = ivUserImage;
    this.llAllShare = llAllShare;
    this.llAnswerUserLayout = llAnswerUserLayout;
    this.llButtonLayout = llButtonLayout;
    this.llGroupChat = llGroupChat;
    this.mCardView = mCardView;
    this.tvAnswer = tvAnswer;
    this.tvAnswerCount = tvAnswerCount;
    this.tvMainUserName = tvMainUserName;
    this.tvPostDate = tvPostDate;
    this.tvQuestion = tvQuestion;
    this.tvSeeMore = tvSeeMore;
    this.tvSeeMore2 = tvSeeMore2;
    this.tvUserName = tvUserName;
    this.upvoteSeparator = upvoteSeparator;
    this.wvAnswer = wvAnswer;
    this.wvQuestion = wvQuestion;
  }

  /**
   * Returns the stored root. Narrowing the return type to LinearLayout lets callers use it without
   * a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
