/*
 * Holds typed references to the views of the attach_document layout, found once by id so callers
 * need no repeated lookups. Either inflate builds the view tree and passes its root to bind, or a
 * caller that already has an inflated tree calls bind directly. bind looks up nine views and
 * throws at the first one it cannot find. The public constructor lets a caller that found the
 * views itself build the same object without any lookup.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;

public final class AttachDocumentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView uploadedByText;

  @NonNull
  public final TextView viewsText;

  @NonNull
  public final TextView ratingText;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final View videoPreviewLayout;

  @NonNull
  public final View previewImage;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final View root;

  /**
   * Stores each view as given; this parameter order is the one bind passes, so both callers must
   * keep to it.
   */
  private AttachDocumentBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText, @NonNull TextView uploadedByText, @NonNull TextView viewsText, @NonNull TextView ratingText, @NonNull ImageView iconView, @NonNull View videoPreviewLayout, @NonNull View previewImage, @NonNull CardView cardView, @NonNull View root) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.uploadedByText = uploadedByText;
    this.viewsText = viewsText;
    this.ratingText = ratingText;
    this.iconView = iconView;
    this.videoPreviewLayout = videoPreviewLayout;
    this.previewImage = previewImage;
    this.cardView = cardView;
    this.root = root;
  }

  /**
   * The order the attach list adapter hands its views in.
   */
  public AttachDocumentBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconView, @NonNull View previewImage, @NonNull View root, @NonNull CardView cardView, @NonNull View videoPreviewLayout, @NonNull TextView ratingText, @NonNull TextView viewsText, @NonNull TextView titleText, @NonNull TextView uploadedByText) {
    // Reorders the arguments into the private constructor's order, for example the ninth argument,
    // titleText, becomes its second parameter; since several parameters share a type, a swap here
    // still compiles but binds the wrong view.
    this(rootView, titleText, uploadedByText, viewsText, ratingText, iconView, videoPreviewLayout, previewImage, cardView, root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttachDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttachDocumentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's own root rather than parent, while
    // parent, if given, still supplies layout parameters; attaching is then done by hand below.
    View root = inflater.inflate(LayoutRes.attach_document, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttachDocumentBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before looking it up, so a null result breaks out of this block with
    // id naming the missing view; if titleText is found but uploadedByText is not, the exception
    // reports uploadedByText.
    missingId: {
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.uploadedByText;
      TextView uploadedByText = ViewBindings.findChildViewById(rootView, id);
      if (uploadedByText == null) {
        break missingId;
      }

      id = R.id.viewsText;
      TextView viewsText = ViewBindings.findChildViewById(rootView, id);
      if (viewsText == null) {
        break missingId;
      }

      id = R.id.ratingText;
      TextView ratingText = ViewBindings.findChildViewById(rootView, id);
      if (ratingText == null) {
        break missingId;
      }

      id = R.id.iconView;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.videoPreviewLayout;
      View videoPreviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoPreviewLayout == null) {
        break missingId;
      }

      id = R.id.previewImage;
      View previewImage = ViewBindings.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }

      id = ViewIds.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.root;
      View root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout, otherwise a ClassCastException is
      // thrown.
      return new AttachDocumentBinding((LinearLayout) rootView, titleText, uploadedByText, viewsText, ratingText, iconView, videoPreviewLayout, previewImage, cardView, root);
    }
    // getResourceName turns the int id into its resource name so the message says which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
