/*
 * One binding class serves three layouts, told apart by layoutVariant. inflate builds variant 2
 * from the item_view_insights layout, bind builds variant 0, and bindCategoryRow builds variant 1.
 * Each fills the same two slots, a TextView and a container View, and getRoot casts the shared
 * root according to the variant.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valmerix.LayoutRes;
import com.valmerix.R;
import com.valmerix.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class ItemViewInsightsBinding implements ViewBinding {
  // Tells which of the layouts sharing this binding class was bound.
  public final int layoutVariant;

  public final ViewGroup rootView;

  /**
   * The RecyclerView in variant 0, the RadioButton in variant 1, and the root layout itself in
   * variant 2; cast by layoutVariant before using it.
   */
  public final View container;

  /**
   * Holds tvTitle in variant 0 and tvInsight in variants 1 and 2.
   */
  public final TextView tvInsight;

  /**
   * Chosen by inflate, whose arguments (LinearLayout, LinearLayout, TextView, int) fit only this
   * parameter order.
   */
  public ItemViewInsightsBinding(ViewGroup rootView, View container, TextView tvInsight,
      int layoutVariant) {
    this.layoutVariant = layoutVariant;
    this.rootView = rootView;
    this.container = container;
    this.tvInsight = tvInsight;
  }

  /**
   * The TextView comes before the container here, so calls passing a TextView second resolve to
   * this constructor, as both bind and bindCategoryRow do.
   */
  public ItemViewInsightsBinding(ConstraintLayout rootView, TextView tvInsight, View container,
      int layoutVariant) {
    this.layoutVariant = layoutVariant;
    this.rootView = rootView;
    this.tvInsight = tvInsight;
    this.container = container;
  }

  /**
   * Valid only for variants 0 and 1; in variant 2 the root is a LinearLayout, and this cast throws
   * ClassCastException.
   */
  public final ConstraintLayout getConstraintRoot() {
    return (ConstraintLayout) rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Only 2 is treated as a LinearLayout root; every other value goes through getConstraintRoot.
    switch (layoutVariant) {
      case 2:
        return (LinearLayout) rootView;
      default:
        return getConstraintRoot();
    }
  }

  @NonNull
  public static ItemViewInsightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable RecyclerView parent) {
    // parent only supplies layout params because attachToRoot is false, and it may be null.
    View root = inflater.inflate(LayoutRes.item_view_insights, parent, false);
    // Cast before any lookup, so a root of another type fails with ClassCastException ahead of the
    // missing-view check.
    LinearLayout rootLayout = (LinearLayout) root;

    int id;
    missingId: {
      id = ViewIds.tvInsight;
      TextView tvInsight = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvInsight == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as the container.
      return new ItemViewInsightsBinding(rootLayout, rootLayout, tvInsight, 2);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Binds the category filter sheet: a ConstraintLayout root with its title and the category list
   * as container.
   */
  @NonNull
  public static ItemViewInsightsBinding bind(@NonNull View root) {
    int id;
    missingId: {
      id = ViewIds.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvTitle == null) {
        break missingId;
      }
      id = ViewIds.rvCategory;
      // The list found here becomes the container slot and tvTitle becomes tvInsight; a missing
      // tvTitle is reported before rvCategory is searched.
      RecyclerView rvCategory = (RecyclerView) ViewBindings.findChildViewById(root, id);
      if (rvCategory == null) {
        break missingId;
      }
      return new ItemViewInsightsBinding((ConstraintLayout) root, tvTitle, rvCategory, 0);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Binds one category row: a ConstraintLayout root with the category name and its check button as
   * container.
   */
  @NonNull
  public static ItemViewInsightsBinding bindCategoryRow(@NonNull View root) {
    int id;
    missingId: {
      id = ViewIds.tvInsight;
      TextView tvInsight = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvInsight == null) {
        break missingId;
      }
      id = R.id.layout;
      RadioButton layout = (RadioButton) ViewBindings.findChildViewById(root, id);
      if (layout == null) {
        break missingId;
      }
      return new ItemViewInsightsBinding((ConstraintLayout) root, tvInsight, (View) layout, 1);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
