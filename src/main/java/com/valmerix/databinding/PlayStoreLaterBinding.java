/*
 * Binds two TextViews, btnLater and btnRateNow, under a LinearLayout root. bind looks them up in
 * that order and throws, naming the first ID not found, so a returned object never holds a null
 * field. PlayStoreRateBinding also uses it to wrap its playStoreLayout view.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmerix.R;

public final class PlayStoreLaterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnLater;

  @NonNull
  public final TextView btnRateNow;

  private PlayStoreLaterBinding(@NonNull LinearLayout rootView, @NonNull TextView btnLater, @NonNull TextView btnRateNow) {
    this.rootView = rootView;
    this.btnLater = btnLater;
    this.btnRateNow = btnRateNow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayStoreLaterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnLater;
      TextView btnLater = ViewBindings.findChildViewById(rootView, id);
      if (btnLater == null) {
        break missingId;
      }

      id = R.id.btnRateNow;
      TextView btnRateNow = ViewBindings.findChildViewById(rootView, id);
      if (btnRateNow == null) {
        break missingId;
      }

      return new PlayStoreLaterBinding((LinearLayout) rootView, btnLater, btnRateNow);
    }
    // id holds the ID of the lookup that failed. If neither view exists, this is btnLater's ID,
    // because that lookup runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
