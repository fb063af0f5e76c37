/*
 * Wraps the placeholder section used by the sub-course screen. Its LinearLayout root holds a
 * CardView, a placeholder TextView, a ProgressWheel, a retry Button and their containers.
 * ActivitySubCourseBinding calls bind on its placeHolder view. bind looks up seven ids in order,
 * taking some from R.id and some from ViewIds, and returns an instance only if every one is found
 * with the expected type.
 */
package com.valmerix.databinding;

import com.valmerix.R;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmerix.ViewIds;
import com.valmerix.util.ProgressWheel;

public final class ActivitySubCoursePlaceHolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvOfflineContent;

  @NonNull
  public final LinearLayout llPlaceholder;

  @NonNull
  public final TextView tvPlaceholder;

  /**
   * ProgressWheel is a class from com.valmerix.util. The view under this id must be that class or
   * a subclass, or the cast in bind fails.
   */
  @NonNull
  public final ProgressWheel progressWheel;

  @NonNull
  public final Button btnRetry;

  @NonNull
  public final RelativeLayout rlPlaceholder;

  @NonNull
  public final LinearLayout llOfflineOption;

  /**
   * Private; only bind calls it, after all seven lookups succeed.
   */
  private ActivitySubCoursePlaceHolderBinding(@NonNull LinearLayout rootView, @NonNull CardView cvOfflineContent, @NonNull LinearLayout llPlaceholder, @NonNull TextView tvPlaceholder, @NonNull ProgressWheel progressWheel, @NonNull Button btnRetry, @NonNull RelativeLayout rlPlaceholder, @NonNull LinearLayout llOfflineOption) {
    this.rootView = rootView;
    this.cvOfflineContent = cvOfflineContent;
    this.llPlaceholder = llPlaceholder;
    this.tvPlaceholder = tvPlaceholder;
    this.progressWheel = progressWheel;
    this.btnRetry = btnRetry;
    this.rlPlaceholder = rlPlaceholder;
    this.llOfflineOption = llOfflineOption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubCoursePlaceHolderBinding bind(@NonNull View rootView) {
    // Holds the id being resolved. After a break it still names the absent view.
    int id;
    missingId: {
      id = R.id.cvOfflineContent;
      CardView cvOfflineContent = ViewBindings.findChildViewById(rootView, id);
      if (cvOfflineContent == null) {
        break missingId;
      }

      id = R.id.llPlaceholder;
      LinearLayout llPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (llPlaceholder == null) {
        break missingId;
      }

      // This id and the next three come from ViewIds rather than R.id; the lookup and failure
      // handling are the same for both.
      id = ViewIds.tvPlaceholder;
      TextView tvPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceholder == null) {
        break missingId;
      }

      id = ViewIds.progressWheel;
      ProgressWheel progressWheel = ViewBindings.findChildViewById(rootView, id);
      if (progressWheel == null) {
        break missingId;
      }

      id = ViewIds.btnRetry;
      Button btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = ViewIds.rlPlaceholder;
      RelativeLayout rlPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (rlPlaceholder == null) {
        break missingId;
      }

      id = R.id.llOfflineOption;
      LinearLayout llOfflineOption = ViewBindings.findChildViewById(rootView, id);
      if (llOfflineOption == null) {
        break missingId;
      }

      // The root cast to LinearLayout is last, so missing children are reported before a wrong
      // root class, which would throw ClassCastException.
      return new ActivitySubCoursePlaceHolderBinding((LinearLayout) rootView, cvOfflineContent, llPlaceholder, tvPlaceholder, progressWheel, btnRetry, rlPlaceholder, llOfflineOption);
    }
    // Example: cvOfflineContent and llPlaceholder are found but tvPlaceholder is absent. id holds
    // ViewIds.tvPlaceholder, and getResourceName turns it into the package:type/name text appended
    // to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
