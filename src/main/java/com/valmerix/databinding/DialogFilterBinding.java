/*
 * Binds the dialog_filter layout's four RadioButtons and two plain Views to fields. The inflate
 * overloads create the layout and hand its root to bind, and bind fails fast with a
 * NullPointerException naming the first id it cannot find. The lookup order is radioTwo, radioOne,
 * radioFour, extraOptionsLayout, extraOptionsDivider, radioThree. A returned binding holds all six
 * views plus the LinearLayout root.
 */
package com.valmerix.databinding;

import com.valmerix.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;

public final class DialogFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton radioTwo;

  @NonNull
  public final RadioButton radioOne;

  @NonNull
  public final RadioButton radioFour;

  /**
   * extraOptionsLayout and extraOptionsDivider are bound as plain View, so only View methods such
   * as setVisibility are available without a cast.
   */
  @NonNull
  public final View extraOptionsLayout;

  @NonNull
  public final View extraOptionsDivider;

  @NonNull
  public final RadioButton radioThree;

  /**
   * Private; instances come only from bind after all six lookups succeed.
   */
  private DialogFilterBinding(@NonNull LinearLayout rootView, @NonNull RadioButton radioTwo, @NonNull RadioButton radioOne, @NonNull RadioButton radioFour, @NonNull View extraOptionsLayout, @NonNull View extraOptionsDivider, @NonNull RadioButton radioThree) {
    this.rootView = rootView;
    this.radioTwo = radioTwo;
    this.radioOne = radioOne;
    this.radioFour = radioFour;
    this.extraOptionsLayout = extraOptionsLayout;
    this.extraOptionsDivider = extraOptionsDivider;
    this.radioThree = radioThree;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFilterBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // No attaching during inflation; a non-null parent only supplies layout params, and it must be
    // non-null if attachToParent is true.
    View root = inflater.inflate(LayoutRes.dialog_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFilterBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null. For example, if radioOne and radioThree are both missing,
    // radioTwo is found, the break happens at radioOne, and the message names radioOne because
    // radioThree is checked last.
    missingId: {
      id = R.id.radioTwo;
      RadioButton radioTwo = ViewBindings.findChildViewById(rootView, id);
      if (radioTwo == null) {
        break missingId;
      }

      id = R.id.radioOne;
      RadioButton radioOne = ViewBindings.findChildViewById(rootView, id);
      if (radioOne == null) {
        break missingId;
      }

      id = R.id.radioFour;
      RadioButton radioFour = ViewBindings.findChildViewById(rootView, id);
      if (radioFour == null) {
        break missingId;
      }

      // The View-typed ids accept any widget type, so only their absence, never their class, stops
      // the binding.
      id = R.id.extraOptionsLayout;
      View extraOptionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (extraOptionsLayout == null) {
        break missingId;
      }

      id = R.id.extraOptionsDivider;
      View extraOptionsDivider = ViewBindings.findChildViewById(rootView, id);
      if (extraOptionsDivider == null) {
        break missingId;
      }

      id = R.id.radioThree;
      RadioButton radioThree = ViewBindings.findChildViewById(rootView, id);
      if (radioThree == null) {
        break missingId;
      }

      return new DialogFilterBinding((LinearLayout) rootView, radioTwo, radioOne, radioFour, extraOptionsLayout, extraOptionsDivider, radioThree);
    }
    // getResourceName gives the full resource name for the message, or throws
    // Resources.NotFoundException when the id has none.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
