/*
 * Holds references to ten children of a LinearLayout root: eight TextViews and two nested
 * LinearLayouts. bind resolves them in field order, using ids from both R.id and ViewIds. It
 * either returns a holder with every field set or throws a NullPointerException naming the first
 * id that matched no view. No field can be reassigned after construction, so a caller that
 * switches to a different root must call bind again on it.
 */
package com.valmerix.databinding;

import com.valmerix.R;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmerix.ViewIds;

public final class NodataViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvExploreCourses;

  @NonNull
  public final TextView tvViewDocs;

  @NonNull
  public final TextView tvPracticeSession;

  @NonNull
  public final TextView tvViewVideos;

  /**
   * llSuggestions and llEmptyMessage are typed LinearLayout, so the children with these ids must
   * be LinearLayouts or subclasses. Otherwise bind fails with ClassCastException at the lookup.
   */
  @NonNull
  public final LinearLayout llSuggestions;

  @NonNull
  public final LinearLayout llEmptyMessage;

  @NonNull
  public final TextView tvStartLearning;

  @NonNull
  public final TextView tvSecondaryButton;

  @NonNull
  public final TextView tvEmptyTitle;

  @NonNull
  public final TextView tvEmptyMessage;

  /**
   * Argument order mirrors field order. Most parameters are TextView, so a swap here or in bind
   * still compiles and silently mislabels views.
   */
  private NodataViewBinding(@NonNull LinearLayout rootView, @NonNull TextView tvExploreCourses, @NonNull TextView tvViewDocs, @NonNull TextView tvPracticeSession, @NonNull TextView tvViewVideos, @NonNull LinearLayout llSuggestions, @NonNull LinearLayout llEmptyMessage, @NonNull TextView tvStartLearning, @NonNull TextView tvSecondaryButton, @NonNull TextView tvEmptyTitle, @NonNull TextView tvEmptyMessage) {
    this.rootView = rootView;
    this.tvExploreCourses = tvExploreCourses;
    this.tvViewDocs = tvViewDocs;
    this.tvPracticeSession = tvPracticeSession;
    this.tvViewVideos = tvViewVideos;
    this.llSuggestions = llSuggestions;
    this.llEmptyMessage = llEmptyMessage;
    this.tvStartLearning = tvStartLearning;
    this.tvSecondaryButton = tvSecondaryButton;
    this.tvEmptyTitle = tvEmptyTitle;
    this.tvEmptyMessage = tvEmptyMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NodataViewBinding bind(@NonNull View rootView) {
    int id;
    // A break carries the id most recently assigned. For example, if tvStartLearning is absent,
    // the throw reports ViewIds.tvStartLearning and the last three lookups never run.
    missingId: {
      id = R.id.tvExploreCourses;
      TextView tvExploreCourses = ViewBindings.findChildViewById(rootView, id);
      if (tvExploreCourses == null) {
        break missingId;
      }

      // ViewIds supplies this id, as it does for tvViewVideos and tvStartLearning. The failure
      // message resolves it through getResourceName, the same as the R.id values.
      id = ViewIds.tvViewDocs;
      TextView tvViewDocs = ViewBindings.findChildViewById(rootView, id);
      if (tvViewDocs == null) {
        break missingId;
      }

      id = R.id.tvPracticeSession;
      TextView tvPracticeSession = ViewBindings.findChildViewById(rootView, id);
      if (tvPracticeSession == null) {
        break missingId;
      }

      id = ViewIds.tvViewVideos;
      TextView tvViewVideos = ViewBindings.findChildViewById(rootView, id);
      if (tvViewVideos == null) {
        break missingId;
      }

      id = R.id.llSuggestions;
      LinearLayout llSuggestions = ViewBindings.findChildViewById(rootView, id);
      if (llSuggestions == null) {
        break missingId;
      }

      id = R.id.llEmptyMessage;
      LinearLayout llEmptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyMessage == null) {
        break missingId;
      }

      id = ViewIds.tvStartLearning;
      TextView tvStartLearning = ViewBindings.findChildViewById(rootView, id);
      if (tvStartLearning == null) {
        break missingId;
      }

      id = R.id.tvSecondaryButton;
      TextView tvSecondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondaryButton == null) {
        break missingId;
      }

      id = R.id.tvEmptyTitle;
      TextView tvEmptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyTitle == null) {
        break missingId;
      }

      id = R.id.tvEmptyMessage;
      TextView tvEmptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyMessage == null) {
        break missingId;
      }

      return new NodataViewBinding((LinearLayout) rootView, tvExploreCourses, tvViewDocs, tvPracticeSession, tvViewVideos, llSuggestions, llEmptyMessage, tvStartLearning, tvSecondaryButton, tvEmptyTitle, tvEmptyMessage);
    }
    // Reached only through a break, so id is always one whose lookup returned null. The
    // exception's text is the fixed prefix joined with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
