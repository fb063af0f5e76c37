/*
 * Gives typed access to three TextViews in an inflated layout whose root is a LinearLayout. Both
 * inflate overloads inflate the layout and end in bind, and bind can also be called on a root
 * inflated elsewhere. bind looks the children up by id in a fixed order and throws on the first
 * one not found, so a returned object always holds all three views.
 */
package com.valmerix.databinding;

import com.valmerix.R;
import android.widget.TextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmerix.LayoutRes;

public final class LearnEarnBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView shareText;

  @NonNull
  public final TextView copyText;

  @NonNull
  public final TextView inviteText;

  private LearnEarnBannerBinding(@NonNull LinearLayout rootView, @NonNull TextView shareText, @NonNull TextView copyText, @NonNull TextView inviteText) {
    this.rootView = rootView;
    this.shareText = shareText;
    this.copyText = copyText;
    this.inviteText = inviteText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LearnEarnBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LearnEarnBannerBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned View is the layout's own root and not the
    // parent. Attaching is done by hand below, and attachToParent true with a null parent throws
    // there.
    View root = inflater.inflate(LayoutRes.learn_earn_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LearnEarnBannerBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that a break leaves it naming the view that was not found.
    missingId: {
      id = R.id.shareText;
      TextView shareText = ViewBindings.findChildViewById(rootView, id);
      if (shareText == null) {
        break missingId;
      }

      id = R.id.copyText;
      TextView copyText = ViewBindings.findChildViewById(rootView, id);
      if (copyText == null) {
        break missingId;
      }

      id = R.id.inviteText;
      TextView inviteText = ViewBindings.findChildViewById(rootView, id);
      if (inviteText == null) {
        break missingId;
      }

      return new LearnEarnBannerBinding((LinearLayout) rootView, shareText, copyText, inviteText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
