/*
 * Binds a practice screen whose four required children are each wrapped in their own binding.
 * inflate inflates the layout with no parent, looks up each child by ID, binds it, and builds the
 * object with classId 2. The root is cast to CardView and stored as both rootView and cardView.
 * classId then steers getRoot: 0 returns the root as a CoordinatorLayout, and any other value goes
 * through getCardView.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;
import androidx.viewbinding.ViewBindings;
public final class PersonalizedPracticeBinding implements ViewBinding {
  @NonNull
  public final ViewGroup rootView;

  @NonNull
  public final FrameLayout cardView;

  @NonNull
  public final Object sectionOne;

  @NonNull
  public final Object sectionTwo;

  @NonNull
  public final Object sectionThree;

  @NonNull
  public final Object sectionFour;

  // Selects the root layout type: 0 means a CoordinatorLayout root, otherwise a CardView.
  public final int classId;

  /**
   * The sections are typed as Object, so each can hold a nested binding or a plain view. classId
   * is stored exactly as given.
   */
  public PersonalizedPracticeBinding(@NonNull ViewGroup rootView, @NonNull FrameLayout cardView,
      @NonNull Object sectionOne, @NonNull Object sectionTwo, @NonNull Object sectionThree,
      @NonNull Object sectionFour, int classId) {
    this.classId = classId;
    this.rootView = rootView;
    this.cardView = cardView;
    this.sectionOne = sectionOne;
    this.sectionTwo = sectionTwo;
    this.sectionThree = sectionThree;
    this.sectionFour = sectionFour;
  }

  /**
   * Sets classId to 1. The parameters run sectionOne, sectionFour, sectionTwo, sectionThree, so
   * the fourth argument lands in sectionFour, not sectionTwo.
   */
  public PersonalizedPracticeBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull ImageView sectionOne, @NonNull TextView sectionFour, @NonNull TextView sectionTwo,
      @NonNull TextView sectionThree) {
    this.classId = 1;
    this.rootView = rootView;
    this.cardView = cardView;
    this.sectionOne = sectionOne;
    this.sectionTwo = sectionTwo;
    this.sectionThree = sectionThree;
    this.sectionFour = sectionFour;
  }

  @NonNull
  public CardView getCardView() {
    // Both branches cast rootView to CardView, so a root of any other type throws
    // ClassCastException whatever classId holds.
    switch (this.classId) {
      case 1:
        return (CardView) this.rootView;
      default:
        return (CardView) this.rootView;
    }
  }

  @Override
  @NonNull
  public View getRoot() {
    // Example: inflate stores classId 2, which falls to default and returns the root through
    // getCardView.
    switch (this.classId) {
      case 0:
        return (CoordinatorLayout) this.rootView;
      case 1:
        return getCardView();
      default:
        return getCardView();
    }
  }

  @NonNull
  public static PersonalizedPracticeBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(LayoutRes.layout_personalizedp, null, false);

    // Keeps the ID of the current lookup so the throw after the block can name the view that was
    // not found.
    int id;
    missingId: {
      id = ViewIds.dynamicTest;
      View dynamicTestView = ViewBindings.findChildViewById(root, id);
      if (dynamicTestView == null) {
        break missingId;
      }
      // A child's bind call runs only when its view was found; a failed lookup skips every lookup
      // and bind after it.
      FilterDialogBinding sectionOne = FilterDialogBinding.bindCardView(dynamicTestView);

      id = ViewIds.easyMediumHard;
      View easyMediumHardView = ViewBindings.findChildViewById(root, id);
      if (easyMediumHardView == null) {
        break missingId;
      }
      DifficultyItemBinding sectionTwo = DifficultyItemBinding.bind(easyMediumHardView);

      id = ViewIds.practiceRevise;
      View practiceReviseView = ViewBindings.findChildViewById(root, id);
      if (practiceReviseView == null) {
        break missingId;
      }
      SheetAndDialogBinding sectionThree = SheetAndDialogBinding.bind(practiceReviseView);

      id = ViewIds.title;
      View titleView = ViewBindings.findChildViewById(root, id);
      if (titleView == null) {
        break missingId;
      }
      TargetItemBinding sectionFour = TargetItemBinding.bind(titleView);

      // These seven arguments select the general constructor. The root cast throws
      // ClassCastException if the inflated root is not a CardView.
      return new PersonalizedPracticeBinding((CardView) root, (CardView) root,
          sectionOne, sectionTwo, sectionThree, sectionFour, 2);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
