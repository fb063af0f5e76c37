/*
 * Inflates the video list screen and exposes its header, scroll container, empty-state panel,
 * course list and viewed and not-viewed labels. inflate finds each child by id inside a nested
 * chain, wrapping the empty-state view with NoDataOptionsBinding.bind on the way. It returns the
 * binding only when all six are present; otherwise it throws a NullPointerException naming the
 * first missing id. getRoot returns the RelativeLayout root.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;
import androidx.viewbinding.ViewBindings;
public final class FragmentVideoBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final NestedScrollView mScroll;

  /**
   * A nested binding over the empty-state view, so its own child views are reached through this
   * field.
   */
  @NonNull
  public final NoDataOptionsBinding nodataView;

  @NonNull
  public final RecyclerView rvCourseContents;

  @NonNull
  public final TextView tvNotViewed;

  @NonNull
  public final TextView tvViewed;

  public FragmentVideoBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llHeader,
      @NonNull NestedScrollView mScroll, @NonNull NoDataOptionsBinding nodataView,
      @NonNull RecyclerView rvCourseContents, @NonNull TextView tvNotViewed,
      @NonNull TextView tvViewed) {
    this.rootView = rootView;
    this.llHeader = llHeader;
    this.mScroll = mScroll;
    this.nodataView = nodataView;
    this.rvCourseContents = rvCourseContents;
    this.tvNotViewed = tvNotViewed;
    this.tvViewed = tvViewed;
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and attachToRoot is false, so the root comes back unattached for the
    // caller to place.
    View view = inflater.inflate(LayoutRes.fragment_video, null, false);
    // Lookup order decides which id is reported when several are missing: with both mScroll and
    // tvViewed absent, the error names mScroll.
    int id = ViewIds.llHeader;
    LinearLayout llHeader = (LinearLayout) ViewBindings.findChildViewById(view, id);
    if (llHeader != null) {
      id = ViewIds.mScroll;
      NestedScrollView mScroll = (NestedScrollView) ViewBindings.findChildViewById(view, id);
      if (mScroll != null) {
        id = ViewIds.nodataView;
        View nodataView = ViewBindings.findChildViewById(view, id);
        if (nodataView != null) {
          // Wrapped immediately after being found, ahead of the checks on rvCourseContents,
          // tvNotViewed and tvViewed.
          NoDataOptionsBinding binding_nodataView = NoDataOptionsBinding.bind(nodataView);
          id = ViewIds.rvCourseContents;
          RecyclerView rvCourseContents = (RecyclerView) ViewBindings.findChildViewById(view, id);
          if (rvCourseContents != null) {
            id = ViewIds.tvNotViewed;
            TextView tvNotViewed = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvNotViewed != null) {
              id = ViewIds.tvViewed;
              TextView tvViewed = (TextView) ViewBindings.findChildViewById(view, id);
              if (tvViewed != null) {
                // The root is cast to RelativeLayout only at this point, after every lookup has
                // succeeded.
                return new FragmentVideoBinding((RelativeLayout) view, llHeader, mScroll,
                    binding_nodataView, rvCourseContents, tvNotViewed, tvViewed);
              }
            }
          }
        }
      }
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
