/*
 * Wraps a layout with a RelativeLayout, CardView or ConstraintLayout root behind one set of
 * loosely typed fields, with viewKind deciding how getRoot casts groupOne. inflate builds the kind
 * 0 form. It checks five required children in a labeled block and breaks out at the first one that
 * is missing, so the error names that view. Because the fields are typed View, ViewGroup or
 * Object, callers cast them back according to the layout they asked for.
 */
package com.valmerix.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ItemCardBinding implements androidx.viewbinding.ViewBinding {
  // Which layout this binding wraps; decides the type of the root view.
  public final int viewKind;

  public final ViewGroup groupOne;

  public final View viewOne;

  public final View viewTwo;

  public final View viewThree;

  public final View viewFour;

  /**
   * Typed Object so either constructor can store its fifth argument here; inflate puts the
   * tvResultType TextView in it, so callers cast it back.
   */
  public final Object slot;

  public ItemCardBinding(ViewGroup groupOne, ViewGroup viewOne, View viewTwo, TextView viewThree,
      TextView slot, TextView viewFour, int viewKind) {
    this.viewKind = viewKind;
    this.groupOne = groupOne;
    this.viewOne = viewOne;
    this.viewTwo = viewTwo;
    this.viewThree = viewThree;
    this.slot = slot;
    this.viewFour = viewFour;
  }

  /**
   * A ViewGroup second argument cannot match ImageView, so inflate always reaches the first
   * constructor, not this one.
   */
  public ItemCardBinding(ViewGroup groupOne, ImageView viewTwo, View viewOne, View viewThree,
      Object slot, View viewFour, int viewKind) {
    this.viewKind = viewKind;
    this.groupOne = groupOne;
    this.viewTwo = viewTwo;
    this.viewOne = viewOne;
    this.viewThree = viewThree;
    this.slot = slot;
    this.viewFour = viewFour;
  }

  /**
   * Inflates the class leaderboard list: header, list, name, result type and test count.
   */
  public static ItemCardBinding inflate(android.view.LayoutInflater inflater) {
    View root = inflater.inflate(com.valmerix.LayoutRes.fragment_class_inner_leaderboard, null, false);
    int id;
    missingId: {
      id = com.valmerix.ViewIds.llHeader;
      // The target type is inferred from the variable, so a view that exists but is not a
      // ViewGroup throws ClassCastException here instead of the missing-view error.
      ViewGroup header = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (header == null) break missingId;
      id = com.valmerix.ViewIds.rvLeaderBoard;
      View list = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (list == null) break missingId;
      id = com.valmerix.ViewIds.tvName;
      TextView name = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (name == null) break missingId;
      id = com.valmerix.ViewIds.tvResultType;
      TextView resultType = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (resultType == null) break missingId;
      id = com.valmerix.ViewIds.tvTestCount;
      TextView testCount = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (testCount == null) break missingId;
      return new ItemCardBinding((RelativeLayout) root, header, list, name, resultType, testCount, 0);
    }
    // id holds the first id whose lookup returned null, because each check breaks out right after
    // its own assignment.
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
  }

  /**
   * Both branches cast alike; valid only when groupOne is a RelativeLayout.
   */
  public final RelativeLayout asRelativeLayout() {
    switch (viewKind) {
      case 0:
      default:
        return (RelativeLayout) groupOne;
      case 1:
        return (RelativeLayout) groupOne;
      }
  }

  @Override
  public final View getRoot() {
    // Kinds 0 and 1 give RelativeLayout, 2 gives CardView, and 3 or any other value gives
    // ConstraintLayout; inflate only creates kind 0.
    switch (viewKind) {
      case 0:
        return asRelativeLayout();
      case 1:
        return asRelativeLayout();
      case 2:
        return (CardView) groupOne;
      default:
      case 3:
        return (ConstraintLayout) groupOne;
    }
  }
}
