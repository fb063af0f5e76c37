/*
 * Binds the bottom_sheet_save_to_my_list layout. The inflate methods build the tree and hand its
 * root to bind, which finds two text views, okGotitBtn and showMySavedListBtn, under it and
 * returns them with the root in one final holder. Both children are required, and the first one
 * missing stops binding with an exception.
 */
package com.valmerix.databinding;

import com.valmerix.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;

public final class BottomSheetSaveToMyListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView okGotitBtn;

  @NonNull
  public final TextView showMySavedListBtn;

  private BottomSheetSaveToMyListBinding(@NonNull LinearLayout rootView, @NonNull TextView okGotitBtn, @NonNull TextView showMySavedListBtn) {
    this.rootView = rootView;
    this.okGotitBtn = okGotitBtn;
    this.showMySavedListBtn = showMySavedListBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetSaveToMyListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller adds getRoot to a container itself.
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
    // id always holds the id being searched, so on a break it names the missing view; okGotitBtn
    // is checked first.
    missingId: {
      id = ViewIds.okGotitBtn;
      TextView okGotitBtn = ViewBindings.findChildViewById(rootView, id);
      if (okGotitBtn == null) {
        break missingId;
      }

      id = R.id.showMySavedListBtn;
      TextView showMySavedListBtn = ViewBindings.findChildViewById(rootView, id);
      if (showMySavedListBtn == null) {
        break missingId;
      }

      return new BottomSheetSaveToMyListBinding((LinearLayout) rootView, okGotitBtn, showMySavedListBtn);
    }
    // getResourceName turns the int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
