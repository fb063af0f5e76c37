/*
 * Binds a LinearLayout-rooted layout to five child views: the rvUpNext list, two up-next text
 * views, and the layRating and layShare containers. bind resolves each child by id in a fixed
 * order and stops at the first one that is absent, so any binding it returns holds all five. The
 * constructor only stores what bind found.
 */
package com.valmerix.databinding;

import com.valmerix.R;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmerix.ViewIds;

public final class LayContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvUpNext;

  @NonNull
  public final TextView tvUpNextSeeAll;

  @NonNull
  public final TextView tvUpNextHeader;

  @NonNull
  public final LinearLayout layRating;

  @NonNull
  public final LinearLayout layShare;

  private LayContentBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvUpNext, @NonNull TextView tvUpNextSeeAll, @NonNull TextView tvUpNextHeader, @NonNull LinearLayout layRating, @NonNull LinearLayout layShare) {
    this.rootView = rootView;
    this.rvUpNext = rvUpNext;
    this.tvUpNextSeeAll = tvUpNextSeeAll;
    this.tvUpNextHeader = tvUpNextHeader;
    this.layRating = layRating;
    this.layShare = layShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayContentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so when a break leaves this block, id names the first
    // missing view. For example, if rvUpNext is found but tvUpNextSeeAll is not, the message names
    // tvUpNextSeeAll and the last three are never looked up.
    missingId: {
      id = R.id.rvUpNext;
      RecyclerView rvUpNext = ViewBindings.findChildViewById(rootView, id);
      if (rvUpNext == null) {
        break missingId;
      }

      id = R.id.tvUpNextSeeAll;
      TextView tvUpNextSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (tvUpNextSeeAll == null) {
        break missingId;
      }

      id = R.id.tvUpNextHeader;
      TextView tvUpNextHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvUpNextHeader == null) {
        break missingId;
      }

      id = R.id.layRating;
      LinearLayout layRating = ViewBindings.findChildViewById(rootView, id);
      if (layRating == null) {
        break missingId;
      }

      id = R.id.layShare;
      LinearLayout layShare = ViewBindings.findChildViewById(rootView, id);
      if (layShare == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after every child is found. A root of another type
      // that has all five children therefore fails here with ClassCastException rather than with
      // the missing-view message.
      return new LayContentBinding((LinearLayout) rootView, rvUpNext, tvUpNextSeeAll, tvUpNextHeader, layRating, layShare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
