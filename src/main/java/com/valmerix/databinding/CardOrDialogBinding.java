/*
 * Wraps one of three different layouts, a card and two dialogs, in a single binding type whose
 * general-purpose fields hold whatever child views the chosen layout supplies. bind attaches to an
 * existing card view, while inflateInfinityDialog and inflateSevenDayDialog inflate their own
 * layouts. Each factory looks up its required children by id and records a variant number: 2, 1
 * and 3 respectively. getRoot later switches on that number to cast rootView back to the layout's
 * real root class. Every factory throws NullPointerException naming the first required id it
 * cannot find.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;
import com.google.android.material.textview.MaterialTextView;
import androidx.viewbinding.ViewBindings;
public final class CardOrDialogBinding implements androidx.viewbinding.ViewBinding {
  // Selects which of the layouts sharing this class the binding wraps.
  public final int variant;
  @NonNull
  public final ViewGroup rootView;

  @NonNull
  public final View leadView;

  @NonNull
  public final View secondView;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final View lastView;

  /**
   * Assigns parameters in declared order, so inflateSevenDayDialog's button lands in leadView, its
   * image in secondView, its description in detailText and its title in lastView.
   */
  public CardOrDialogBinding(@NonNull ViewGroup rootView, @NonNull View leadView,
      @NonNull View secondView, @NonNull TextView detailText, @NonNull TextView lastView,
      int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.leadView = leadView;
    this.secondView = secondView;
    this.detailText = detailText;
    this.lastView = lastView;
  }

  @NonNull
  public static CardOrDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a CardView fails with
      // ClassCastException rather than with the missing-id error.
      CardView rootCardView = (CardView) rootView;
      // Each step stores its id in id before searching, so after a break id names exactly the view
      // that was absent, and the error below can report it.
      id = ViewIds.ivRisingLevel;
      ImageView ivRisingLevel = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRisingLevel == null) {
        break missingId;
      }

      id = ViewIds.tvAttempt;
      TextView tvAttempt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAttempt == null) {
        break missingId;
      }

      id = ViewIds.tvQuestionsLeft;
      TextView tvQuestionsLeft = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionsLeft == null) {
        break missingId;
      }

      // This call goes to the seven-argument constructor, which takes lastView before secondView.
      // So ivRisingLevel becomes lastView, tvAttempt becomes secondView and tvQuestionsLeft
      // becomes detailText, while the card serves as both rootView and leadView.
      return new CardOrDialogBinding(rootCardView, rootCardView, ivRisingLevel, tvAttempt, tvQuestionsLeft, 2, 0);
    }
    // Reached only through a break; getResourceName turns the numeric id into its package:id/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CardOrDialogBinding inflateInfinityDialog(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and attachToRoot false, so the returned root is unattached and the
    // caller must place it, for instance as a dialog's content.
    View view = inflater.inflate(LayoutRes.dialog_infinity_back, null, false);
    int id = ViewIds.ivIconImage;
    ImageView iconImage = (ImageView) ViewBindings.findChildViewById(view, id);
    if (iconImage != null) {
      id = ViewIds.lvOptions;
      ListView optionsList = (ListView) ViewBindings.findChildViewById(view, id);
      if (optionsList != null) {
        id = ViewIds.tvHeader;
        TextView headerText = (TextView) ViewBindings.findChildViewById(view, id);
        if (headerText != null) {
          id = ViewIds.tvSubHeader;
          TextView subHeaderText = (TextView) ViewBindings.findChildViewById(view, id);
          if (subHeaderText != null) {
            // Through the seven-argument constructor the list ends up in lastView, and the header
            // and sub-header texts end up in secondView and detailText; variant 1 marks the
            // LinearLayout root.
            return new CardOrDialogBinding((LinearLayout) view, iconImage, optionsList, headerText, subHeaderText, 1, 0);
          }
        }
      }
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CardOrDialogBinding inflateSevenDayDialog(@NonNull LayoutInflater inflater) {
    View view = inflater.inflate(LayoutRes.sev_day_chall_complete_dialog, null, false);
    int id = ViewIds.contLearnOnSevenDayBtn;
    Button continueLearningBtn = (Button) ViewBindings.findChildViewById(view, id);
    if (continueLearningBtn != null) {
      id = ViewIds.imageView12;
      ImageView illustrationImage = (ImageView) ViewBindings.findChildViewById(view, id);
      if (illustrationImage != null) {
        id = ViewIds.readySetStdyDesc;
        MaterialTextView descriptionText = (MaterialTextView) ViewBindings.findChildViewById(view, id);
        if (descriptionText != null) {
          id = ViewIds.readySetStudyTv;
          MaterialTextView titleText = (MaterialTextView) ViewBindings.findChildViewById(view, id);
          if (titleText != null) {
            // Six arguments select the first constructor; variant 3 falls to getRoot's default
            // branch, which casts the root to ConstraintLayout.
            return new CardOrDialogBinding((ConstraintLayout) view, continueLearningBtn, illustrationImage, descriptionText, titleText, 3);
          }
        }
      }
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public View getRoot() {
    // Variants 0 and 1 go through getLayoutRoot, and 2 is the bound card. Any other value, such as
    // the 3 from inflateSevenDayDialog, is treated as a ConstraintLayout root.
    switch (variant) {
      case 0:
      return getLayoutRoot();
      case 1:
      return getLayoutRoot();
      case 2:
      return (CardView) rootView;
      default:
      return (ConstraintLayout) rootView;
    }
  }

  /**
   * Both switch arms do the same cast, so rootView is cast to LinearLayout for every variant;
   * among the factories here only inflateInfinityDialog creates a LinearLayout root.
   */
  public LinearLayout getLayoutRoot() {
    switch (variant) {
        case 0:
        default:
        return (LinearLayout) rootView;
        case 1:
        return (LinearLayout) rootView;
    }
  }

  // The trailing int only tells this constructor apart from the one above.
  public CardOrDialogBinding(@NonNull ViewGroup rootView, @NonNull View leadView,
      @NonNull View lastView, @NonNull TextView secondView, @NonNull TextView detailText,
      int variant, int unused) {
    this.variant = variant;
    this.rootView = rootView;
    this.leadView = leadView;
    this.lastView = lastView;
    this.secondView = secondView;
    this.detailText = detailText;
  }
}
