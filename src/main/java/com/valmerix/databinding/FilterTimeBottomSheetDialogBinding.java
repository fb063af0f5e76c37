/*
 * Gives typed access to a bottom-sheet layout made of a RadioGroup and four RadioButtons named for
 * time ranges. inflate loads the layout and hands the root to bind. bind requires all five
 * children and throws a NullPointerException naming the first missing one.
 */
package com.valmerix.databinding;

import com.valmerix.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;

public final class FilterTimeBottomSheetDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup radioGroup;

  /**
   * Field names drop the underscores of the ids: radio7days is bound from R.id.radio_7days, and
   * the other three buttons follow the same pattern.
   */
  @NonNull
  public final RadioButton radio7days;

  @NonNull
  public final RadioButton radioYesterday;

  @NonNull
  public final RadioButton radio30days;

  @NonNull
  public final RadioButton radioAllTime;

  private FilterTimeBottomSheetDialogBinding(@NonNull LinearLayout rootView, @NonNull RadioGroup radioGroup, @NonNull RadioButton radio7days, @NonNull RadioButton radioYesterday, @NonNull RadioButton radio30days, @NonNull RadioButton radioAllTime) {
    this.rootView = rootView;
    this.radioGroup = radioGroup;
    this.radio7days = radio7days;
    this.radioYesterday = radioYesterday;
    this.radio30days = radio30days;
    this.radioAllTime = radioAllTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterTimeBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterTimeBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from returning parent, so bind receives the layout's own
    // root; layout parameters still come from parent when it is non-null.
    View root = inflater.inflate(LayoutRes.filter_time_bottom_sheet_dialog, parent, false);
    // attachToParent set to true with a null parent fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterTimeBottomSheetDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The group's id comes from ViewIds while the buttons' ids come from R.id; both are plain
      // int ids looked up the same way.
      id = ViewIds.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      // Each button is searched for under the root, not inside radioGroup, so bind does not
      // require the buttons to be children of the group.
      id = R.id.radio_7days;
      RadioButton radio7days = ViewBindings.findChildViewById(rootView, id);
      if (radio7days == null) {
        break missingId;
      }

      id = R.id.radio_yesterday;
      RadioButton radioYesterday = ViewBindings.findChildViewById(rootView, id);
      if (radioYesterday == null) {
        break missingId;
      }

      id = R.id.radio_30days;
      RadioButton radio30days = ViewBindings.findChildViewById(rootView, id);
      if (radio30days == null) {
        break missingId;
      }

      id = R.id.radio_all_time;
      RadioButton radioAllTime = ViewBindings.findChildViewById(rootView, id);
      if (radioAllTime == null) {
        break missingId;
      }

      return new FilterTimeBottomSheetDialogBinding((LinearLayout) rootView, radioGroup, radio7days, radioYesterday, radio30days, radioAllTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
