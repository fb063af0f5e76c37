/*
 * Binds the dialog_referral_demo layout: a LinearLayout root, five TextViews and an ImageView.
 * inflate loads the layout from LayoutRes and delegates to bind. bind finds each child by id in
 * declaration order and returns an instance only when all six are present; otherwise it throws,
 * naming the first absent one. Some ids are read from ViewIds and others from R.id, so a renamed
 * id must be changed in the class that lookup reads.
 */
package com.valmerix.databinding;

import com.valmerix.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;

public final class DialogReferralDemoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvFriendsGet;

  @NonNull
  public final TextView tvYouGet;

  @NonNull
  public final TextView tvShareWhatsApp;

  @NonNull
  public final TextView tvInvite;

  /**
   * This is the only field typed ImageView. Its lookup assigns to that type, so any other widget
   * at this id fails in bind with ClassCastException.
   */
  @NonNull
  public final ImageView ivClose;

  private DialogReferralDemoBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull TextView tvFriendsGet, @NonNull TextView tvYouGet, @NonNull TextView tvShareWhatsApp, @NonNull TextView tvInvite, @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvFriendsGet = tvFriendsGet;
    this.tvYouGet = tvYouGet;
    this.tvShareWhatsApp = tvShareWhatsApp;
    this.tvInvite = tvInvite;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReferralDemoBinding inflate(@NonNull LayoutInflater inflater) {
    // This is a shorthand for inflating detached, with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReferralDemoBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing false lets inflate return the layout root for bind. Attaching is done separately
    // below, which needs a non-null parent.
    View root = inflater.inflate(LayoutRes.dialog_referral_demo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReferralDemoBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so when a break happens it still holds the id that
    // failed. The exception below relies on this.
    missingId: {
      id = ViewIds.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This id comes from R.id, not ViewIds. The lookup still runs in the same ordered sequence.
      id = R.id.tvFriendsGet;
      TextView tvFriendsGet = ViewBindings.findChildViewById(rootView, id);
      if (tvFriendsGet == null) {
        break missingId;
      }

      id = R.id.tvYouGet;
      TextView tvYouGet = ViewBindings.findChildViewById(rootView, id);
      if (tvYouGet == null) {
        break missingId;
      }

      id = ViewIds.tvShareWhatsApp;
      TextView tvShareWhatsApp = ViewBindings.findChildViewById(rootView, id);
      if (tvShareWhatsApp == null) {
        break missingId;
      }

      id = R.id.tvInvite;
      TextView tvInvite = ViewBindings.findChildViewById(rootView, id);
      if (tvInvite == null) {
        break missingId;
      }

      id = ViewIds.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // This is constructed only after all six children are found. The cast requires a
      // LinearLayout root.
      return new DialogReferralDemoBinding((LinearLayout) rootView, tvTitle, tvFriendsGet, tvYouGet, tvShareWhatsApp, tvInvite, ivClose);
    }
    // This is reached only through a break, and id is the first missing view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
