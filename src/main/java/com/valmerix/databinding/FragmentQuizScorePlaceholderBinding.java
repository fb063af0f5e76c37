/*
 * Binds a LinearLayout-rooted placeholder area with seven children: a container, a progress wheel,
 * an image, a retry row, a Lottie animation view and two text views. bind finds each child by id
 * in a fixed order and builds the instance through the private constructor only once all seven are
 * present. The ids come from both ViewIds and R.id, and the error path names either kind through
 * getResourceName. Callers then work with the public final fields and getRoot.
 */
package com.valmerix.databinding;

import com.valmerix.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.valmerix.ViewIds;
import com.valmerix.util.ProgressWheel;

public final class FragmentQuizScorePlaceholderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlPlaceholder;

  @NonNull
  public final ProgressWheel progressWheel;

  @NonNull
  public final ImageView ivPlaceholder;

  @NonNull
  public final LinearLayout llRetry;

  @NonNull
  public final LottieAnimationView lottieLoader;

  @NonNull
  public final TextView tvPlaceholderMessage;

  @NonNull
  public final TextView tvTryAgain;

  /**
   * Private, so an instance only ever exists with all seven views found by bind. Every field is
   * final and set exactly once here.
   */
  private FragmentQuizScorePlaceholderBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout rlPlaceholder, @NonNull ProgressWheel progressWheel, @NonNull ImageView ivPlaceholder, @NonNull LinearLayout llRetry, @NonNull LottieAnimationView lottieLoader, @NonNull TextView tvPlaceholderMessage, @NonNull TextView tvTryAgain) {
    this.rootView = rootView;
    this.rlPlaceholder = rlPlaceholder;
    this.progressWheel = progressWheel;
    this.ivPlaceholder = ivPlaceholder;
    this.llRetry = llRetry;
    this.lottieLoader = lottieLoader;
    this.tvPlaceholderMessage = tvPlaceholderMessage;
    this.tvTryAgain = tvTryAgain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuizScorePlaceholderBinding bind(@NonNull View rootView) {
    // Tracks the id currently being looked up, so the message after the labeled block names the
    // view whose lookup broke out.
    int id;
    missingId: {
      // The first three ids come from ViewIds and the next three from R.id. This order decides
      // which absent view gets reported: if rlPlaceholder and tvTryAgain are both missing, only
      // rlPlaceholder is named.
      id = ViewIds.rlPlaceholder;
      RelativeLayout rlPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (rlPlaceholder == null) {
        break missingId;
      }

      id = ViewIds.progressWheel;
      ProgressWheel progressWheel = ViewBindings.findChildViewById(rootView, id);
      if (progressWheel == null) {
        break missingId;
      }

      id = ViewIds.ivPlaceholder;
      ImageView ivPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaceholder == null) {
        break missingId;
      }

      id = R.id.llRetry;
      LinearLayout llRetry = ViewBindings.findChildViewById(rootView, id);
      if (llRetry == null) {
        break missingId;
      }

      id = R.id.lottieLoader;
      // The generic findChildViewById infers LottieAnimationView from the assignment, so a view
      // with this id but of another type fails with ClassCastException, not with the missing-view
      // message.
      LottieAnimationView lottieLoader = ViewBindings.findChildViewById(rootView, id);
      if (lottieLoader == null) {
        break missingId;
      }

      id = R.id.tvPlaceholderMessage;
      TextView tvPlaceholderMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceholderMessage == null) {
        break missingId;
      }

      id = ViewIds.tvTryAgain;
      TextView tvTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvTryAgain == null) {
        break missingId;
      }

      // The root cast happens only after all seven lookups succeed, so a wrongly typed root is
      // reported after any missing child.
      return new FragmentQuizScorePlaceholderBinding((LinearLayout) rootView, rlPlaceholder, progressWheel, ivPlaceholder, llRetry, lottieLoader, tvPlaceholderMessage, tvTryAgain);
    }
    // Converts the numeric id into its full resource name for the message. An id unknown to the
    // resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
