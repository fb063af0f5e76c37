/*
 * Binds a LinearLayout root to two TextViews and two Buttons, checking them in the order message,
 * reached, action, subscribe. The first null stops the search and becomes a NullPointerException
 * naming that view. Otherwise the private constructor receives all four views.
 */
package com.valmerix.databinding;

import com.valmerix.R;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmerix.ViewIds;

public final class LlimitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLimitMessage;

  @NonNull
  public final TextView tvLimitReached;

  /**
   * Both buttons are typed Button, so a view of another class under either id fails with
   * ClassCastException in bind.
   */
  @NonNull
  public final Button btnLimitAction;

  @NonNull
  public final Button btnLimitSubscribe;

  private LlimitBinding(@NonNull LinearLayout rootView, @NonNull TextView tvLimitMessage, @NonNull TextView tvLimitReached, @NonNull Button btnLimitAction, @NonNull Button btnLimitSubscribe) {
    this.rootView = rootView;
    this.tvLimitMessage = tvLimitMessage;
    this.tvLimitReached = tvLimitReached;
    this.btnLimitAction = btnLimitAction;
    this.btnLimitSubscribe = btnLimitSubscribe;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LlimitBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.tvLimitMessage;
      TextView tvLimitMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitMessage == null) {
        break missingId;
      }

      id = R.id.tvLimitReached;
      // Reached only when tvLimitMessage was found; each later lookup likewise runs only after
      // every earlier one has succeeded.
      TextView tvLimitReached = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitReached == null) {
        break missingId;
      }

      id = R.id.btnLimitAction;
      Button btnLimitAction = ViewBindings.findChildViewById(rootView, id);
      if (btnLimitAction == null) {
        break missingId;
      }

      id = R.id.btnLimitSubscribe;
      Button btnLimitSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (btnLimitSubscribe == null) {
        break missingId;
      }

      // The root cast is the last check, so a root that is not a LinearLayout still throws when
      // all four children are present, but as a ClassCastException.
      return new LlimitBinding((LinearLayout) rootView, tvLimitMessage, tvLimitReached, btnLimitAction, btnLimitSubscribe);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
