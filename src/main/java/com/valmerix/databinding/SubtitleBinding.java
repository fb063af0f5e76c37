/*
 * Binds three subtitle texts beneath a root that is either a CardView or a ConstraintLayout, with
 * variant recording which. bind looks up the children of an existing root and requires a title
 * view that it does not keep. It then returns a variant 0 binding or throws naming the first
 * missing ID. getRoot casts rootView back to the type its variant implies.
 */
package com.valmerix.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valmerix.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class SubtitleBinding implements ViewBinding {
  // Selects which of the layouts sharing this class the binding holds
  public final int variant;

  public final ViewGroup rootView;

  public final TextView tvSubtitle1;

  public final TextView tvSubtitle2;

  public final TextView tvSubtitle3;

  public SubtitleBinding(CardView rootView, TextView tvSubtitle1, TextView tvSubtitle2,
      TextView tvSubtitle3) {
    variant = 1;
    this.rootView = rootView;
    this.tvSubtitle1 = tvSubtitle1;
    this.tvSubtitle2 = tvSubtitle2;
    this.tvSubtitle3 = tvSubtitle3;
  }

  /**
   * Lookups stop at the first null and break out with id set to the missing ID; tvTitle is checked
   * last and only for presence.
   */
  public static SubtitleBinding bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.tvSubtitle1;
      TextView tvSubtitle1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle1 == null) {
        break missingId;
      }

      id = ViewIds.tvSubtitle2;
      TextView tvSubtitle2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle2 == null) {
        break missingId;
      }

      id = ViewIds.tvSubtitle3;
      TextView tvSubtitle3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle3 == null) {
        break missingId;
      }

      id = ViewIds.tvTitle;
      if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      // The ConstraintLayout cast selects the variant 0 constructor; a root of another type throws
      // ClassCastException.
      return new SubtitleBinding((ConstraintLayout) rootView, tvSubtitle1, tvSubtitle2, tvSubtitle3
      );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public final View getRoot() {
    int currentVariant = variant;
    ViewGroup root = this.rootView;
    // Variant 0 yields a ConstraintLayout and any other value a CardView, matching the root types
    // the two constructors take.
    switch (currentVariant) {
      case 0:
        return (ConstraintLayout) root;
      default:
        return (CardView) root;
    }
  }

  public SubtitleBinding(ConstraintLayout rootView, TextView tvSubtitle1, TextView tvSubtitle2,
      TextView tvSubtitle3) {
    variant = 0;
    this.rootView = rootView;
    this.tvSubtitle1 = tvSubtitle1;
    this.tvSubtitle2 = tvSubtitle2;
    this.tvSubtitle3 = tvSubtitle3;
  }
}
