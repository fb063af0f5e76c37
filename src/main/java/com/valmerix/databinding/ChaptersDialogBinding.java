package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;
import androidx.viewbinding.ViewBindings;
/**
 * Multi-variant binding for:
 *  - 0: dialog_chapters             -> single RecyclerView (ID rvChapters). Root is LinearLayout.
 *  - 1: an existing view            -> single RecyclerView (ID rvCategoryFilter). Root is LinearLayout.
 *  - 2: playstore_thankyou_feedback -> single TextView (ID tvThankYou). Root is ConstraintLayout.
 */
public final class ChaptersDialogBinding implements ViewBinding {
  // Root view (typed differently depending on which layout was inflated)
  public final ViewGroup recyclerContainer;

  /**
   * The single bound child view: a RecyclerView or a TextView, depending on the variant.
   */
  public final View rootView;

  /**
   * 0 and 1 have a LinearLayout container, 2 a ConstraintLayout; getRoot relies on this pairing.
   */
  public final int layoutVariant;

  /* ---------------- Public static factory helpers ---------------- */

  /**
   * Inflate the dialog_chapters layout.
   */
  @NonNull
  public static ChaptersDialogBinding inflateChapters(@NonNull LayoutInflater inflater) {
    // Not attached to a parent; the caller owns placing the root.
    View root = inflater.inflate(LayoutRes.dialog_chapters, null, false);
    int id = ViewIds.rvChapters;
    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(root, id);
    if (recyclerView == null) {
      throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
    // Variant 0 requires a LinearLayout root, or the cast throws ClassCastException.
    return new ChaptersDialogBinding(0, recyclerView, (LinearLayout) root);
  }

  /**
   * Inflate the playstore_thankyou_feedback layout (single TextView).
   */
  @NonNull
  public static ChaptersDialogBinding inflateThankYou(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(LayoutRes.playstore_thankyou_feedback, null, false);
    int id = ViewIds.tvThankYou;
    TextView tv = (TextView) ViewBindings.findChildViewById(root, id);
    if (tv == null) {
      throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
    // Variant 2 is the only one whose container is a ConstraintLayout.
    return new ChaptersDialogBinding(2, tv, (ConstraintLayout) root);
  }

  /**
   * Binds an existing LinearLayout that holds the rvCategoryFilter RecyclerView.
   * Throws NPE if the view is missing.
   */
  @NonNull
  public static ChaptersDialogBinding bind(@NonNull View root) {
    // Unlike the inflate helpers, this binds a view that already exists, so nothing is inflated
    // here.
    int id2 = ViewIds.rvCategoryFilter;
    RecyclerView single = (RecyclerView) ViewBindings.findChildViewById(root, id2);
    if (single != null) {
      // Variant 1 shares the LinearLayout root type with variant 0.
      return new ChaptersDialogBinding(1, single, (LinearLayout) root);
    }

    throw new NullPointerException("Missing required view with ID: " +
            root.getResources().getResourceName(id2));
  }

  /* ---------------- Constructor & accessors ---------------- */

  public ChaptersDialogBinding(int layoutVariant, View rootView, ViewGroup recyclerContainer) {
    this.layoutVariant = layoutVariant;
    this.recyclerContainer = recyclerContainer;
    this.rootView = rootView;
  }

  /**
   * Root accessor for layouts that use a LinearLayout as root.
   */
  @NonNull
  public LinearLayout getRootLinearLayout() {
    // Every variant is cast to LinearLayout; calling this for variant 2 throws.
    switch (layoutVariant) {
      case 0: // dialog_chapters
        return (LinearLayout) recyclerContainer;
      default:
        return (LinearLayout) recyclerContainer;
    }
  }

  @Override
  @NonNull
  public View getRoot() {
    // Any value outside 0 and 1 is treated as the ConstraintLayout form.
    switch (layoutVariant) {
      case 0: // dialog_chapters (root linear)
        return getRootLinearLayout();
      case 1: // rvCategoryFilter (root linear)
        return getRootLinearLayout();
      default: // playstore thankyou (constraint)
        return (ConstraintLayout) recyclerContainer;
    }
  }
}
