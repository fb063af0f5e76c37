/*
 * Gives typed access to every view of a flash-card layout: a content web view, last-page buttons,
 * a question area, five options A to E, a check button, and answer and solution areas. inflate
 * loads the layout and passes its root to bind. bind looks up thirty-eight required children in a
 * fixed order, using ids from ViewIds, and calls the private constructor with them in that same
 * order. A missing child fails binding with a NullPointerException naming its id, so a layout
 * change that drops or renames any of these views breaks every caller of bind.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;
import com.valmerix.util.TapAwareLinearLayout;

public final class FlashCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * One of eight WebViews here; each must be a WebView in the layout, or its assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final WebView wvTextImageData;

  @NonNull
  public final LinearLayout llLastPageBtn;

  /**
   * Held as a plain View, like viewAgainTv, backToCourseTv and space, so callers get only View
   * members such as visibility and click listeners without casting.
   */
  @NonNull
  public final View unlockFlashCardTv;

  @NonNull
  public final View viewAgainTv;

  @NonNull
  public final View backToCourseTv;

  @NonNull
  public final LinearLayout llMain;

  /**
   * Bound as any View with this id; bind only needs some view with that id to exist.
   */
  @NonNull
  public final View space;

  @NonNull
  public final LinearLayout llOneTimeButtonLayout;

  @NonNull
  public final LinearLayout llOptionLayout;

  @NonNull
  public final TextView tvMultipleMsg;

  @NonNull
  public final EditText etAnswer;

  @NonNull
  public final LinearLayout llSolution;

  @NonNull
  public final LinearLayout llAnswer;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final WebView wvQuestion;

  /**
   * Each of the five options uses the same four views: a TapAwareLinearLayout container, a
   * TextView, a WebView and, further down, a label TextView. Adding an option therefore needs a
   * field, a constructor parameter, an assignment and a lookup for each of the four.
   */
  @NonNull
  public final TapAwareLinearLayout llOptionALayout;

  @NonNull
  public final TextView tvOptionA;

  @NonNull
  public final WebView wvOptionA;

  @NonNull
  public final TapAwareLinearLayout llOptionBLayout;

  @NonNull
  public final TextView tvOptionB;

  @NonNull
  public final WebView wvOptionB;

  @NonNull
  public final TapAwareLinearLayout llOptionCLayout;

  @NonNull
  public final TextView tvOptionC;

  @NonNull
  public final WebView wvOptionC;

  @NonNull
  public final TapAwareLinearLayout llOptionDLayout;

  @NonNull
  public final TextView tvOptionD;

  @NonNull
  public final WebView wvOptionD;

  @NonNull
  public final TapAwareLinearLayout llOptionELayout;

  @NonNull
  public final TextView tvOptionE;

  @NonNull
  public final WebView wvOptionE;

  /**
   * Bound as Button, so the child with this id must be a Button or a subclass of it.
   */
  @NonNull
  public final Button btnCheck;

  /**
   * The A to E labels are looked up after btnCheck, so a missing label is only reported once every
   * option container, text and web view has been found.
   */
  @NonNull
  public final TextView tvOptionALabel;

  @NonNull
  public final TextView tvOptionBLabel;

  @NonNull
  public final TextView tvOptionCLabel;

  @NonNull
  public final TextView tvOptionDLabel;

  @NonNull
  public final TextView tvOptionELabel;

  @NonNull
  public final WebView wvSolution;

  @NonNull
  public final TextView tvAnswer;

  /**
   * The thirty-nine parameters include many of the same type. bind's argument list must match this
   * order position by position: swapping two TextViews or two WebViews still compiles but binds
   * fields to the wrong views.
   */
  private FlashCardBinding(@NonNull LinearLayout rootView, @NonNull WebView wvTextImageData, @NonNull LinearLayout llLastPageBtn, @NonNull View unlockFlashCardTv, @NonNull View viewAgainTv, @NonNull View backToCourseTv, @NonNull LinearLayout llMain, @NonNull View space, @NonNull LinearLayout llOneTimeButtonLayout, @NonNull LinearLayout llOptionLayout, @NonNull TextView tvMultipleMsg, @NonNull EditText etAnswer, @NonNull LinearLayout llSolution, @NonNull LinearLayout llAnswer, @NonNull TextView tvQuestion, @NonNull WebView wvQuestion, @NonNull TapAwareLinearLayout llOptionALayout, @NonNull TextView tvOptionA, @NonNull WebView wvOptionA, @NonNull TapAwareLinearLayout llOptionBLayout, @NonNull TextView tvOptionB, @NonNull WebView wvOptionB, @NonNull TapAwareLinearLayout llOptionCLayout, @NonNull TextView tvOptionC, @NonNull WebView wvOptionC, @NonNull TapAwareLinearLayout llOptionDLayout, @NonNull TextView tvOptionD, @NonNull WebView wvOptionD, @NonNull TapAwareLinearLayout llOptionELayout, @NonNull TextView tvOptionE, @NonNull WebView wvOptionE, @NonNull Button btnCheck, @NonNull TextView tvOptionALabel, @NonNull TextView tvOptionBLabel, @NonNull TextView tvOptionCLabel, @NonNull TextView tvOptionDLabel, @NonNull TextView tvOptionELabel, @NonNull WebView wvSolution, @NonNull TextView tvAnswer) {
    this.rootView = rootView;
    this.wvTextImageData = wvTextImageData;
    this.llLastPageBtn = llLastPageBtn;
    this.unlockFlashCardTv = unlockFlashCardTv;
    this.viewAgainTv = viewAgainTv;
    this.backToCourseTv = backToCourseTv;
    this.llMain = llMain;
    this.space = space;
    this.llOneTimeButtonLayout = llOneTimeButtonLayout;
    this.llOptionLayout = llOptionLayout;
    this.tvMultipleMsg = tvMultipleMsg;
    this.etAnswer = etAnswer;
    this.llSolution = llSolution;
    this.llAnswer = llAnswer;
    this.tvQuestion = tvQuestion;
    this.wvQuestion = wvQuestion;
    this.llOptionALayout = llOptionALayout;
    this.tvOptionA = tvOptionA;
    this.wvOptionA = wvOptionA;
    this.llOptionBLayout = llOptionBLayout;
    this.tvOptionB = tvOptionB;
    this.wvOptionB = wvOptionB;
    this.llOptionCLayout = llOptionCLayout;
    this.tvOptionC = tvOptionC;
    this.wvOptionC = wvOptionC;
    this.llOptionDLayout = llOptionDLayout;
    this.tvOptionD = tvOptionD;
    this.wvOptionD = wvOptionD;
    this.llOptionELayout = llOptionELayout;
    this.tvOptionE = tvOptionE;
    this.wvOptionE = wvOptionE;
    this.btnCheck = btnCheck;
    this.tvOptionALabel = tvOptionALabel;
    this.tvOptionBLabel = tvOptionBLabel;
    this.tvOptionCLabel = tvOptionCLabel;
    this.tvOptionDLabel = tvOptionDLabel;
    this.tvOptionELabel = tvOptionELabel;
    this.wvSolution = wvSolution;
    this.tvAnswer = tvAnswer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlashCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlashCardBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root for bind; parent, when
    // non-null, only supplies layout parameters here.
    View root = inflater.inflate(LayoutRes.flash_card, parent, false);
    // A true attachToParent needs a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlashCardBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so when a break leaves the block, id names the view that was not
    // found.
    missingId: {
      id = ViewIds.wvTextImageData;
      WebView wvTextImageData = ViewBindings.findChildViewById(rootView, id);
      if (wvTextImageData == null) {
        break missingId;
      }

      id = ViewIds.llLastPageBtn;
      LinearLayout llLastPageBtn = ViewBindings.findChildViewById(rootView, id);
      if (llLastPageBtn == null) {
        break missingId;
      }

      // Looked up as View too, so any view type is accepted under this id.
      id = ViewIds.unlockFlashCardTv;
      View unlockFlashCardTv = ViewBindings.findChildViewById(rootView, id);
      if (unlockFlashCardTv == null) {
        break missingId;
      }

      id = ViewIds.viewAgainTv;
      View viewAgainTv = ViewBindings.findChildViewById(rootView, id);
      if (viewAgainTv == null) {
        break missingId;
      }

      id = ViewIds.backToCourseTv;
      View backToCourseTv = ViewBindings.findChildViewById(rootView, id);
      if (backToCourseTv == null) {
        break missingId;
      }

      id = ViewIds.llMain;
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = ViewIds.space;
      View space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = ViewIds.llOneTimeButtonLayout;
      LinearLayout llOneTimeButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (llOneTimeButtonLayout == null) {
        break missingId;
      }

      id = ViewIds.llOptionLayout;
      LinearLayout llOptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (llOptionLayout == null) {
        break missingId;
      }

      id = ViewIds.tvMultipleMsg;
      TextView tvMultipleMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMultipleMsg == null) {
        break missingId;
      }

      id = ViewIds.etAnswer;
      EditText etAnswer = ViewBindings.findChildViewById(rootView, id);
      if (etAnswer == null) {
        break missingId;
      }

      id = ViewIds.llSolution;
      LinearLayout llSolution = ViewBindings.findChildViewById(rootView, id);
      if (llSolution == null) {
        break missingId;
      }

      id = ViewIds.llAnswer;
      LinearLayout llAnswer = ViewBindings.findChildViewById(rootView, id);
      if (llAnswer == null) {
        break missingId;
      }

      id = ViewIds.tvQuestion;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = ViewIds.wvQuestion;
      WebView wvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (wvQuestion == null) {
        break missingId;
      }

      // The option containers must be TapAwareLinearLayout in the layout; a plain LinearLayout
      // with this id throws ClassCastException on assignment.
      id = ViewIds.llOptionALayout;
      TapAwareLinearLayout llOptionALayout = ViewBindings.findChildViewById(rootView, id);
      if (llOptionALayout == null) {
        break missingId;
      }

      id = ViewIds.tvOptionA;
      TextView tvOptionA = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionA == null) {
        break missingId;
      }

      // Worked case: if the layout has llOptionALayout and tvOptionA but no wvOptionA, the block
      // breaks here with id equal to ViewIds.wvOptionA, and none of the B to E lookups run.
      id = ViewIds.wvOptionA;
      WebView wvOptionA = ViewBindings.findChildViewById(rootView, id);
      if (wvOptionA == null) {
        break missingId;
      }

      id = ViewIds.llOptionBLayout;
      TapAwareLinearLayout llOptionBLayout = ViewBindings.findChildViewById(rootView, id);
      if (llOptionBLayout == null) {
        break missingId;
      }

      id = ViewIds.tvOptionB;
      TextView tvOptionB = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionB == null) {
        break missingId;
      }

      id = ViewIds.wvOptionB;
      WebView wvOptionB = ViewBindings.findChildViewById(rootView, id);
      if (wvOptionB == null) {
        break missingId;
      }

      id = ViewIds.llOptionCLayout;
      TapAwareLinearLayout llOptionCLayout = ViewBindings.findChildViewById(rootView, id);
      if (llOptionCLayout == null) {
        break missingId;
      }

      id = ViewIds.tvOptionC;
      TextView tvOptionC = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionC == null) {
        break missingId;
      }

      id = ViewIds.wvOptionC;
      WebView wvOptionC = ViewBindings.findChildViewById(rootView, id);
      if (wvOptionC == null) {
        break missingId;
      }

      id = ViewIds.llOptionDLayout;
      TapAwareLinearLayout llOptionDLayout = ViewBindings.findChildViewById(rootView, id);
      if (llOptionDLayout == null) {
        break missingId;
      }

      id = ViewIds.tvOptionD;
      TextView tvOptionD = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionD == null) {
        break missingId;
      }

      id = ViewIds.wvOptionD;
      WebView wvOptionD = ViewBindings.findChildViewById(rootView, id);
      if (wvOptionD == null) {
        break missingId;
      }

      id = ViewIds.llOptionELayout;
      TapAwareLinearLayout llOptionELayout = ViewBindings.findChildViewById(rootView, id);
      if (llOptionELayout == null) {
        break missingId;
      }

      id = ViewIds.tvOptionE;
      TextView tvOptionE = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionE == null) {
        break missingId;
      }

      id = ViewIds.wvOptionE;
      WebView wvOptionE = ViewBindings.findChildViewById(rootView, id);
      if (wvOptionE == null) {
        break missingId;
      }

      id = ViewIds.btnCheck;
      Button btnCheck = ViewBindings.findChildViewById(rootView, id);
      if (btnCheck == null) {
        break missingId;
      }

      id = ViewIds.tvOptionALabel;
      TextView tvOptionALabel = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionALabel == null) {
        break missingId;
      }

      id = ViewIds.tvOptionBLabel;
      TextView tvOptionBLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionBLabel == null) {
        break missingId;
      }

      id = ViewIds.tvOptionCLabel;
      TextView tvOptionCLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionCLabel == null) {
        break missingId;
      }

      id = ViewIds.tvOptionDLabel;
      TextView tvOptionDLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionDLabel == null) {
        break missingId;
      }

      id = ViewIds.tvOptionELabel;
      TextView tvOptionELabel = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionELabel == null) {
        break missingId;
      }

      // wvSolution and tvAnswer are the last two lookups, checked only after every other view is
      // found.
      id = ViewIds.wvSolution;
      WebView wvSolution = ViewBindings.findChildViewById(rootView, id);
      if (wvSolution == null) {
        break missingId;
      }

      id = ViewIds.tvAnswer;
      TextView tvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer == null) {
        break missingId;
      }

      // Every child reference here is non-null by the checks above; only the LinearLayout cast of
      // the root can still fail.
      return new FlashCardBinding((LinearLayout) rootView, wvTextImageData, llLastPageBtn, unlockFlashCardTv, viewAgainTv, backToCourseTv, llMain, space, llOneTimeButtonLayout, llOptionLayout, tvMultipleMsg, etAnswer, llSolution, llAnswer, tvQuestion, wvQuestion, llOptionALayout, tvOptionA, wvOptionA, llOptionBLayout, tvOptionB, wvOptionB, llOptionCLayout, tvOptionC, wvOptionC, llOptionDLayout, tvOptionD, wvOptionD, llOptionELayout, tvOptionE, wvOptionE, btnCheck, tvOptionALabel, tvOptionBLabel, tvOptionCLabel, tvOptionDLabel, tvOptionELabel, wvSolution, tvAnswer);
    }
    // getResourceName turns the failing int id into its full resource name, in package:type/entry
    // form, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
