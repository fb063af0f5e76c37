/*
 * Inflates or wraps a LinearLayout-rooted layout and resolves eight required children, all held as
 * plain View. An inflated root goes through the same bind as one passed in directly, so both paths
 * apply the same checks. bind looks up the children in field order, card first and fourth detail
 * last, and throws on the first one absent, so every instance has all eight set.
 */
package com.valmerix.databinding;

import com.valmerix.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;

public final class InfinityBannerOldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every child field in this class it is typed only as View, so the lookup accepts any view
   * class with this id. Callers cast the field if they need a specific widget type.
   */
  @NonNull
  public final View oldBannerCard;

  @NonNull
  public final View oldBannerContent;

  @NonNull
  public final View oldBannerTitle;

  @NonNull
  public final View oldBannerSubtitle;

  @NonNull
  public final View oldBannerFirstDetail;

  @NonNull
  public final View oldBannerSecondDetail;

  @NonNull
  public final View oldBannerThirdDetail;

  @NonNull
  public final View oldBannerFourthDetail;

  private InfinityBannerOldBinding(@NonNull LinearLayout rootView, @NonNull View oldBannerCard, @NonNull View oldBannerContent, @NonNull View oldBannerTitle, @NonNull View oldBannerSubtitle, @NonNull View oldBannerFirstDetail, @NonNull View oldBannerSecondDetail, @NonNull View oldBannerThirdDetail, @NonNull View oldBannerFourthDetail) {
    this.rootView = rootView;
    this.oldBannerCard = oldBannerCard;
    this.oldBannerContent = oldBannerContent;
    this.oldBannerTitle = oldBannerTitle;
    this.oldBannerSubtitle = oldBannerSubtitle;
    this.oldBannerFirstDetail = oldBannerFirstDetail;
    this.oldBannerSecondDetail = oldBannerSecondDetail;
    this.oldBannerThirdDetail = oldBannerThirdDetail;
    this.oldBannerFourthDetail = oldBannerFourthDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfinityBannerOldBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout attributes are not resolved against a container
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfinityBannerOldBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params, while addView below performs the attachment.
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(LayoutRes.infinity_banner_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfinityBannerOldBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so that after a break it names the child that was missing.
    int id;
    missingId: {
      // findChildViewById searches below the root, not the root itself. If oldBannerTitle is
      // missing while the card and content were found, the loop stops there and the later ids are
      // never checked.
      id = R.id.oldBannerCard;
      View oldBannerCard = ViewBindings.findChildViewById(rootView, id);
      if (oldBannerCard == null) {
        break missingId;
      }

      id = R.id.oldBannerContent;
      View oldBannerContent = ViewBindings.findChildViewById(rootView, id);
      if (oldBannerContent == null) {
        break missingId;
      }

      id = R.id.oldBannerTitle;
      View oldBannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (oldBannerTitle == null) {
        break missingId;
      }

      id = R.id.oldBannerSubtitle;
      View oldBannerSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (oldBannerSubtitle == null) {
        break missingId;
      }

      id = R.id.oldBannerFirstDetail;
      View oldBannerFirstDetail = ViewBindings.findChildViewById(rootView, id);
      if (oldBannerFirstDetail == null) {
        break missingId;
      }

      id = R.id.oldBannerSecondDetail;
      View oldBannerSecondDetail = ViewBindings.findChildViewById(rootView, id);
      if (oldBannerSecondDetail == null) {
        break missingId;
      }

      id = R.id.oldBannerThirdDetail;
      View oldBannerThirdDetail = ViewBindings.findChildViewById(rootView, id);
      if (oldBannerThirdDetail == null) {
        break missingId;
      }

      id = R.id.oldBannerFourthDetail;
      View oldBannerFourthDetail = ViewBindings.findChildViewById(rootView, id);
      if (oldBannerFourthDetail == null) {
        break missingId;
      }

      // The cast is the only check on the root itself. A root of another class throws
      // ClassCastException after all eight lookups succeed.
      return new InfinityBannerOldBinding((LinearLayout) rootView, oldBannerCard, oldBannerContent, oldBannerTitle, oldBannerSubtitle, oldBannerFirstDetail, oldBannerSecondDetail, oldBannerThirdDetail, oldBannerFourthDetail);
    }
    // Turns the failing id into its resource name for the message. This throws
    // Resources.NotFoundException if the id is not in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
