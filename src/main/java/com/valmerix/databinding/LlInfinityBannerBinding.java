/*
 * Binds nine child views of a LinearLayout root, through bind only: a CardView, a nested
 * LinearLayout, an EditText, three TextViews, two ImageViews and one plain View. bind tries each
 * id in turn and stops at the first view it cannot find, throwing a NullPointerException that
 * carries that id's resource name. The child View looked up by R.id.root is kept apart from
 * rootView: getRoot returns the outer LinearLayout, while the root field is the descendant that
 * has that id.
 */
package com.valmerix.databinding;

import com.valmerix.R;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmerix.ViewIds;

public final class LlInfinityBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvInfinityBanner;

  /**
   * A LinearLayout nested below rootView, and a separate view from the LinearLayout that getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout llInfinityBannerMain;

  /**
   * Typed as EditText, so the view with this id must be an EditText, or bind fails with
   * ClassCastException.
   */
  @NonNull
  public final EditText tvAdMainText;

  @NonNull
  public final TextView tvAdSubText;

  @NonNull
  public final TextView tvAdSubText2;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivBannerAd;

  @NonNull
  public final TextView tvStart;

  /**
   * Typed as plain View, so a view of any class that carries R.id.root satisfies the lookup.
   */
  @NonNull
  public final View root;

  private LlInfinityBannerBinding(@NonNull LinearLayout rootView, @NonNull CardView cvInfinityBanner, @NonNull LinearLayout llInfinityBannerMain, @NonNull EditText tvAdMainText, @NonNull TextView tvAdSubText, @NonNull TextView tvAdSubText2, @NonNull ImageView ivLogo, @NonNull ImageView ivBannerAd, @NonNull TextView tvStart, @NonNull View root) {
    this.rootView = rootView;
    this.cvInfinityBanner = cvInfinityBanner;
    this.llInfinityBannerMain = llInfinityBannerMain;
    this.tvAdMainText = tvAdMainText;
    this.tvAdSubText = tvAdSubText;
    this.tvAdSubText2 = tvAdSubText2;
    this.ivLogo = ivLogo;
    this.ivBannerAd = ivBannerAd;
    this.tvStart = tvStart;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LlInfinityBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Every id except the last one comes from ViewIds.
      id = ViewIds.cvInfinityBanner;
      CardView cvInfinityBanner = ViewBindings.findChildViewById(rootView, id);
      if (cvInfinityBanner == null) {
        break missingId;
      }

      id = ViewIds.llInfinityBannerMain;
      LinearLayout llInfinityBannerMain = ViewBindings.findChildViewById(rootView, id);
      if (llInfinityBannerMain == null) {
        break missingId;
      }

      id = ViewIds.tvAdMainText;
      EditText tvAdMainText = ViewBindings.findChildViewById(rootView, id);
      if (tvAdMainText == null) {
        break missingId;
      }

      id = ViewIds.tvAdSubText;
      TextView tvAdSubText = ViewBindings.findChildViewById(rootView, id);
      if (tvAdSubText == null) {
        break missingId;
      }

      id = ViewIds.tvAdSubText2;
      TextView tvAdSubText2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAdSubText2 == null) {
        break missingId;
      }

      id = ViewIds.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = ViewIds.ivBannerAd;
      ImageView ivBannerAd = ViewBindings.findChildViewById(rootView, id);
      if (ivBannerAd == null) {
        break missingId;
      }

      id = ViewIds.tvStart;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      // findChildViewById searches only descendants, so this matches a child with id root even if
      // rootView itself has the same id. A layout where only the outer root has that id still ends
      // in the throw.
      id = R.id.root;
      View root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      return new LlInfinityBannerBinding((LinearLayout) rootView, cvInfinityBanner, llInfinityBannerMain, tvAdMainText, tvAdSubText, tvAdSubText2, ivLogo, ivBannerAd, tvStart, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
