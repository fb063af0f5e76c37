/*
 * Wraps the LinearLayout root of the weak-topics block and exposes two RecyclerViews and three
 * LinearLayout sections. FragmentUnattemptedTestBinding.bind calls bind with the included view.
 * bind looks each view up beneath that root in a fixed order and gives up at the first missing id
 * with a NullPointerException naming it. Only when all five are found does it build the binding.
 */
package com.valmerix.databinding;

import com.valmerix.R;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmerix.ViewIds;

public final class FragmentUnattemptedTestLlWeakTopicsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvIncorrectQuestions;

  @NonNull
  public final RecyclerView rvWeakTopics;

  @NonNull
  public final LinearLayout llWeakTopicsContainer;

  @NonNull
  public final LinearLayout llWeakTopicsSection;

  @NonNull
  public final LinearLayout llIncorrectSection;

  /**
   * rvIncorrectQuestions and rvWeakTopics share a type, as do the three LinearLayouts, so the
   * positional order here must match the call in bind or views land in the wrong fields.
   */
  private FragmentUnattemptedTestLlWeakTopicsBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvIncorrectQuestions, @NonNull RecyclerView rvWeakTopics, @NonNull LinearLayout llWeakTopicsContainer, @NonNull LinearLayout llWeakTopicsSection, @NonNull LinearLayout llIncorrectSection) {
    this.rootView = rootView;
    this.rvIncorrectQuestions = rvIncorrectQuestions;
    this.rvWeakTopics = rvWeakTopics;
    this.llWeakTopicsContainer = llWeakTopicsContainer;
    this.llWeakTopicsSection = llWeakTopicsSection;
    this.llIncorrectSection = llIncorrectSection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUnattemptedTestLlWeakTopicsBinding bind(@NonNull View rootView) {
    // Keeps the id being searched for, so the message after a break names it. rvWeakTopics is read
    // from ViewIds and the rest from R.id.
    int id;
    missingId: {
      id = R.id.rvIncorrectQuestions;
      RecyclerView rvIncorrectQuestions = ViewBindings.findChildViewById(rootView, id);
      if (rvIncorrectQuestions == null) {
        break missingId;
      }

      id = ViewIds.rvWeakTopics;
      RecyclerView rvWeakTopics = ViewBindings.findChildViewById(rootView, id);
      if (rvWeakTopics == null) {
        break missingId;
      }

      id = R.id.llWeakTopicsContainer;
      // Each section must be a LinearLayout. Another ViewGroup type at these ids throws
      // ClassCastException at the assignment rather than the missing-view message.
      LinearLayout llWeakTopicsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llWeakTopicsContainer == null) {
        break missingId;
      }

      id = R.id.llWeakTopicsSection;
      LinearLayout llWeakTopicsSection = ViewBindings.findChildViewById(rootView, id);
      if (llWeakTopicsSection == null) {
        break missingId;
      }

      id = R.id.llIncorrectSection;
      LinearLayout llIncorrectSection = ViewBindings.findChildViewById(rootView, id);
      if (llIncorrectSection == null) {
        break missingId;
      }

      return new FragmentUnattemptedTestLlWeakTopicsBinding((LinearLayout) rootView, rvIncorrectQuestions, rvWeakTopics, llWeakTopicsContainer, llWeakTopicsSection, llIncorrectSection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
