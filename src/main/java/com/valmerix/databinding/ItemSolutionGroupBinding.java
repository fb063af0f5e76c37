/*
 * Binds the views of a solution-list row and can also create them. inflate builds the layout from
 * a resource and then hands the new root to bind. bind searches under that root for each required
 * child in a fixed order and fails on the first one that is absent. Once all are found, it passes
 * them with the root to the private constructor. The public constructor takes views found
 * elsewhere, reorders them into the private constructor's order and uses the root a second time as
 * rootLayout.
 */
package com.valmerix.databinding;

import com.valmerix.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;

public final class ItemSolutionGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView questionText;

  @NonNull
  public final View rowLayout;

  @NonNull
  public final TextView questionNumberText;

  @NonNull
  public final TextView levelText;

  @NonNull
  public final TextView timeTakenText;

  @NonNull
  public final TextView stateText;

  @NonNull
  public final ImageView markForReviewIcon;

  @NonNull
  public final View rootLayout;

  /**
   * Stores each argument in its field. It is reached only from bind and from the public
   * constructor, so every instance comes either from lookups that all succeeded or from views a
   * caller supplied.
   */
  private ItemSolutionGroupBinding(@NonNull LinearLayout rootView, @NonNull View separator, @NonNull TextView questionText, @NonNull View rowLayout, @NonNull TextView questionNumberText, @NonNull TextView levelText, @NonNull TextView timeTakenText, @NonNull TextView stateText, @NonNull ImageView markForReviewIcon, @NonNull View rootLayout) {
    this.rootView = rootView;
    this.separator = separator;
    this.questionText = questionText;
    this.rowLayout = rowLayout;
    this.questionNumberText = questionNumberText;
    this.levelText = levelText;
    this.timeTakenText = timeTakenText;
    this.stateText = stateText;
    this.markForReviewIcon = markForReviewIcon;
    this.rootLayout = rootLayout;
  }

  /**
   * Delegates to the private constructor after reordering the arguments into its field order.
   * rootView is passed twice, so both getRoot and the rootLayout field refer to the same
   * LinearLayout.
   */
  public ItemSolutionGroupBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrowDownIcon, @NonNull ImageView markForReviewIcon, @NonNull LinearLayout rowLayout, @NonNull TextView levelText, @NonNull TextView questionText, @NonNull TextView questionNumberText, @NonNull TextView stateText, @NonNull TextView timeTakenText, @NonNull View separator) {
    this(rootView, separator, questionText, rowLayout, questionNumberText, levelText, timeTakenText, stateText, markForReviewIcon, rootView);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSolutionGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching. The new row has no parent and
    // gets no layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSolutionGroupBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when the caller asks to attach. With true,
    // LayoutInflater would return the parent rather than the layout's own root, and bind would
    // then search the wrong view. Attaching is done separately just below.
    View root = inflater.inflate(LayoutRes.item_solution_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind must run after any addView, because it only reads the tree under root and does not
    // depend on whether root has a parent.
    return bind(root);
  }

  @NonNull
  public static ItemSolutionGroupBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. When a lookup fails and control breaks out of the
    // block, this variable still names the view that was missing.
    int id;
    // Each failed lookup breaks out of this labelled block to the error path below. Only when all
    // nine views are found does the method return from inside the block. Because the lookups run
    // in order, the first absent id is the one reported.
    missingId: {
      id = ViewIds.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.questionText;
      TextView questionText = ViewBindings.findChildViewById(rootView, id);
      if (questionText == null) {
        break missingId;
      }

      id = R.id.rowLayout;
      View rowLayout = ViewBindings.findChildViewById(rootView, id);
      if (rowLayout == null) {
        break missingId;
      }

      id = R.id.questionNumberText;
      TextView questionNumberText = ViewBindings.findChildViewById(rootView, id);
      if (questionNumberText == null) {
        break missingId;
      }

      id = R.id.levelText;
      TextView levelText = ViewBindings.findChildViewById(rootView, id);
      if (levelText == null) {
        break missingId;
      }

      id = R.id.timeTakenText;
      TextView timeTakenText = ViewBindings.findChildViewById(rootView, id);
      if (timeTakenText == null) {
        break missingId;
      }

      id = R.id.stateText;
      TextView stateText = ViewBindings.findChildViewById(rootView, id);
      if (stateText == null) {
        break missingId;
      }

      id = R.id.markForReviewIcon;
      ImageView markForReviewIcon = ViewBindings.findChildViewById(rootView, id);
      if (markForReviewIcon == null) {
        break missingId;
      }

      id = ViewIds.rootLayout;
      View rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      // Casts rootView to LinearLayout. A layout whose root is a different type passes every
      // lookup but throws ClassCastException here.
      return new ItemSolutionGroupBinding((LinearLayout) rootView, separator, questionText, rowLayout, questionNumberText, levelText, timeTakenText, stateText, markForReviewIcon, rootLayout);
    }
    // Turns the numeric id into its resource name, for example package:id/name, so the exception
    // message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
