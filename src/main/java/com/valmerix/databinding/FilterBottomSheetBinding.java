/*
 * Inflates the filter bottom sheet layout without a parent, requires a list view and a title text
 * inside its LinearLayout root, and keeps them with the root for the caller. The only factory,
 * inflate, always sets variant 0, and getRoot returns the root whatever the variant is.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;
import androidx.viewbinding.ViewBindings;
public final class FilterBottomSheetBinding implements ViewBinding {
  // Selects which layout this binding holds.
  public final int variant;

  public final LinearLayout rootView;

  /**
   * Declared as ViewGroup although inflate stores a ListView here, so list-specific calls need a
   * cast.
   */
  public final ViewGroup lvList;

  public final TextView tvTitle;

  public static FilterBottomSheetBinding inflate(LayoutInflater inflater) {
    View rootView = inflater.inflate(LayoutRes.layout_filter_bottom_sheet, null, false);
    int id;
    missingId: {
      id = ViewIds.lvList;
      ListView lvList = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (lvList == null) {
        break missingId;
      }

      id = ViewIds.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A missing lvList or tvTitle jumps past this return, and the id left from the failed lookup
      // names the view in the exception.
      return new FilterBottomSheetBinding((LinearLayout) rootView, lvList, tvTitle, 0);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public FilterBottomSheetBinding(LinearLayout rootView, ViewGroup lvList, TextView tvTitle,
      int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.lvList = lvList;
    this.tvTitle = tvTitle;
  }

  @Override
  public final View getRoot() {
    int variant = this.variant;
    LinearLayout rootView = this.rootView;
    switch (variant) {
      default:
        return rootView;
    }
  }

}
