/*
 * Wraps an already inflated LinearLayout, such as the one FragmentSearchContentBinding.bind finds
 * under ViewIds.placeholder, and resolves six placeholder children under it into fields. bind
 * checks the ids in a fixed order, exploreText first and loadingLayout last. It throws a
 * NullPointerException naming the first id not found; on success it passes every view to the
 * private constructor. With no inflate method, an instance only ever wraps a view inflated
 * elsewhere.
 */
package com.valmerix.databinding;

import com.valmerix.R;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmerix.ViewIds;

public final class FragmentSearchContentPlaceholderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View exploreText;

  @NonNull
  public final View tryAgainText;

  /**
   * A child found by id under rootView, distinct from rootView itself, which is what getRoot
   * returns.
   */
  @NonNull
  public final View rootLayout;

  @NonNull
  public final View noResultLayout;

  @NonNull
  public final TextView placeholderText;

  @NonNull
  public final View loadingLayout;

  private FragmentSearchContentPlaceholderBinding(@NonNull LinearLayout rootView, @NonNull View exploreText, @NonNull View tryAgainText, @NonNull View rootLayout, @NonNull View noResultLayout, @NonNull TextView placeholderText, @NonNull View loadingLayout) {
    this.rootView = rootView;
    this.exploreText = exploreText;
    this.tryAgainText = tryAgainText;
    this.rootLayout = rootLayout;
    this.noResultLayout = noResultLayout;
    this.placeholderText = placeholderText;
    this.loadingLayout = loadingLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchContentPlaceholderBinding bind(@NonNull View rootView) {
    int id;
    // Each break jumps past the return to the throw, with id still set to the lookup that failed.
    // Example: if only loadingLayout is absent, five lookups pass and the message names
    // R.id.loadingLayout.
    missingId: {
      id = R.id.exploreText;
      View exploreText = ViewBindings.findChildViewById(rootView, id);
      if (exploreText == null) {
        break missingId;
      }

      id = R.id.tryAgainText;
      View tryAgainText = ViewBindings.findChildViewById(rootView, id);
      if (tryAgainText == null) {
        break missingId;
      }

      id = ViewIds.rootLayout;
      View rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.noResultLayout;
      View noResultLayout = ViewBindings.findChildViewById(rootView, id);
      if (noResultLayout == null) {
        break missingId;
      }

      id = R.id.placeholderText;
      TextView placeholderText = ViewBindings.findChildViewById(rootView, id);
      if (placeholderText == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      View loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout; otherwise a ClassCastException is thrown,
      // but only after all six lookups have passed.
      return new FragmentSearchContentPlaceholderBinding((LinearLayout) rootView, exploreText, tryAgainText, rootLayout, noResultLayout, placeholderText, loadingLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
