package com.valmerix.databinding;

import com.valmerix.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;

public final class BottomSheetSaveToMyListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View okGotitBtn;

  @NonNull
  public final TextView referralMessageTitleText;

  @NonNull
  public final View shareCodeTwoText;

  @NonNull
  public final TextView inviteCodeText;

  @NonNull
  public final TextView referralMessageText;

  @NonNull
  public final TextView referralMessageOneText;

  @NonNull
  public final TextView referralMessageTwoText;

  @NonNull
  public final TextView referralMessageThreeText;

  @NonNull
  public final View shareCodeLayout;

  @NonNull
  public final View referLayout;

  @NonNull
  public final CardView cvBackground;

  @NonNull
  public final ImageView ivGiftIng;

  @NonNull
  public final TextView tvHeading;

  @NonNull
  public final TextView tvSubHeading;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final View spaceView;

  @NonNull
  public final View optionsLayout;

  @NonNull
  public final View multipleMsgText;

  @NonNull
  public final View answerInput;

  @NonNull
  public final WebView questionWeb;

  @NonNull
  public final WebView questionText;

  @NonNull
  public final TextView tvMoreQuestion;

  @NonNull
  public final TextView optionAText;

  @NonNull
  public final WebView optionAWeb;

  @NonNull
  public final TextView optionBText;

  @NonNull
  public final WebView optionBWeb;

  @NonNull
  public final TextView optionCText;

  @NonNull
  public final WebView optionCWeb;

  @NonNull
  public final View optionCLayout;

  @NonNull
  public final TextView optionDText;

  @NonNull
  public final WebView optionDWeb;

  @NonNull
  public final View optionDLayout;

  @NonNull
  public final TextView optionEText;

  @NonNull
  public final WebView optionEWeb;

  @NonNull
  public final View optionELayout;

  @NonNull
  public final View optionALayout;

  @NonNull
  public final View optionBLayout;

  @NonNull
  public final View answerCard;

  @NonNull
  public final TextView correctAnswerText;

  private BottomSheetSaveToMyListBinding(@NonNull LinearLayout rootView, @NonNull View okGotitBtn, @NonNull TextView referralMessageTitleText, @NonNull View shareCodeTwoText, @NonNull TextView inviteCodeText, @NonNull TextView referralMessageText, @NonNull TextView referralMessageOneText, @NonNull TextView referralMessageTwoText, @NonNull TextView referralMessageThreeText, @NonNull View shareCodeLayout, @NonNull View referLayout, @NonNull CardView cvBackground, @NonNull ImageView ivGiftIng, @NonNull TextView tvHeading, @NonNull TextView tvSubHeading, @NonNull TextView tvContinue, @NonNull View spaceView, @NonNull View optionsLayout, @NonNull View multipleMsgText, @NonNull View answerInput, @NonNull WebView questionWeb, @NonNull WebView questionText, @NonNull TextView tvMoreQuestion, @NonNull TextView optionAText, @NonNull WebView optionAWeb, @NonNull TextView optionBText, @NonNull WebView optionBWeb, @NonNull TextView optionCText, @NonNull WebView optionCWeb, @NonNull View optionCLayout, @NonNull TextView optionDText, @NonNull WebView optionDWeb, @NonNull View optionDLayout, @NonNull TextView optionEText, @NonNull WebView optionEWeb, @NonNull View optionELayout, @NonNull View optionALayout, @NonNull View optionBLayout, @NonNull View answerCard, @NonNull TextView correctAnswerText) {
    this.rootView = rootView;
    this.okGotitBtn = okGotitBtn;
    this.referralMessageTitleText = referralMessageTitleText;
    this.shareCodeTwoText = shareCodeTwoText;
    this.inviteCodeText = inviteCodeText;
    this.referralMessageText = referralMessageText;
    this.referralMessageOneText = referralMessageOneText;
    this.referralMessageTwoText = referralMessageTwoText;
    this.referralMessageThreeText = referralMessageThreeText;
    this.shareCodeLayout = shareCodeLayout;
    this.referLayout = referLayout;
    this.cvBackground = cvBackground;
    this.ivGiftIng = ivGiftIng;
    this.tvHeading = tvHeading;
    this.tvSubHeading = tvSubHeading;
    this.tvContinue = tvContinue;
    this.spaceView = spaceView;
    this.optionsLayout = optionsLayout;
    this.multipleMsgText = multipleMsgText;
    this.answerInput = answerInput;
    this.questionWeb = questionWeb;
    this.questionText = questionText;
    this.tvMoreQuestion = tvMoreQuestion;
    this.optionAText = optionAText;
    this.optionAWeb = optionAWeb;
    this.optionBText = optionBText;
    this.optionBWeb = optionBWeb;
    this.optionCText = optionCText;
    this.optionCWeb = optionCWeb;
    this.optionCLayout = optionCLayout;
    this.optionDText = optionDText;
    this.optionDWeb = optionDWeb;
    this.optionDLayout = optionDLayout;
    this.optionEText = optionEText;
    this.optionEWeb = optionEWeb;
    this.optionELayout = optionELayout;
    this.optionALayout = optionALayout;
    this.optionBLayout = optionBLayout;
    this.answerCard = answerCard;
    this.correctAnswerText = correctAnswerText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetSaveToMyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetSaveToMyListBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.bottom_sheet_save_to_my_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetSaveToMyListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.okGotitBtn;
      View okGotitBtn = ViewBindings.findChildViewById(rootView, id);
      if (okGotitBtn == null) {
        break missingId;
      }

      id = R.id.referralMessageTitleText;
      TextView referralMessageTitleText = ViewBindings.findChildViewById(rootView, id);
      if (referralMessageTitleText == null) {
        break missingId;
      }

      id = R.id.shareCodeTwoText;
      View shareCodeTwoText = ViewBindings.findChildViewById(rootView, id);
      if (shareCodeTwoText == null) {
        break missingId;
      }

      id = R.id.inviteCodeText;
      TextView inviteCodeText = ViewBindings.findChildViewById(rootView, id);
      if (inviteCodeText == null) {
        break missingId;
      }

      id = R.id.referralMessageText;
      TextView referralMessageText = ViewBindings.findChildViewById(rootView, id);
      if (referralMessageText == null) {
        break missingId;
      }

      id = R.id.referralMessageOneText;
      TextView referralMessageOneText = ViewBindings.findChildViewById(rootView, id);
      if (referralMessageOneText == null) {
        break missingId;
      }

      id = R.id.referralMessageTwoText;
      TextView referralMessageTwoText = ViewBindings.findChildViewById(rootView, id);
      if (referralMessageTwoText == null) {
        break missingId;
      }

      id = R.id.referralMessageThreeText;
      TextView referralMessageThreeText = ViewBindings.findChildViewById(rootView, id);
      if (referralMessageThreeText == null) {
        break missingId;
      }

      id = R.id.shareCodeLayout;
      View shareCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareCodeLayout == null) {
        break missingId;
      }

      id = R.id.referLayout;
      View referLayout = ViewBindings.findChildViewById(rootView, id);
      if (referLayout == null) {
        break missingId;
      }

      id = ViewIds.cvBackground;
      CardView cvBackground = ViewBindings.findChildViewById(rootView, id);
      if (cvBackground == null) {
        break missingId;
      }

      id = ViewIds.ivGiftIng;
      ImageView ivGiftIng = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftIng == null) {
        break missingId;
      }

      id = ViewIds.tvHeading;
      TextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = ViewIds.tvSubHeading;
      TextView tvSubHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvSubHeading == null) {
        break missingId;
      }

      id = ViewIds.tvContinue;
      TextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.spaceView;
      View spaceView = ViewBindings.findChildViewById(rootView, id);
      if (spaceView == null) {
        break missingId;
      }

      id = R.id.optionsLayout;
      View optionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionsLayout == null) {
        break missingId;
      }

      id = R.id.multipleMsgText;
      View multipleMsgText = ViewBindings.findChildViewById(rootView, id);
      if (multipleMsgText == null) {
        break missingId;
      }

      id = R.id.answerInput;
      View answerInput = ViewBindings.findChildViewById(rootView, id);
      if (answerInput == null) {
        break missingId;
      }

      id = R.id.questionWeb;
      WebView questionWeb = ViewBindings.findChildViewById(rootView, id);
      if (questionWeb == null) {
        break missingId;
      }

      id = R.id.questionText;
      WebView questionText = ViewBindings.findChildViewById(rootView, id);
      if (questionText == null) {
        break missingId;
      }

      id = R.id.tvMoreQuestion;
      TextView tvMoreQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreQuestion == null) {
        break missingId;
      }

      id = R.id.optionAText;
      TextView optionAText = ViewBindings.findChildViewById(rootView, id);
      if (optionAText == null) {
        break missingId;
      }

      id = R.id.optionAWeb;
      WebView optionAWeb = ViewBindings.findChildViewById(rootView, id);
      if (optionAWeb == null) {
        break missingId;
      }

      id = R.id.optionBText;
      TextView optionBText = ViewBindings.findChildViewById(rootView, id);
      if (optionBText == null) {
        break missingId;
      }

      id = R.id.optionBWeb;
      WebView optionBWeb = ViewBindings.findChildViewById(rootView, id);
      if (optionBWeb == null) {
        break missingId;
      }

      id = R.id.optionCText;
      TextView optionCText = ViewBindings.findChildViewById(rootView, id);
      if (optionCText == null) {
        break missingId;
      }

      id = R.id.optionCWeb;
      WebView optionCWeb = ViewBindings.findChildViewById(rootView, id);
      if (optionCWeb == null) {
        break missingId;
      }

      id = R.id.optionCLayout;
      View optionCLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionCLayout == null) {
        break missingId;
      }

      id = R.id.optionDText;
      TextView optionDText = ViewBindings.findChildViewById(rootView, id);
      if (optionDText == null) {
        break missingId;
      }

      id = R.id.optionDWeb;
      WebView optionDWeb = ViewBindings.findChildViewById(rootView, id);
      if (optionDWeb == null) {
        break missingId;
      }

      id = R.id.optionDLayout;
      View optionDLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionDLayout == null) {
        break missingId;
      }

      id = R.id.optionEText;
      TextView optionEText = ViewBindings.findChildViewById(rootView, id);
      if (optionEText == null) {
        break missingId;
      }

      id = R.id.optionEWeb;
      WebView optionEWeb = ViewBindings.findChildViewById(rootView, id);
      if (optionEWeb == null) {
        break missingId;
      }

      id = R.id.optionELayout;
      View optionELayout = ViewBindings.findChildViewById(rootView, id);
      if (optionELayout == null) {
        break missingId;
      }

      id = R.id.optionALayout;
      View optionALayout = ViewBindings.findChildViewById(rootView, id);
      if (optionALayout == null) {
        break missingId;
      }

      id = R.id.optionBLayout;
      View optionBLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionBLayout == null) {
        break missingId;
      }

      id = R.id.answerCard;
      View answerCard = ViewBindings.findChildViewById(rootView, id);
      if (answerCard == null) {
        break missingId;
      }

      id = R.id.correctAnswerText;
      TextView correctAnswerText = ViewBindings.findChildViewById(rootView, id);
      if (correctAnswerText == null) {
        break missingId;
      }

      return new BottomSheetSaveToMyListBinding((LinearLayout) rootView, okGotitBtn, referralMessageTitleText, shareCodeTwoText, inviteCodeText, referralMessageText, referralMessageOneText, referralMessageTwoText, referralMessageThreeText, shareCodeLayout, referLayout, cvBackground, ivGiftIng, tvHeading, tvSubHeading, tvContinue, spaceView, optionsLayout, multipleMsgText, answerInput, questionWeb, questionText, tvMoreQuestion, optionAText, optionAWeb, optionBText, optionBWeb, optionCText, optionCWeb, optionCLayout, optionDText, optionDWeb, optionDLayout, optionEText, optionEWeb, optionELayout, optionALayout, optionBLayout, answerCard, correctAnswerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
