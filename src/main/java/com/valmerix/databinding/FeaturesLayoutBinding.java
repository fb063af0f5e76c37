/*
 * Binds a layout holding two LinearLayout blocks under a LinearLayout root. bind finds
 * packageFeatureBlock and then coursesForYouBlock, and builds the binding only when both exist. A
 * missing block raises a NullPointerException with its resource name.
 */
package com.valmerix.databinding;

import com.valmerix.R;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FeaturesLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout packageFeatureBlock;

  @NonNull
  public final LinearLayout coursesForYouBlock;

  private FeaturesLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout packageFeatureBlock, @NonNull LinearLayout coursesForYouBlock) {
    this.rootView = rootView;
    this.packageFeatureBlock = packageFeatureBlock;
    this.coursesForYouBlock = coursesForYouBlock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeaturesLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so when both blocks are absent the error names packageFeatureBlock.
      id = R.id.packageFeatureBlock;
      LinearLayout packageFeatureBlock = ViewBindings.findChildViewById(rootView, id);
      if (packageFeatureBlock == null) {
        break missingId;
      }

      id = R.id.coursesForYouBlock;
      LinearLayout coursesForYouBlock = ViewBindings.findChildViewById(rootView, id);
      if (coursesForYouBlock == null) {
        break missingId;
      }

      return new FeaturesLayoutBinding((LinearLayout) rootView, packageFeatureBlock, coursesForYouBlock);
    }
    // id holds whichever lookup failed, because each assignment precedes its lookup and the break
    // leaves it unchanged.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
