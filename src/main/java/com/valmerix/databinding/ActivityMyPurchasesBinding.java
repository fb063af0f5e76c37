/*
 * Binds the purchases screen layout, which has a LinearLayout root, into final fields. These are
 * three EditTexts with a View for each, several other plain Views, a TextView, three RecyclerViews
 * and a nested RewardsCardBinding for an included card. inflate builds the layout from
 * LayoutRes.activity_my_purchases and hands it to bind. bind resolves fourteen ids in order, binds
 * the card's subtree through RewardsCardBinding.bind, and constructs the binding only if nothing
 * was missing. The first absent id stops the lookup and is reported by its resource name.
 */
package com.valmerix.databinding;

import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;
import com.valmerix.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;

public final class ActivityMyPurchasesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etName;

  /**
   * Held as a plain View, as are tilEmail, tilContact, enrolledCategoryLayout, seeMoreView and
   * actionButton, so callers must cast before using any subtype methods.
   */
  @NonNull
  public final View tilName;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final View tilEmail;

  @NonNull
  public final EditText etContact;

  @NonNull
  public final View tilContact;

  @NonNull
  public final View enrolledCategoryLayout;

  @NonNull
  public final View seeMoreView;

  @NonNull
  public final View actionButton;

  @NonNull
  public final TextView tvViewAll;

  @NonNull
  public final RecyclerView rvEnrolledCategory;

  @NonNull
  public final RecyclerView rvBuyTogether;

  @NonNull
  public final RecyclerView rvPurchases;

  /**
   * A nested binding rather than a view, built from the view found under R.id.rewardsCard.
   */
  @NonNull
  public final RewardsCardBinding rewardsCard;

  private ActivityMyPurchasesBinding(@NonNull LinearLayout rootView, @NonNull EditText etName, @NonNull View tilName, @NonNull EditText etEmail, @NonNull View tilEmail, @NonNull EditText etContact, @NonNull View tilContact, @NonNull View enrolledCategoryLayout, @NonNull View seeMoreView, @NonNull View actionButton, @NonNull TextView tvViewAll, @NonNull RecyclerView rvEnrolledCategory, @NonNull RecyclerView rvBuyTogether, @NonNull RecyclerView rvPurchases, @NonNull RewardsCardBinding rewardsCard) {
    this.rootView = rootView;
    this.etName = etName;
    this.tilName = tilName;
    this.etEmail = etEmail;
    this.tilEmail = tilEmail;
    this.etContact = etContact;
    this.tilContact = tilContact;
    this.enrolledCategoryLayout = enrolledCategoryLayout;
    this.seeMoreView = seeMoreView;
    this.actionButton = actionButton;
    this.tvViewAll = tvViewAll;
    this.rvEnrolledCategory = rvEnrolledCategory;
    this.rvBuyTogether = rvBuyTogether;
    this.rvPurchases = rvPurchases;
    this.rewardsCard = rewardsCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyPurchasesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyPurchasesBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned root is this layout; the parent only contributes layout
    // params until addView below.
    View root = inflater.inflate(LayoutRes.activity_my_purchases, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any required id missing from the inflated layout makes this throw, so inflate fails rather
    // than returning a partial binding.
    return bind(root);
  }

  @NonNull
  public static ActivityMyPurchasesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.etName;
      // findChildViewById returns whatever type the target variable asks for. A widget of another
      // class under this id fails with ClassCastException at this assignment, while the View-typed
      // lookups below accept any widget.
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.tilName;
      View tilName = ViewBindings.findChildViewById(rootView, id);
      if (tilName == null) {
        break missingId;
      }

      id = ViewIds.etEmail;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.tilEmail;
      View tilEmail = ViewBindings.findChildViewById(rootView, id);
      if (tilEmail == null) {
        break missingId;
      }

      id = R.id.etContact;
      EditText etContact = ViewBindings.findChildViewById(rootView, id);
      if (etContact == null) {
        break missingId;
      }

      id = R.id.tilContact;
      View tilContact = ViewBindings.findChildViewById(rootView, id);
      if (tilContact == null) {
        break missingId;
      }

      id = R.id.enrolledCategoryLayout;
      View enrolledCategoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (enrolledCategoryLayout == null) {
        break missingId;
      }

      id = R.id.seeMoreView;
      View seeMoreView = ViewBindings.findChildViewById(rootView, id);
      if (seeMoreView == null) {
        break missingId;
      }

      id = R.id.actionButton;
      View actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.tvViewAll;
      TextView tvViewAll = ViewBindings.findChildViewById(rootView, id);
      if (tvViewAll == null) {
        break missingId;
      }

      id = R.id.rvEnrolledCategory;
      RecyclerView rvEnrolledCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvEnrolledCategory == null) {
        break missingId;
      }

      id = R.id.rvBuyTogether;
      RecyclerView rvBuyTogether = ViewBindings.findChildViewById(rootView, id);
      if (rvBuyTogether == null) {
        break missingId;
      }

      id = R.id.rvPurchases;
      RecyclerView rvPurchases = ViewBindings.findChildViewById(rootView, id);
      if (rvPurchases == null) {
        break missingId;
      }

      id = R.id.rewardsCard;
      // The included card is found as a plain view and null-checked first, so if it is absent it
      // is reported under R.id.rewardsCard like any other id.
      View rewardsCardView = ViewBindings.findChildViewById(rootView, id);
      if (rewardsCardView == null) {
        break missingId;
      }
      // Anything RewardsCardBinding.bind throws is not caught here and propagates out of this
      // method.
      RewardsCardBinding rewardsCard = RewardsCardBinding.bind(rewardsCardView);

      // All fourteen lookups succeeded; the root must be a LinearLayout for the cast.
      return new ActivityMyPurchasesBinding((LinearLayout) rootView, etName, tilName, etEmail, tilEmail, etContact, tilContact, enrolledCategoryLayout, seeMoreView, actionButton, tvViewAll, rvEnrolledCategory, rvBuyTogether, rvPurchases, rewardsCard);
    }
    // id still holds the last value assigned, which is the first id in the sequence that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
