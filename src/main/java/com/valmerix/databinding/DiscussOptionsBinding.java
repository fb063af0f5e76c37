/*
 * Binds the discuss_options layout: a LinearLayout root holding two plain Views and one TextView.
 * inflate loads the layout from LayoutRes and passes the root to bind. bind finds each child by
 * its R.id value in field order and returns an instance only when all three exist; otherwise it
 * throws with the first missing id's resource name.
 */
package com.valmerix.databinding;

import com.valmerix.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;

public final class DiscussOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is typed as plain View, as is coursesButton, so only the absence of the view, not its
   * widget type, can make the lookup fail.
   */
  @NonNull
  public final View docsButton;

  @NonNull
  public final View coursesButton;

  /**
   * This is assigned as a TextView, so another widget type at this id throws ClassCastException
   * inside bind.
   */
  @NonNull
  public final TextView exploreAllText;

  private DiscussOptionsBinding(@NonNull LinearLayout rootView, @NonNull View docsButton, @NonNull View coursesButton, @NonNull TextView exploreAllText) {
    this.rootView = rootView;
    this.docsButton = docsButton;
    this.coursesButton = coursesButton;
    this.exploreAllText = exploreAllText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscussOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // This delegates with no parent and no attach, so the caller receives a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscussOptionsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root for bind. The parent only contributes layout
    // params here.
    View root = inflater.inflate(LayoutRes.discuss_options, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscussOptionsBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the lookup in progress, so after a break it names the first of the three
    // views that is missing.
    missingId: {
      id = R.id.docsButton;
      View docsButton = ViewBindings.findChildViewById(rootView, id);
      if (docsButton == null) {
        break missingId;
      }

      id = R.id.coursesButton;
      View coursesButton = ViewBindings.findChildViewById(rootView, id);
      if (coursesButton == null) {
        break missingId;
      }

      id = R.id.exploreAllText;
      TextView exploreAllText = ViewBindings.findChildViewById(rootView, id);
      if (exploreAllText == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root. All three children are non-null when this line
      // runs.
      return new DiscussOptionsBinding((LinearLayout) rootView, docsButton, coursesButton, exploreAllText);
    }
    // This turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
