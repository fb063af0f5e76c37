/*
 * Inflates the dialog_attempt_test layout and keeps typed references to its question, five answer
 * options, free-text answer, solution and control views. The static inflate method is the entry
 * point: it inflates the layout without a parent, looks up each required child by id, and either
 * passes them all to the constructor or throws an exception naming the first id it could not find.
 * The constructor only stores what it receives. getRoot hands back the inflated ScrollView so the
 * caller can place it on screen.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;
import com.valmerix.util.TapAwareLinearLayout;
import androidx.viewbinding.ViewBindings;
/**
 * Binding for the {@code dialog_attempt_test} layout.
 */
public final class DialogAttemptTestBinding implements ViewBinding {

  /**
   * The inflated layout's root. getRoot returns it, and inflate also stores this same object in
   * scrollView.
   */
  public final ScrollView rootScroll;

  /**
   * Holds the same view as rootScroll, because inflate casts the root itself rather than looking
   * up a child. Changes made through either field affect one ScrollView.
   */
  public final ScrollView scrollView;

  /**
   * Filled from the view found under the cvSkip id, whatever this field's name suggests.
   */
  public final CardView answerCard;

  public final EditText answerInput;

  public final View spaceView;

  public final TextView skipText;

  public final TextView checkText;

  public final LinearLayout answerContainer;

  public final LinearLayout solutionLayout;

  public final TextView correctAnswerText;

  public final LinearLayout optionsLayout;

  /**
   * Each option from A to E is bound as the same five views: a TapAwareLinearLayout row, a label,
   * a text, a status text and a WebView. Code that handles one option can therefore be repeated
   * letter by letter.
   */
  public final TapAwareLinearLayout optionALayout;

  public final TextView optionALabel;

  public final TextView optionAText;

  public final TextView optionAStatus;

  public final WebView optionAWeb;

  public final TapAwareLinearLayout optionBLayout;

  public final TextView optionBLabel;

  public final TextView optionBText;

  public final TextView optionBStatus;

  public final WebView optionBWeb;

  public final TapAwareLinearLayout optionCLayout;

  public final TextView optionCLabel;

  public final TextView optionCText;

  public final TextView optionCStatus;

  public final WebView optionCWeb;

  public final TapAwareLinearLayout optionDLayout;

  public final TextView optionDLabel;

  public final TextView optionDText;

  public final TextView optionDStatus;

  public final WebView optionDWeb;

  public final TapAwareLinearLayout optionELayout;

  public final TextView optionELabel;

  public final TextView optionEText;

  public final TextView optionEStatus;

  public final WebView optionEWeb;

  public final TextView difficultyText;

  public final WebView solutionWeb;

  public final TextView multipleMsgText;

  public final TextView questionText;

  public final WebView questionWeb;

  public final TextView seeMoreText;

  /**
   * The parameter order differs both from the field order and from the order in which inflate
   * finds the views. Many neighbouring parameters share a type, such as the long run of TextViews,
   * so a call that swaps two of them still compiles but binds the wrong view. Any caller must
   * follow this list exactly.
   */
  public DialogAttemptTestBinding(
      ScrollView rootScroll,
      CardView answerCard,
      EditText answerInput,
      LinearLayout answerContainer,
      TapAwareLinearLayout optionALayout,
      TapAwareLinearLayout optionBLayout,
      TapAwareLinearLayout optionCLayout,
      TapAwareLinearLayout optionDLayout,
      TapAwareLinearLayout optionELayout,
      LinearLayout optionsLayout,
      LinearLayout solutionLayout,
      ScrollView scrollView,
      View spaceView,
      TextView checkText,
      TextView correctAnswerText,
      TextView difficultyText,
      TextView multipleMsgText,
      TextView optionAText,
      TextView optionALabel,
      TextView optionAStatus,
      TextView optionBText,
      TextView optionBLabel,
      TextView optionBStatus,
      TextView optionCText,
      TextView optionCLabel,
      TextView optionCStatus,
      TextView optionDText,
      TextView optionDLabel,
      TextView optionDStatus,
      TextView optionEText,
      TextView optionELabel,
      TextView optionEStatus,
      TextView questionText,
      TextView seeMoreText,
      TextView skipText,
      WebView optionAWeb,
      WebView optionBWeb,
      WebView optionCWeb,
      WebView optionDWeb,
      WebView optionEWeb,
      WebView questionWeb,
      WebView solutionWeb) {
    // Each parameter goes into its same-named field without checks, so a null argument is stored
    // as it is. Only inflate guarantees that every view is present.
    this.rootScroll = rootScroll;
    this.scrollView = scrollView;
    this.answerCard = answerCard;
    this.answerInput = answerInput;
    this.spaceView = spaceView;
    this.skipText = skipText;
    this.checkText = checkText;
    this.answerContainer = answerContainer;
    this.solutionLayout = solutionLayout;
    this.correctAnswerText = correctAnswerText;
    this.optionsLayout = optionsLayout;
    this.optionALayout = optionALayout;
    this.optionALabel = optionALabel;
    this.optionAText = optionAText;
    this.optionAStatus = optionAStatus;
    this.optionAWeb = optionAWeb;
    this.optionBLayout = optionBLayout;
    this.optionBLabel = optionBLabel;
    this.optionBText = optionBText;
    this.optionBStatus = optionBStatus;
    this.optionBWeb = optionBWeb;
    this.optionCLayout = optionCLayout;
    this.optionCLabel = optionCLabel;
    this.optionCText = optionCText;
    this.optionCStatus = optionCStatus;
    this.optionCWeb = optionCWeb;
    this.optionDLayout = optionDLayout;
    this.optionDLabel = optionDLabel;
    this.optionDText = optionDText;
    this.optionDStatus = optionDStatus;
    this.optionDWeb = optionDWeb;
    this.optionELayout = optionELayout;
    this.optionELabel = optionELabel;
    this.optionEText = optionEText;
    this.optionEStatus = optionEStatus;
    this.optionEWeb = optionEWeb;
    this.difficultyText = difficultyText;
    this.solutionWeb = solutionWeb;
    this.multipleMsgText = multipleMsgText;
    this.questionText = questionText;
    this.questionWeb = questionWeb;
    this.seeMoreText = seeMoreText;
  }

  @Override
  public View getRoot() {
    // The root is the ScrollView that inflate created. Since it was inflated with no parent, it is
    // not attached anywhere until the caller adds it.
    return rootScroll;
  }

  /**
   * Inflates with a null parent and attachToRoot false. The returned root therefore has no parent
   * and no layout params from a container, and the caller must attach it.
   */
  public static DialogAttemptTestBinding inflate(LayoutInflater inflater) {
    View rootView = inflater.inflate(LayoutRes.dialog_attempt_test, null, false);
    // Holds the id currently being looked up. It is set before each lookup so that, when a check
    // breaks out of the block, the code after the block reports exactly the view that was missing.
    int id;
    // Leaving this block means a required view was not found; id names it.
    missingId: {
      // The lookups run in a fixed order and stop at the first null. If several views are missing,
      // only the first in this order is reported, starting with cvSkip.
      id = ViewIds.cvSkip;
      CardView answerCard = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (answerCard == null) {
        break missingId;
      }

      // Every lookup follows one pattern: set id, search under the root, and break out on null.
      // Adding a view means repeating all three steps, then adding a field, a constructor
      // parameter and an argument in the final call.
      id = ViewIds.etAnswer;
      EditText answerInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (answerInput == null) {
        break missingId;
      }

      id = ViewIds.llAnswer;
      LinearLayout answerContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (answerContainer == null) {
        break missingId;
      }

      id = ViewIds.llOptionALayout;
      TapAwareLinearLayout optionALayout = (TapAwareLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (optionALayout == null) {
        break missingId;
      }

      id = ViewIds.llOptionBLayout;
      TapAwareLinearLayout optionBLayout = (TapAwareLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (optionBLayout == null) {
        break missingId;
      }

      id = ViewIds.llOptionCLayout;
      TapAwareLinearLayout optionCLayout = (TapAwareLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (optionCLayout == null) {
        break missingId;
      }

      id = ViewIds.llOptionDLayout;
      TapAwareLinearLayout optionDLayout = (TapAwareLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (optionDLayout == null) {
        break missingId;
      }

      id = ViewIds.llOptionELayout;
      TapAwareLinearLayout optionELayout = (TapAwareLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (optionELayout == null) {
        break missingId;
      }

      // The container for all five options is looked up after the five option rows, so a missing
      // row is reported before a missing container.
      id = ViewIds.llOptionLayout;
      LinearLayout optionsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (optionsLayout == null) {
        break missingId;
      }

      id = ViewIds.llQuestionLayout;
      LinearLayout questionLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (questionLayout == null) {
        break missingId;
      }

      id = ViewIds.llSolution;
      LinearLayout solutionLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (solutionLayout == null) {
        break missingId;
      }

      // The root is cast, not searched for, so it needs no null check. If the layout's root is not
      // a ScrollView, this cast throws ClassCastException instead of the missing-view exception.
      ScrollView scrollView = (ScrollView) rootView;

      // Kept as a plain View, so a view of any type with this id satisfies the lookup.
      id = ViewIds.space;
      View spaceView = ViewBindings.findChildViewById(rootView, id);
      if (spaceView == null) {
        break missingId;
      }

      id = ViewIds.tvCheck;
      TextView checkText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (checkText == null) {
        break missingId;
      }

      id = ViewIds.tvCorrectAnswer;
      TextView correctAnswerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (correctAnswerText == null) {
        break missingId;
      }

      id = ViewIds.tvDifficultyLevel;
      TextView difficultyText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (difficultyText == null) {
        break missingId;
      }

      id = ViewIds.tvLabelCorrectAnswer;
      TextView labelCorrectAnswerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelCorrectAnswerText == null) {
        break missingId;
      }

      id = ViewIds.tvMultipleMsg;
      TextView multipleMsgText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (multipleMsgText == null) {
        break missingId;
      }

      // For each letter the text, label and status views are found in that order. A missing option
      // A view is therefore reported before any option B view.
      id = ViewIds.tvOptionA;
      TextView optionAText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (optionAText == null) {
        break missingId;
      }

      id = ViewIds.tvOptionALabel;
      TextView optionALabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (optionALabel == null) {
        break missingId;
      }

      id = ViewIds.tvOptionAStatus;
      TextView optionAStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (optionAStatus == null) {
        break missingId;
      }

      id = ViewIds.tvOptionB;
      TextView optionBText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (optionBText == null) {
        break missingId;
      }

      id = ViewIds.tvOptionBLabel;
      TextView optionBLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (optionBLabel == null) {
        break missingId;
      }

      id = ViewIds.tvOptionBStatus;
      TextView optionBStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (optionBStatus == null) {
        break missingId;
      }

      id = ViewIds.tvOptionC;
      TextView optionCText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (optionCText == null) {
        break missingId;
      }

      id = ViewIds.tvOptionCLabel;
      TextView optionCLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (optionCLabel == null) {
        break missingId;
      }

      id = ViewIds.tvOptionCStatus;
      TextView optionCStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (optionCStatus == null) {
        break missingId;
      }

      id = ViewIds.tvOptionD;
      TextView optionDText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (optionDText == null) {
        break missingId;
      }

      id = ViewIds.tvOptionDLabel;
      TextView optionDLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (optionDLabel == null) {
        break missingId;
      }

      id = ViewIds.tvOptionDStatus;
      TextView optionDStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (optionDStatus == null) {
        break missingId;
      }

      id = ViewIds.tvOptionE;
      TextView optionEText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (optionEText == null) {
        break missingId;
      }

      id = ViewIds.tvOptionELabel;
      TextView optionELabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (optionELabel == null) {
        break missingId;
      }

      id = ViewIds.tvOptionEStatus;
      TextView optionEStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (optionEStatus == null) {
        break missingId;
      }

      id = ViewIds.tvQuestion;
      TextView questionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (questionText == null) {
        break missingId;
      }

      id = ViewIds.tvSeeMore;
      TextView seeMoreText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (seeMoreText == null) {
        break missingId;
      }

      id = ViewIds.tvSkip;
      TextView skipText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (skipText == null) {
        break missingId;
      }

      // The WebViews are looked up after all the TextViews. A missing WebView is reported only if
      // every earlier view was found.
      id = ViewIds.wvOptionA;
      WebView optionAWeb = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (optionAWeb == null) {
        break missingId;
      }

      id = ViewIds.wvOptionB;
      WebView optionBWeb = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (optionBWeb == null) {
        break missingId;
      }

      id = ViewIds.wvOptionC;
      WebView optionCWeb = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (optionCWeb == null) {
        break missingId;
      }

      id = ViewIds.wvOptionD;
      WebView optionDWeb = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (optionDWeb == null) {
        break missingId;
      }

      id = ViewIds.wvOptionE;
      WebView optionEWeb = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (optionEWeb == null) {
        break missingId;
      }

      id = ViewIds.wvQuestion;
      WebView questionWeb = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (questionWeb == null) {
        break missingId;
      }

      id = ViewIds.wvSolution;
      WebView solutionWeb = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (solutionWeb == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so no argument here is null. rootView is cast
      // again for the first parameter and is also passed as scrollView, which gives both fields
      // the same object.
      return new DialogAttemptTestBinding((ScrollView) rootView, answerCard, answerInput,
          answerContainer, optionALayout, optionBLayout, optionCLayout, optionDLayout,
          optionELayout, optionsLayout, solutionLayout, scrollView, spaceView, checkText,
          correctAnswerText, difficultyText, multipleMsgText, optionAText, optionALabel,
          optionAStatus, optionBText, optionBLabel, optionBStatus, optionCText, optionCLabel,
          optionCStatus, optionDText, optionDLabel, optionDStatus, optionEText, optionELabel,
          optionEStatus, questionText, seeMoreText, skipText, optionAWeb, optionBWeb, optionCWeb,
          optionDWeb, optionEWeb, questionWeb, solutionWeb);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name for the message, and throws Resources.NotFoundException if the id has no name.
    String resourceName = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException whose message is "Missing required view with
    // ID: " followed by that resource name. Callers of inflate see this exception rather than a
    // null binding.
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
