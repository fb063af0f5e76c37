/*
 * Inflates or binds a layout rooted at a RelativeLayout and exposes one ImageView child. inflate
 * loads the layout and passes the new root to bind, which resolves the image or throws, naming the
 * missing id.
 */
package com.valmerix.databinding;

import com.valmerix.ViewIds;
import android.widget.ImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmerix.LayoutRes;

public final class LayoutHowGiftingWorksBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView secondImage;

  private LayoutHowGiftingWorksBinding(@NonNull RelativeLayout rootView, @NonNull ImageView secondImage) {
    this.rootView = rootView;
    this.secondImage = secondImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHowGiftingWorksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHowGiftingWorksBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.layout_how_gifting_works, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHowGiftingWorksBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The field secondImage is filled from the id ViewIds.crossGiftExpilainIv. The two names
      // differ, so trace this view in the layout by its id, not by the field name.
      id = ViewIds.crossGiftExpilainIv;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      // The cast comes after the lookup, so a root that is not a RelativeLayout but does contain
      // the image fails here with ClassCastException.
      return new LayoutHowGiftingWorksBinding((RelativeLayout) rootView, secondImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
