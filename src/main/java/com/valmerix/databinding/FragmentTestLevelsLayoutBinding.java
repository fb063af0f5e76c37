/*
 * Wraps a section with a LinearLayout root and resolves a CardView and three ImageViews beneath
 * it. bind checks levelsCard, then easyLevel, mediumLevel and hardLevel, and the first one not
 * found ends the lookups with a NullPointerException naming its resource. FragmentTestBinding.bind
 * calls it on the view found under R.id.levelsLayout.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmerix.R;

public final class FragmentTestLevelsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Children here are typed, so the generic result of findChildViewById is assigned straight to
   * CardView or ImageView. A view with the right id but another class would fail with
   * ClassCastException at that assignment, not with the missing-view message.
   */
  @NonNull
  public final CardView levelsCard;

  @NonNull
  public final ImageView easyLevel;

  @NonNull
  public final ImageView mediumLevel;

  @NonNull
  public final ImageView hardLevel;

  private FragmentTestLevelsLayoutBinding(@NonNull LinearLayout rootView, @NonNull CardView levelsCard, @NonNull ImageView easyLevel, @NonNull ImageView mediumLevel, @NonNull ImageView hardLevel) {
    this.rootView = rootView;
    this.levelsCard = levelsCard;
    this.easyLevel = easyLevel;
    this.mediumLevel = mediumLevel;
    this.hardLevel = hardLevel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTestLevelsLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.levelsCard;
      CardView levelsCard = ViewBindings.findChildViewById(rootView, id);
      if (levelsCard == null) {
        break missingId;
      }

      id = R.id.easyLevel;
      ImageView easyLevel = ViewBindings.findChildViewById(rootView, id);
      if (easyLevel == null) {
        break missingId;
      }

      id = R.id.mediumLevel;
      ImageView mediumLevel = ViewBindings.findChildViewById(rootView, id);
      if (mediumLevel == null) {
        break missingId;
      }

      id = R.id.hardLevel;
      ImageView hardLevel = ViewBindings.findChildViewById(rootView, id);
      if (hardLevel == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all four typed lookups have returned a view.
      return new FragmentTestLevelsLayoutBinding((LinearLayout) rootView, levelsCard, easyLevel, mediumLevel, hardLevel);
    }
    // Example: a layout lacking hardLevel passes three lookups and breaks with id equal to
    // R.id.hardLevel, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
