/*
 * Binds the dialog_seven_day_challenge layout to final fields: three option containers typed as
 * plain View, three CheckBoxes and two Buttons, under a LinearLayout root. inflate loads the
 * layout from LayoutRes and passes the root to bind. bind checks the containers first, then the
 * checkboxes, then the buttons, breaking out at the first id it cannot find. It returns a fully
 * populated binding or throws, never a partial one.
 */
package com.valmerix.databinding;

import com.valmerix.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;

public final class DialogSevenDayChallengeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is typed as View, so its lookup accepts any widget at that id and can fail only by
   * absence, not by type.
   */
  @NonNull
  public final View firstOptionLayout;

  @NonNull
  public final View secondOptionLayout;

  @NonNull
  public final View thirdOptionLayout;

  /**
   * This is assigned as a CheckBox, so the layout must place a CheckBox or a subclass at this id,
   * or bind throws ClassCastException.
   */
  @NonNull
  public final CheckBox firstOptionRadio;

  @NonNull
  public final CheckBox secondOptionRadio;

  @NonNull
  public final CheckBox thirdOptionRadio;

  /**
   * Both buttons are assigned as Button, so a non-Button view at either id fails in bind with
   * ClassCastException.
   */
  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnContinue;

  private DialogSevenDayChallengeBinding(@NonNull LinearLayout rootView, @NonNull View firstOptionLayout, @NonNull View secondOptionLayout, @NonNull View thirdOptionLayout, @NonNull CheckBox firstOptionRadio, @NonNull CheckBox secondOptionRadio, @NonNull CheckBox thirdOptionRadio, @NonNull Button btnClose, @NonNull Button btnContinue) {
    this.rootView = rootView;
    this.firstOptionLayout = firstOptionLayout;
    this.secondOptionLayout = secondOptionLayout;
    this.thirdOptionLayout = thirdOptionLayout;
    this.firstOptionRadio = firstOptionRadio;
    this.secondOptionRadio = secondOptionRadio;
    this.thirdOptionRadio = thirdOptionRadio;
    this.btnClose = btnClose;
    this.btnContinue = btnContinue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSevenDayChallengeBinding inflate(@NonNull LayoutInflater inflater) {
    // This delegates with a null parent and false, so the root is returned unattached and without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSevenDayChallengeBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // false is passed so this returns the layout's own root, which bind requires. The attach, if
    // requested, happens on the next lines.
    View root = inflater.inflate(LayoutRes.dialog_seven_day_challenge, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSevenDayChallengeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and id keeps the last one tried. For example, if both
    // firstOptionRadio and btnClose are absent, the break happens at firstOptionRadio and only
    // that id is reported.
    missingId: {
      id = R.id.firstOptionLayout;
      View firstOptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstOptionLayout == null) {
        break missingId;
      }

      id = R.id.secondOptionLayout;
      View secondOptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondOptionLayout == null) {
        break missingId;
      }

      id = R.id.thirdOptionLayout;
      View thirdOptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdOptionLayout == null) {
        break missingId;
      }

      id = R.id.firstOptionRadio;
      CheckBox firstOptionRadio = ViewBindings.findChildViewById(rootView, id);
      if (firstOptionRadio == null) {
        break missingId;
      }

      id = R.id.secondOptionRadio;
      CheckBox secondOptionRadio = ViewBindings.findChildViewById(rootView, id);
      if (secondOptionRadio == null) {
        break missingId;
      }

      id = R.id.thirdOptionRadio;
      CheckBox thirdOptionRadio = ViewBindings.findChildViewById(rootView, id);
      if (thirdOptionRadio == null) {
        break missingId;
      }

      id = R.id.btnClose;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      // This is the last lookup. Only btnContinue's id comes from ViewIds here, and the others
      // come from R.id.
      id = ViewIds.btnContinue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout. All eight children are non-null at this
      // point.
      return new DialogSevenDayChallengeBinding((LinearLayout) rootView, firstOptionLayout, secondOptionLayout, thirdOptionLayout, firstOptionRadio, secondOptionRadio, thirdOptionRadio, btnClose, btnContinue);
    }
    // This is reached only after a break. id is the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
