/*
 * Binds a LinearLayout root to two RecyclerViews and three LinearLayout sections. bind resolves
 * the five ids one at a time in declaration order. Each null breaks out of the labeled block with
 * id naming that view, and only a full set reaches the private constructor.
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

public final class LlWeakTopicsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The binding holds these RecyclerViews only as references and sets no adapter or layout
   * manager, so callers must set both before items can show.
   */
  @NonNull
  public final RecyclerView rvWeakTopics;

  @NonNull
  public final RecyclerView rvIncorrectQuestions;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llWeakTopicsSection;

  @NonNull
  public final LinearLayout llIncorrectQuestionsSection;

  private LlWeakTopicsBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvWeakTopics, @NonNull RecyclerView rvIncorrectQuestions, @NonNull LinearLayout llContainer, @NonNull LinearLayout llWeakTopicsSection, @NonNull LinearLayout llIncorrectQuestionsSection) {
    this.rootView = rootView;
    this.rvWeakTopics = rvWeakTopics;
    this.rvIncorrectQuestions = rvIncorrectQuestions;
    this.llContainer = llContainer;
    this.llWeakTopicsSection = llWeakTopicsSection;
    this.llIncorrectQuestionsSection = llIncorrectQuestionsSection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LlWeakTopicsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.rvWeakTopics;
      // Assigned to RecyclerView, so the view that carries this id must be a RecyclerView or the
      // assignment throws ClassCastException.
      RecyclerView rvWeakTopics = ViewBindings.findChildViewById(rootView, id);
      if (rvWeakTopics == null) {
        break missingId;
      }

      id = R.id.rvIncorrectQuestions;
      RecyclerView rvIncorrectQuestions = ViewBindings.findChildViewById(rootView, id);
      if (rvIncorrectQuestions == null) {
        break missingId;
      }

      id = ViewIds.llContainer;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      // Each section is required: a layout without llWeakTopicsSection fails here even if both
      // lists and llContainer were found.
      id = R.id.llWeakTopicsSection;
      LinearLayout llWeakTopicsSection = ViewBindings.findChildViewById(rootView, id);
      if (llWeakTopicsSection == null) {
        break missingId;
      }

      id = R.id.llIncorrectQuestionsSection;
      LinearLayout llIncorrectQuestionsSection = ViewBindings.findChildViewById(rootView, id);
      if (llIncorrectQuestionsSection == null) {
        break missingId;
      }

      return new LlWeakTopicsBinding((LinearLayout) rootView, rvWeakTopics, rvIncorrectQuestions, llContainer, llWeakTopicsSection, llIncorrectQuestionsSection);
    }
    // For example, with llIncorrectQuestionsSection absent, id holds that id, and the exception
    // message is the fixed prefix followed by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
