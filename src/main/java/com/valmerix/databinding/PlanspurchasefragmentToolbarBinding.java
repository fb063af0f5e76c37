/*
 * Holds typed references to twenty views found under a LinearLayout root, one of which is wrapped
 * in its own nested binding. bind is the only way to build an instance. It fetches each required
 * view by ID in a fixed order, stops at the first miss and throws an exception naming that ID, so
 * a returned object has every field filled. The fields are public and final, so callers read them
 * directly. getRoot hands back the same view that was passed to bind.
 */
package com.valmerix.databinding;

import com.valmerix.R;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmerix.ViewIds;

public final class PlanspurchasefragmentToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View endButton;

  @NonNull
  public final TextView titleButton;

  /**
   * This is not a view but the binding of a nested layout. Reach its views through this field's
   * own fields.
   */
  @NonNull
  public final OptionsRowBinding optionsRow;

  @NonNull
  public final View freeTrialButton;

  @NonNull
  public final RecyclerView categoryRecyclerView;

  @NonNull
  public final View categoryHeader;

  @NonNull
  public final TextView coursesSection;

  @NonNull
  public final TextView coursesTitle;

  @NonNull
  public final RecyclerView courseList;

  @NonNull
  public final View viewMoreLayout;

  @NonNull
  public final TextView viewMoreText;

  @NonNull
  public final TextView viewAllText;

  @NonNull
  public final View viewAllLayout;

  @NonNull
  public final View expiryInfoLayout;

  @NonNull
  public final View renewOptionsLayout;

  @NonNull
  public final Button btnRenew;

  @NonNull
  public final Button btnExtend;

  @NonNull
  public final Button btnUpgrade;

  @NonNull
  public final TextView selectedBottomTitle;

  @NonNull
  public final View startButton;

  /**
   * The constructor is private, so instances come only from bind, which has already found every
   * argument. The constructor itself only stores them.
   */
  private PlanspurchasefragmentToolbarBinding(@NonNull LinearLayout rootView, @NonNull View endButton, @NonNull TextView titleButton, @NonNull OptionsRowBinding optionsRow, @NonNull View freeTrialButton, @NonNull RecyclerView categoryRecyclerView, @NonNull View categoryHeader, @NonNull TextView coursesSection, @NonNull TextView coursesTitle, @NonNull RecyclerView courseList, @NonNull View viewMoreLayout, @NonNull TextView viewMoreText, @NonNull TextView viewAllText, @NonNull View viewAllLayout, @NonNull View expiryInfoLayout, @NonNull View renewOptionsLayout, @NonNull Button btnRenew, @NonNull Button btnExtend, @NonNull Button btnUpgrade, @NonNull TextView selectedBottomTitle, @NonNull View startButton) {
    this.rootView = rootView;
    this.endButton = endButton;
    this.titleButton = titleButton;
    this.optionsRow = optionsRow;
    this.freeTrialButton = freeTrialButton;
    this.categoryRecyclerView = categoryRecyclerView;
    this.categoryHeader = categoryHeader;
    this.coursesSection = coursesSection;
    this.coursesTitle = coursesTitle;
    this.courseList = courseList;
    this.viewMoreLayout = viewMoreLayout;
    this.viewMoreText = viewMoreText;
    this.viewAllText = viewAllText;
    this.viewAllLayout = viewAllLayout;
    this.expiryInfoLayout = expiryInfoLayout;
    this.renewOptionsLayout = renewOptionsLayout;
    this.btnRenew = btnRenew;
    this.btnExtend = btnExtend;
    this.btnUpgrade = btnUpgrade;
    this.selectedBottomTitle = selectedBottomTitle;
    this.startButton = startButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Each lookup goes through ViewBindings.findChildViewById, which searches below the root and
   * returns null on a miss. The generic result is cast to the local's declared type. A view of the
   * wrong class under an ID, for example a plain View under titleButton's ID, therefore fails with
   * ClassCastException rather than the missing-ID error.
   */
  @NonNull
  public static PlanspurchasefragmentToolbarBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after a break, it still names the lookup
    // that failed.
    int id;
    // break missingId skips every later lookup and lands on the throw below. For example, if
    // endButton is found but titleButton is not, id equals R.id.titleButton when the block is
    // left, and freeTrialButton and the views after it are never searched.
    missingId: {
      id = R.id.endButton;
      View endButton = ViewBindings.findChildViewById(rootView, id);
      if (endButton == null) {
        break missingId;
      }

      id = R.id.titleButton;
      TextView titleButton = ViewBindings.findChildViewById(rootView, id);
      if (titleButton == null) {
        break missingId;
      }

      id = R.id.optionsRow;
      View optionsRowView = ViewBindings.findChildViewById(rootView, id);
      if (optionsRowView == null) {
        break missingId;
      }
      // The found view is wrapped right away by the nested binding's bind. The field stores that
      // wrapper, not the raw view.
      OptionsRowBinding optionsRow = OptionsRowBinding.bind(optionsRowView);

      id = R.id.freeTrialButton;
      View freeTrialButton = ViewBindings.findChildViewById(rootView, id);
      if (freeTrialButton == null) {
        break missingId;
      }

      id = R.id.categoryRecyclerView;
      RecyclerView categoryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (categoryRecyclerView == null) {
        break missingId;
      }

      id = R.id.categoryHeader;
      View categoryHeader = ViewBindings.findChildViewById(rootView, id);
      if (categoryHeader == null) {
        break missingId;
      }

      id = R.id.coursesSection;
      TextView coursesSection = ViewBindings.findChildViewById(rootView, id);
      if (coursesSection == null) {
        break missingId;
      }

      id = R.id.coursesTitle;
      TextView coursesTitle = ViewBindings.findChildViewById(rootView, id);
      if (coursesTitle == null) {
        break missingId;
      }

      id = R.id.courseList;
      RecyclerView courseList = ViewBindings.findChildViewById(rootView, id);
      if (courseList == null) {
        break missingId;
      }

      id = R.id.viewMoreLayout;
      View viewMoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewMoreLayout == null) {
        break missingId;
      }

      id = R.id.viewMoreText;
      TextView viewMoreText = ViewBindings.findChildViewById(rootView, id);
      if (viewMoreText == null) {
        break missingId;
      }

      id = R.id.viewAllText;
      TextView viewAllText = ViewBindings.findChildViewById(rootView, id);
      if (viewAllText == null) {
        break missingId;
      }

      id = R.id.viewAllLayout;
      View viewAllLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewAllLayout == null) {
        break missingId;
      }

      id = R.id.expiryInfoLayout;
      View expiryInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (expiryInfoLayout == null) {
        break missingId;
      }

      id = R.id.renewOptionsLayout;
      View renewOptionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (renewOptionsLayout == null) {
        break missingId;
      }

      id = R.id.btnRenew;
      Button btnRenew = ViewBindings.findChildViewById(rootView, id);
      if (btnRenew == null) {
        break missingId;
      }

      id = R.id.btnExtend;
      Button btnExtend = ViewBindings.findChildViewById(rootView, id);
      if (btnExtend == null) {
        break missingId;
      }

      id = R.id.btnUpgrade;
      Button btnUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (btnUpgrade == null) {
        break missingId;
      }

      id = R.id.selectedBottomTitle;
      TextView selectedBottomTitle = ViewBindings.findChildViewById(rootView, id);
      if (selectedBottomTitle == null) {
        break missingId;
      }

      id = R.id.startButton;
      View startButton = ViewBindings.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }

      // This line is reached only when every lookup succeeded. The cast requires the view passed
      // to bind to be a LinearLayout. Any other root type throws ClassCastException here, after
      // all lookups have passed.
      return new PlanspurchasefragmentToolbarBinding((LinearLayout) rootView, endButton, titleButton, optionsRow, freeTrialButton, categoryRecyclerView, categoryHeader, coursesSection, coursesTitle, courseList, viewMoreLayout, viewMoreText, viewAllText, viewAllLayout, expiryInfoLayout, renewOptionsLayout, btnRenew, btnExtend, btnUpgrade, selectedBottomTitle, startButton);
    }
    // The message carries the resource's full name, so a crash shows which ID the layout lacks.
    // getResourceName itself throws Resources.NotFoundException if the ID is not defined.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
