/*
 * Binds a placeholder layout made of text views, an icon, a limit message and a learn-more card,
 * plus two optional views. inflate builds LayoutRes.placeholder and passes the root to bind. bind
 * requires six children, constructs the binding, and then fills rlLoading and tvPlaceholder
 * afterwards without checking them. Those two public fields are mutable and stay null whenever the
 * layout lacks their ids, so callers must test them before use.
 */
package com.valmerix.databinding;

import com.valmerix.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;

public final class PlaceholderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView, so the view with this id must be a TextView. Otherwise bind fails with
   * ClassCastException at the lookup instead of reporting a missing view.
   */
  @NonNull
  public final TextView containerLayout;

  @NonNull
  public final TextView learnMoreText;

  @NonNull
  public final ImageView goToLearnTabIcon;

  @NonNull
  public final TextView limitText;

  @NonNull
  public final View limitMessageText;

  @NonNull
  public final View learnMoreCard;

  private PlaceholderBinding(@NonNull LinearLayout rootView, @NonNull TextView containerLayout, @NonNull TextView learnMoreText, @NonNull ImageView goToLearnTabIcon, @NonNull TextView limitText, @NonNull View limitMessageText, @NonNull View learnMoreCard) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.learnMoreText = learnMoreText;
    this.goToLearnTabIcon = goToLearnTabIcon;
    this.limitText = limitText;
    this.limitMessageText = limitMessageText;
    this.learnMoreCard = learnMoreCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /** The loading row and the message of the placeholder, found in bind(). */
  public View rlLoading;

  /**
   * Like rlLoading, this is assigned after construction in bind and stays null when its id is
   * absent. It is not final, so other code can replace it later.
   */
  public TextView tvPlaceholder;

  /**
   * Returns the same rootView as getRoot. Both give the outer LinearLayout, so the two are
   * interchangeable.
   */
  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static PlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaceholderBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaceholderBinding bind(@NonNull View rootView) {
    int id;
    // The block exits normally only through the return at its end. Any break falls through to the
    // throw below, with id naming the missing required view.
    missingId: {
      id = R.id.containerLayout;
      TextView containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.learnMoreText;
      TextView learnMoreText = ViewBindings.findChildViewById(rootView, id);
      if (learnMoreText == null) {
        break missingId;
      }

      id = R.id.goToLearnTabIcon;
      ImageView goToLearnTabIcon = ViewBindings.findChildViewById(rootView, id);
      if (goToLearnTabIcon == null) {
        break missingId;
      }

      id = R.id.limitText;
      TextView limitText = ViewBindings.findChildViewById(rootView, id);
      if (limitText == null) {
        break missingId;
      }

      id = R.id.limitMessageText;
      View limitMessageText = ViewBindings.findChildViewById(rootView, id);
      if (limitMessageText == null) {
        break missingId;
      }

      id = R.id.learnMoreCard;
      View learnMoreCard = ViewBindings.findChildViewById(rootView, id);
      if (learnMoreCard == null) {
        break missingId;
      }

      // The six required views go through the constructor. The two optional ones are set on the
      // finished object afterwards, because the constructor has no parameters for them.
      PlaceholderBinding binding = new PlaceholderBinding((LinearLayout) rootView, containerLayout, learnMoreText, goToLearnTabIcon, limitText, limitMessageText, learnMoreCard);
      // Unlike the lookups above, a null result here does not break to the error path; the field
      // simply stays null. The same applies to the next line, so a layout without these ids still
      // binds.
      binding.rlLoading = ViewBindings.findChildViewById(rootView, ViewIds.rlLoading);
      binding.tvPlaceholder = ViewBindings.findChildViewById(rootView, ViewIds.tvPlaceholder);
      return binding;
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
