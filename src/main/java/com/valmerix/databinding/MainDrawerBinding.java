/*
 * Holds references to every view of two layouts without looking anything up itself: the views are
 * built elsewhere and passed to one of two constructors, and each constructor fixes layoutVariant.
 * The NavigationView constructor sets variant 0 and the RelativeLayout constructor sets variant 1.
 * getRoot uses that value to return either containerLayout or relativeLayout. The two layouts put
 * different widgets in the same slot, so many fields are declared as View or Object, and a user
 * must check layoutVariant before casting one to a concrete type.
 */
package com.valmerix.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.navigation.NavigationView;

public final class MainDrawerBinding implements ViewBinding {
  // Tells which of the layouts sharing this binding class was bound.
  public final int layoutVariant;

  public final RelativeLayout relativeLayout;

  /**
   * A NavigationView in variant 0, where it is also the returned root, and a ConstraintLayout in
   * variant 1.
   */
  public final ViewGroup containerLayout;

  /**
   * Declared as FrameLayout, which accepts both a NavigationView in variant 0 and a CardView in
   * variant 1, since both are FrameLayout subclasses.
   */
  public final FrameLayout firstCard;

  /**
   * secondCard and thirdCard are CardViews in variant 1 but TextViews in variant 0, hence the View
   * type.
   */
  public final View secondCard;

  public final View thirdCard;

  public final ImageView imageView;

  public final LinearLayout firstLinearLayout;

  /**
   * Object because variant 1 stores an IncludedLayoutBinding here and variant 0 a TextView;
   * includedContent follows the same split with an IncludedContentBinding.
   */
  public final Object includedLayout;

  public final LinearLayout secondLinearLayout;

  public final LinearLayout thirdLinearLayout;

  public final LinearLayout fourthLinearLayout;

  /**
   * fifthLinearLayout through fifthList are View, apart from includedContent. Variant 0 fills each
   * of them with a TextView, while variant 1 passes LinearLayouts, a NestedScrollView, a
   * ProgressBar and RecyclerViews.
   */
  public final View fifthLinearLayout;

  public final View sixthLinearLayout;

  public final View seventhLinearLayout;

  public final View scrollView;

  public final Object includedContent;

  public final View progressBar;

  public final View firstList;

  public final View secondList;

  public final View thirdList;

  public final View fourthList;

  public final View fifthList;

  /**
   * A RecyclerView in variant 1 but a ClassErrorDialogBinding in variant 0, so it cannot share the
   * View type of the other lists.
   */
  public final Object sixthList;

  /**
   * An IncludedFooterBinding in variant 1 and an ImageView in variant 0.
   */
  public final Object includedFooter;

  public final TextView firstTextView;

  public final TextView secondTextView;

  public final TextView thirdTextView;

  public final TextView fourthTextView;

  public final TextView fifthTextView;

  public final TextView sixthTextView;

  public final TextView seventhTextView;

  public final TextView eighthTextView;

  public final TextView ninthTextView;

  public final TextView tenthTextView;

  public final TextView eleventhTextView;

  /**
   * Variant 0 constructor. Its parameter order differs from the field order, and many TextViews
   * land in fields named for other widgets, so a view's role here follows its argument position,
   * not the field name.
   */
  public MainDrawerBinding(NavigationView containerLayout, NavigationView firstCard,
      TextView firstTextView, ClassErrorDialogBinding sixthList, ImageView imageView,
      ImageView includedFooter, LinearLayout firstLinearLayout, LinearLayout secondLinearLayout,
      LinearLayout thirdLinearLayout, LinearLayout fourthLinearLayout,
      RelativeLayout relativeLayout, TextView secondTextView, TextView thirdTextView,
      TextView fourthTextView, TextView fifthTextView, TextView sixthTextView,
      TextView seventhTextView, TextView eighthTextView, TextView ninthTextView,
      TextView tenthTextView, TextView eleventhTextView, TextView secondCard, TextView thirdCard,
      TextView includedLayout, TextView fifthLinearLayout, TextView sixthLinearLayout,
      TextView seventhLinearLayout, TextView scrollView, TextView includedContent,
      TextView progressBar, TextView firstList, TextView secondList, TextView thirdList,
      TextView fourthList, TextView fifthList) {
    this.layoutVariant = 0;
    this.containerLayout = containerLayout;
    this.firstCard = firstCard;
    this.firstTextView = firstTextView;
    this.sixthList = sixthList;
    this.imageView = imageView;
    this.includedFooter = includedFooter;
    this.firstLinearLayout = firstLinearLayout;
    this.secondLinearLayout = secondLinearLayout;
    this.thirdLinearLayout = thirdLinearLayout;
    this.fourthLinearLayout = fourthLinearLayout;
    this.relativeLayout = relativeLayout;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
    this.fourthTextView = fourthTextView;
    this.fifthTextView = fifthTextView;
    this.sixthTextView = sixthTextView;
    this.seventhTextView = seventhTextView;
    this.eighthTextView = eighthTextView;
    this.ninthTextView = ninthTextView;
    this.tenthTextView = tenthTextView;
    this.eleventhTextView = eleventhTextView;
    this.secondCard = secondCard;
    this.thirdCard = thirdCard;
    this.includedLayout = includedLayout;
    this.fifthLinearLayout = fifthLinearLayout;
    this.sixthLinearLayout = sixthLinearLayout;
    this.seventhLinearLayout = seventhLinearLayout;
    this.scrollView = scrollView;
    this.includedContent = includedContent;
    this.progressBar = progressBar;
    this.firstList = firstList;
    this.secondList = secondList;
    this.thirdList = thirdList;
    this.fourthList = fourthList;
    this.fifthList = fifthList;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Any value other than 0 returns relativeLayout, which the variant-1 constructor stores as its
    // root. In variant 0, relativeLayout is an ordinary argument, not the root.
    switch (layoutVariant) {
      case 0:
        return (NavigationView) containerLayout;
      default:
        return relativeLayout;
    }
  }

  /**
   * Variant 1 constructor. Every argument fills the field of the same name, and the included
   * layouts are stored as their binding objects rather than as root views.
   */
  public MainDrawerBinding(RelativeLayout relativeLayout, ConstraintLayout containerLayout,
      CardView firstCard, CardView secondCard, CardView thirdCard, ImageView imageView,
      LinearLayout firstLinearLayout, IncludedLayoutBinding includedLayout,
      LinearLayout secondLinearLayout, LinearLayout thirdLinearLayout,
      LinearLayout fourthLinearLayout, LinearLayout fifthLinearLayout,
      LinearLayout sixthLinearLayout, LinearLayout seventhLinearLayout,
      NestedScrollView scrollView, IncludedContentBinding includedContent,
      ProgressBar progressBar, RecyclerView firstList, RecyclerView secondList,
      RecyclerView thirdList, RecyclerView fourthList, RecyclerView fifthList,
      RecyclerView sixthList, IncludedFooterBinding includedFooter, TextView firstTextView,
      TextView secondTextView, TextView thirdTextView, TextView fourthTextView,
      TextView fifthTextView, TextView sixthTextView, TextView seventhTextView,
      TextView eighthTextView, TextView ninthTextView, TextView tenthTextView,
      TextView eleventhTextView) {
    this.layoutVariant = 1;
    this.relativeLayout = relativeLayout;
    this.containerLayout = containerLayout;
    this.firstCard = firstCard;
    this.secondCard = secondCard;
    this.thirdCard = thirdCard;
    this.imageView = imageView;
    this.firstLinearLayout = firstLinearLayout;
    this.includedLayout = includedLayout;
    this.secondLinearLayout = secondLinearLayout;
    this.thirdLinearLayout = thirdLinearLayout;
    this.fourthLinearLayout = fourthLinearLayout;
    this.fifthLinearLayout = fifthLinearLayout;
    this.sixthLinearLayout = sixthLinearLayout;
    this.seventhLinearLayout = seventhLinearLayout;
    this.scrollView = scrollView;
    this.includedContent = includedContent;
    this.progressBar = progressBar;
    this.firstList = firstList;
    this.secondList = secondList;
    this.thirdList = thirdList;
    this.fourthList = fourthList;
    this.fifthList = fifthList;
    this.sixthList = sixthList;
    this.includedFooter = includedFooter;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
    this.fourthTextView = fourthTextView;
    this.fifthTextView = fifthTextView;
    this.sixthTextView = sixthTextView;
    this.seventhTextView = seventhTextView;
    this.eighthTextView = eighthTextView;
    this.ninthTextView = ninthTextView;
    this.tenthTextView = tenthTextView;
    this.eleventhTextView = eleventhTextView;
  }
}
