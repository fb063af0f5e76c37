/*
 * Binds a LinearLayout root that must contain a reminder banner, which is itself wrapped as a
 * DocReminderBannerBinding. bind finds the banner view under the root, passes it to that class's
 * bind, and stores the result next to the root; getRoot returns the root as given.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmerix.R;

public final class DocOtherOptionsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DocReminderBannerBinding reminderBanner;

  private DocOtherOptionsLayoutBinding(@NonNull LinearLayout rootView, @NonNull DocReminderBannerBinding reminderBanner) {
    this.rootView = rootView;
    this.reminderBanner = reminderBanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DocOtherOptionsLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.reminderBanner;
      View reminderBannerView = ViewBindings.findChildViewById(rootView, id);
      if (reminderBannerView == null) {
        break missingId;
      }
      // DocReminderBannerBinding.bind only casts, so this step succeeds exactly when the banner
      // view is a LinearLayout and throws ClassCastException otherwise.
      DocReminderBannerBinding reminderBanner = DocReminderBannerBinding.bind(reminderBannerView);

      return new DocOtherOptionsLayoutBinding((LinearLayout) rootView, reminderBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
