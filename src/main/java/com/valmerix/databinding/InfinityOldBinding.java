/*
 * Inflates or wraps a LinearLayout-rooted layout and resolves eight required children: a CardView,
 * a LinearLayout, three TextViews and three plain views. bind checks them in field order and
 * throws on the first one missing, so every instance holds non-null references. The root is
 * reachable through both getRoot and getLinearRoot, which return the same object.
 */
package com.valmerix.databinding;

import com.valmerix.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;

public final class InfinityOldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvBanner;

  @NonNull
  public final LinearLayout llBannerContent;

  @NonNull
  public final TextView tvBannerTitle;

  @NonNull
  public final TextView tvBannerSubtitle;

  @NonNull
  public final TextView bannerDescription;

  @NonNull
  public final View bannerImage;

  /**
   * Typed as View, as are bannerImage and bannerAnimation, so the lookup accepts any view class
   * with this id.
   */
  @NonNull
  public final View bannerButton;

  @NonNull
  public final View bannerAnimation;

  private InfinityOldBinding(@NonNull LinearLayout rootView, @NonNull CardView cvBanner, @NonNull LinearLayout llBannerContent, @NonNull TextView tvBannerTitle, @NonNull TextView tvBannerSubtitle, @NonNull TextView bannerDescription, @NonNull View bannerImage, @NonNull View bannerButton, @NonNull View bannerAnimation) {
    this.rootView = rootView;
    this.cvBanner = cvBanner;
    this.llBannerContent = llBannerContent;
    this.tvBannerTitle = tvBannerTitle;
    this.tvBannerSubtitle = tvBannerSubtitle;
    this.bannerDescription = bannerDescription;
    this.bannerImage = bannerImage;
    this.bannerButton = bannerButton;
    this.bannerAnimation = bannerAnimation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Returns the same rootView as getRoot. The two methods are interchangeable.
   */
  @NonNull
  public LinearLayout getLinearRoot() {
    return rootView;
  }

  @NonNull
  public static InfinityOldBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the root's own layout attributes are not resolved against
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfinityOldBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView lets parent supply layout params while this
    // method controls attachment. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(LayoutRes.infinity_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfinityOldBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup, so after a break it still names the child that failed.
    int id;
    missingId: {
      id = R.id.cvBanner;
      // The generic lookup result is cast on assignment. A view with this id that is not a
      // CardView throws ClassCastException rather than reaching the null check.
      CardView cvBanner = ViewBindings.findChildViewById(rootView, id);
      if (cvBanner == null) {
        break missingId;
      }

      id = R.id.llBannerContent;
      LinearLayout llBannerContent = ViewBindings.findChildViewById(rootView, id);
      if (llBannerContent == null) {
        break missingId;
      }

      id = R.id.tvBannerTitle;
      TextView tvBannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerTitle == null) {
        break missingId;
      }

      id = R.id.tvBannerSubtitle;
      TextView tvBannerSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerSubtitle == null) {
        break missingId;
      }

      id = R.id.bannerDescription;
      TextView bannerDescription = ViewBindings.findChildViewById(rootView, id);
      if (bannerDescription == null) {
        break missingId;
      }

      id = R.id.bannerImage;
      View bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.bannerButton;
      View bannerButton = ViewBindings.findChildViewById(rootView, id);
      if (bannerButton == null) {
        break missingId;
      }

      id = R.id.bannerAnimation;
      View bannerAnimation = ViewBindings.findChildViewById(rootView, id);
      if (bannerAnimation == null) {
        break missingId;
      }

      // The root is cast, not looked up. A root that is not a LinearLayout fails here after all
      // child lookups succeed.
      return new InfinityOldBinding((LinearLayout) rootView, cvBanner, llBannerContent, tvBannerTitle, tvBannerSubtitle, bannerDescription, bannerImage, bannerButton, bannerAnimation);
    }
    // getResourceName supplies the readable id for the message and throws
    // Resources.NotFoundException for an id unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
