/*
 * Binds an inflated LinearLayout root to three required children: a container, a header TextView
 * and a RecyclerView. bind checks them in that order and throws on the first one it cannot find,
 * so a returned instance always holds all three.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmerix.R;

public final class ImageStripLayoutDocsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout docsContainer;

  @NonNull
  public final TextView tvDocsHeader;

  @NonNull
  public final RecyclerView rvDocs;

  private ImageStripLayoutDocsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout docsContainer, @NonNull TextView tvDocsHeader, @NonNull RecyclerView rvDocs) {
    this.rootView = rootView;
    this.docsContainer = docsContainer;
    this.tvDocsHeader = tvDocsHeader;
    this.rvDocs = rvDocs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageStripLayoutDocsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById searches only below the root. An id placed on the root view itself would
      // therefore count as missing here.
      id = R.id.docsContainer;
      LinearLayout docsContainer = ViewBindings.findChildViewById(rootView, id);
      if (docsContainer == null) {
        break missingId;
      }

      id = R.id.tvDocsHeader;
      TextView tvDocsHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvDocsHeader == null) {
        break missingId;
      }

      id = R.id.rvDocs;
      RecyclerView rvDocs = ViewBindings.findChildViewById(rootView, id);
      if (rvDocs == null) {
        break missingId;
      }

      // The root type is checked only by this cast. Any other root class fails with
      // ClassCastException after all three lookups succeed.
      return new ImageStripLayoutDocsBinding((LinearLayout) rootView, docsContainer, tvDocsHeader, rvDocs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
