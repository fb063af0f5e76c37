/*
 * Gives three unrelated layouts one binding shape: a root ViewGroup, three child views and a
 * viewKind tag that records which layout was inflated. Each static factory follows the same steps.
 * It inflates its layout and looks up three required children by id, in a fixed order. If any
 * lookup returns null, it stops and throws a NullPointerException naming that view's resource.
 * Java picks the constructor overload from the argument types, and that choice decides which field
 * receives which view. getRoot uses viewKind to pick the cast it applies to rootGroup.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class CategoryFilterBinding implements androidx.viewbinding.ViewBinding {
  // Which layout this binding wraps; decides the type of the root view.
  public final int viewKind;

  /**
   * Declared as ViewGroup so one field can hold a ConstraintLayout, RelativeLayout or LinearLayout
   * root; the as... methods cast it back.
   */
  public final ViewGroup rootGroup;

  /**
   * Typed View because it receives a RecyclerView in kind 0, a TextView in kind 1 and an ImageView
   * in kind 2.
   */
  public final View separatorView;

  public final TextView nameText;

  public final TextView countText;

  /**
   * Chosen when the second argument is not a TextView, as in kinds 0 and 2; views are stored
   * without null checks.
   */
  public CategoryFilterBinding(ViewGroup rootGroup, View separatorView,
      TextView nameText, TextView countText, int viewKind) {
    this.viewKind = viewKind;
    this.rootGroup = rootGroup;
    this.separatorView = separatorView;
    this.nameText = nameText;
    this.countText = countText;
  }

  /**
   * Java prefers this more specific overload whenever all three views are TextViews, as in kind 1,
   * and here the fourth argument goes to separatorView, so argument order differs between the two
   * constructors.
   */
  public CategoryFilterBinding(ViewGroup rootGroup, TextView nameText, TextView countText,
      TextView separatorView, int viewKind) {
    this.viewKind = viewKind;
    this.rootGroup = rootGroup;
    this.nameText = nameText;
    this.countText = countText;
    this.separatorView = separatorView;
  }

  /**
   * Unconditional cast, valid only when rootGroup is a RelativeLayout, which the factories produce
   * for kind 1; any other root throws ClassCastException.
   */
  public final RelativeLayout asRelativeLayout() {
    return (RelativeLayout) rootGroup;
  }

  /**
   * Every branch casts the same way, so viewKind does not change the result; callers must already
   * know the root is a LinearLayout, which the factories produce for kind 2.
   */
  public final LinearLayout asLinearLayout() {
    switch (viewKind) {
      default:
      case 0:
        return (LinearLayout) rootGroup;
      case 2:
        return (LinearLayout) rootGroup;
      }
  }

  /**
   * As with asLinearLayout, all branches cast alike; only a kind 0 root from the factories is a
   * ConstraintLayout.
   */
  public final ConstraintLayout asConstraintLayout() {
    switch (viewKind) {
      default:
      case 0:
        return (ConstraintLayout) rootGroup;
      case 2:
        return (ConstraintLayout) rootGroup;
      case 4:
        return (ConstraintLayout) rootGroup;
      }
  }

  @Override
  public final View getRoot() {
    // Kinds 0, 4 and any unknown value give ConstraintLayout, 1 gives RelativeLayout, and 2 and 3
    // give LinearLayout; the factories only produce 0, 1 and 2.
    switch (viewKind) {
      case 0:
        return asConstraintLayout();
      case 1:
        return asRelativeLayout();
      case 2:
        return asLinearLayout();
      case 3:
        return asLinearLayout();
      default:
      case 4:
        return asConstraintLayout();
    }
  }

  public static CategoryFilterBinding inflateFilterCategory(LayoutInflater inflater) {
    int layoutResId = LayoutRes.bottom_sheet_filterby_category;
    View root = inflater.inflate(layoutResId, null, false);
    int id = ViewIds.rvFilterCategory;
    // id is reassigned before each lookup, so after a failed check it still names the missing
    // view; for example, if tvExploreOtherCategory is absent the message names it and
    // tvFilterByCategory is never searched.
    RecyclerView rvFilterCategory = (RecyclerView) ViewBindings.findChildViewById(root, id);
    if (rvFilterCategory != null) {
      id = ViewIds.tvExploreOtherCategory;
      TextView tvExploreOtherCategory = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvExploreOtherCategory != null) {
        id = ViewIds.tvFilterByCategory;
        TextView tvFilterByCategory = (TextView) ViewBindings.findChildViewById(root, id);
        if (tvFilterByCategory != null) {
          // Resolves to the first constructor because a RecyclerView is not a TextView: the list
          // goes to separatorView, tvExploreOtherCategory to nameText and tvFilterByCategory to
          // countText.
          return new CategoryFilterBinding((ConstraintLayout) root, rvFilterCategory, tvExploreOtherCategory, tvFilterByCategory, 0);
        }
      }
    }
    // Reached only after a lookup returned null; getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static CategoryFilterBinding inflateNoReferralDialog(LayoutInflater inflater) {
    int layoutResId = LayoutRes.dialog_no_referral_code;
    View root = inflater.inflate(layoutResId, null, false);
    int id = ViewIds.tvContentTitle;
    TextView tvContentTitle = (TextView) ViewBindings.findChildViewById(root, id);
    if (tvContentTitle != null) {
      id = ViewIds.tvContentTitleHeading;
      TextView tvContentTitleHeading = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvContentTitleHeading != null) {
        id = ViewIds.tvOk;
        TextView tvOk = (TextView) ViewBindings.findChildViewById(root, id);
        if (tvOk != null) {
          // All three are TextViews, so the second constructor applies: tvContentTitle to
          // nameText, tvContentTitleHeading to countText and tvOk to separatorView.
          return new CategoryFilterBinding((RelativeLayout) root, tvContentTitle, tvContentTitleHeading, tvOk, 1);
        }
      }
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static CategoryFilterBinding inflateChatContact(LayoutInflater inflater,
      RecyclerView parent) {
    int layoutResId = LayoutRes.item_group_chat_contact_list;
    // Inflated against the RecyclerView so the root gets LayoutParams from it, but with
    // attachToRoot false it is not added; adding it is left to the caller.
    View root = inflater.inflate(layoutResId, parent, false);
    int id = ViewIds.ivUserImage;
    ImageView ivUserImage = (ImageView) ViewBindings.findChildViewById(root, id);
    if (ivUserImage != null) {
      id = ViewIds.tvGroupAdmin;
      TextView tvGroupAdmin = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvGroupAdmin != null) {
        id = ViewIds.tvUserName;
        TextView tvUserName = (TextView) ViewBindings.findChildViewById(root, id);
        if (tvUserName != null) {
          // First constructor again: ivUserImage goes to separatorView, tvGroupAdmin to nameText
          // and tvUserName to countText.
          return new CategoryFilterBinding((LinearLayout) root, ivUserImage, tvGroupAdmin, tvUserName, 2);
        }
      }
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
