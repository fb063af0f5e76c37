/*
 * Holds a root view group, two child views and an arbitrary content object, tagged with
 * layoutType; only the constructor sets them and nothing here looks views up. getRoot casts
 * rootView to RelativeLayout for types 0 and 1 through getRelativeRoot, and to LinearLayout for
 * every other type. The caller must therefore pass a root that matches the type it chooses.
 */
package com.valmerix.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public final class RelativeLayoutBinding implements androidx.viewbinding.ViewBinding {
  // Which layout filled the fields; 0 and 1 have a RelativeLayout root, others a LinearLayout.
  public final int layoutType;

  public final ViewGroup rootView;

  public final View childView;

  /**
   * Typed Object, so readers must cast it themselves; no method here reads it.
   */
  public final Object content;

  public final View siblingView;

  public final RelativeLayout getRelativeRoot() {
    int type = layoutType;
    ViewGroup root = this.rootView;
    switch (type) {
      case 0:
        return (RelativeLayout) root;
      default:
        return (RelativeLayout) root;
    }
  }

  @Override
  public final View getRoot() {
    switch (layoutType) {
      case 0:
        return getRelativeRoot();
      case 1:
        return getRelativeRoot();
      default:
        return (LinearLayout) rootView;
    }
  }

  public RelativeLayoutBinding(int layoutType, View childView, View siblingView,
      ViewGroup rootView, Object content) {
    this.layoutType = layoutType;
    this.rootView = rootView;
    this.childView = childView;
    this.content = content;
    this.siblingView = siblingView;
  }
}
