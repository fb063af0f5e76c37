/*
 * Gives typed access to four child views of an already inflated layout whose root is a
 * LinearLayout: two subscribe views and two upgrade views, all typed as plain View. bind looks
 * them up by id in a fixed order and returns a binding only when all four are present; otherwise
 * it throws, naming the first one that is absent.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmerix.R;

public final class ContentLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View subscribeView;

  @NonNull
  public final View subscribeContainer;

  @NonNull
  public final View upgradeView;

  @NonNull
  public final View upgradeContainer;

  private ContentLayoutBinding(@NonNull LinearLayout rootView, @NonNull View subscribeView, @NonNull View subscribeContainer, @NonNull View upgradeView, @NonNull View upgradeContainer) {
    this.rootView = rootView;
    this.subscribeView = subscribeView;
    this.subscribeContainer = subscribeContainer;
    this.upgradeView = upgradeView;
    this.upgradeContainer = upgradeContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Because every child is declared as View, any widget class under those ids is accepted and only
   * a missing id fails. The root is cast to LinearLayout at the end, so a root of another type
   * fails with ClassCastException after all lookups succeed.
   */
  @NonNull
  public static ContentLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.subscribeView;
      View subscribeView = ViewBindings.findChildViewById(rootView, id);
      if (subscribeView == null) {
        break missingId;
      }

      id = R.id.subscribeContainer;
      View subscribeContainer = ViewBindings.findChildViewById(rootView, id);
      if (subscribeContainer == null) {
        break missingId;
      }

      id = R.id.upgradeView;
      View upgradeView = ViewBindings.findChildViewById(rootView, id);
      if (upgradeView == null) {
        break missingId;
      }

      id = R.id.upgradeContainer;
      View upgradeContainer = ViewBindings.findChildViewById(rootView, id);
      if (upgradeContainer == null) {
        break missingId;
      }

      return new ContentLayoutBinding((LinearLayout) rootView, subscribeView, subscribeContainer, upgradeView, upgradeContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
