/*
 * Resolves nine children of a LinearLayout root into public fields. Two are TextView and the rest
 * are plain View, so only the two TextViews can take text-specific calls without a further cast.
 * bind walks the ids in a fixed order and returns a fully populated holder when every lookup
 * succeeds. Otherwise it throws a NullPointerException whose message carries the resource name of
 * the first absent id. Every field is final after construction, and getRoot returns the original
 * root view.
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

public final class NavLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View emoneyText;

  @NonNull
  public final TextView upgradeText;

  @NonNull
  public final View goInfinityLayout;

  @NonNull
  public final View offerLayout;

  @NonNull
  public final View upgradeButton;

  @NonNull
  public final View infinityBadge;

  @NonNull
  public final TextView shareText;

  @NonNull
  public final View infinityView;

  @NonNull
  public final View referralLayout;

  /**
   * All ten arguments come from bind, and assigning each once here keeps every final field
   * non-null for the life of the object.
   */
  private NavLayoutBinding(@NonNull LinearLayout rootView, @NonNull View emoneyText, @NonNull TextView upgradeText, @NonNull View goInfinityLayout, @NonNull View offerLayout, @NonNull View upgradeButton, @NonNull View infinityBadge, @NonNull TextView shareText, @NonNull View infinityView, @NonNull View referralLayout) {
    this.rootView = rootView;
    this.emoneyText = emoneyText;
    this.upgradeText = upgradeText;
    this.goInfinityLayout = goInfinityLayout;
    this.offerLayout = offerLayout;
    this.upgradeButton = upgradeButton;
    this.infinityBadge = infinityBadge;
    this.shareText = shareText;
    this.infinityView = infinityView;
    this.referralLayout = referralLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup result is assigned to its declared type through the generic return of
    // findChildViewById. A child that exists but has a different class therefore fails with
    // ClassCastException at that assignment, not through this block.
    missingId: {
      id = R.id.emoneyText;
      View emoneyText = ViewBindings.findChildViewById(rootView, id);
      if (emoneyText == null) {
        break missingId;
      }

      id = R.id.upgradeText;
      TextView upgradeText = ViewBindings.findChildViewById(rootView, id);
      if (upgradeText == null) {
        break missingId;
      }

      id = R.id.goInfinityLayout;
      View goInfinityLayout = ViewBindings.findChildViewById(rootView, id);
      if (goInfinityLayout == null) {
        break missingId;
      }

      id = R.id.offerLayout;
      View offerLayout = ViewBindings.findChildViewById(rootView, id);
      if (offerLayout == null) {
        break missingId;
      }

      id = R.id.upgradeButton;
      View upgradeButton = ViewBindings.findChildViewById(rootView, id);
      if (upgradeButton == null) {
        break missingId;
      }

      id = R.id.infinityBadge;
      View infinityBadge = ViewBindings.findChildViewById(rootView, id);
      if (infinityBadge == null) {
        break missingId;
      }

      id = R.id.shareText;
      TextView shareText = ViewBindings.findChildViewById(rootView, id);
      if (shareText == null) {
        break missingId;
      }

      id = R.id.infinityView;
      View infinityView = ViewBindings.findChildViewById(rootView, id);
      if (infinityView == null) {
        break missingId;
      }

      id = R.id.referralLayout;
      View referralLayout = ViewBindings.findChildViewById(rootView, id);
      if (referralLayout == null) {
        break missingId;
      }

      // Reached only when all nine lookups were non-null. The argument order must match the
      // constructor's parameter order: several parameters share the View type, so the compiler
      // would not catch a swap.
      return new NavLayoutBinding((LinearLayout) rootView, emoneyText, upgradeText, goInfinityLayout, offerLayout, upgradeButton, infinityBadge, shareText, infinityView, referralLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
