/*
 * Holds typed references for the new flash card layout: an EditText, a RecyclerView and a
 * ProgressBar under a LinearLayout root. inflate inflates the layout and passes its root to bind.
 * bind searches the three ids in field order and throws a NullPointerException naming the first
 * missing one.
 */
package com.valmerix.databinding;

import com.valmerix.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;

public final class ActivityFlashCardNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etInput;

  /**
   * Both this class and ActivityFlashCardBinding read ViewIds.rvUnlockBanner, but this one expects
   * a RecyclerView. Each layout must give that id the type its binding expects, or the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final RecyclerView rvUnlockBanner;

  @NonNull
  public final ProgressBar progressBar;

  private ActivityFlashCardNewBinding(@NonNull LinearLayout rootView, @NonNull EditText etInput, @NonNull RecyclerView rvUnlockBanner, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.rvUnlockBanner = rvUnlockBanner;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFlashCardNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFlashCardNewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater build layout params; attaching happens through the addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutRes.activity_flash_card_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFlashCardNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // etInput's id comes from R.id while the other two come from ViewIds; a missing view of
      // either kind is reported through the same getResourceName message.
      id = R.id.etInput;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = ViewIds.rvUnlockBanner;
      RecyclerView rvUnlockBanner = ViewBindings.findChildViewById(rootView, id);
      if (rvUnlockBanner == null) {
        break missingId;
      }

      id = ViewIds.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new ActivityFlashCardNewBinding((LinearLayout) rootView, etInput, rvUnlockBanner, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
