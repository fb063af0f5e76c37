/*
 * Holds a LinearLayout root and the views of a classes screen: cards, an image, text labels,
 * several LinearLayout sections, a ListView, two RecyclerViews and two nested bindings for banner
 * subtrees. Unlike its neighbours it has no bind or inflate method, so the public constructor is
 * the only way to build it. The caller must therefore locate every view and build both nested
 * bindings itself.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class MyClassesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView moreCategoriesCard;

  @NonNull
  public final ImageView moreImage;

  /**
   * A binding, not a view; its own fields give access to the views inside the banner.
   */
  @NonNull
  public final LearnEarnBannerBinding learnEarnBanner;

  @NonNull
  public final LinearLayout buyTogetherLayout;

  @NonNull
  public final LinearLayout createGroupLayout;

  @NonNull
  public final LinearLayout myClassesLayout;

  @NonNull
  public final LinearLayout packagesLayout;

  @NonNull
  public final PerMonthBannerBinding perMonthBanner;

  @NonNull
  public final LinearLayout shimmerLayout;

  /**
   * A ListView while the other two lists are RecyclerViews, so it takes a ListAdapter rather than
   * a RecyclerView.Adapter.
   */
  @NonNull
  public final ListView myClassesList;

  @NonNull
  public final RecyclerView buyTogetherList;

  @NonNull
  public final RecyclerView studyPackagesList;

  @NonNull
  public final TextView topQuestionsText;

  @NonNull
  public final TextView viewAllClassesText;

  @NonNull
  public final TextView viewAllBuyTogetherText;

  @NonNull
  public final CardView videoTutorialCard;

  public MyClassesBinding(@NonNull LinearLayout rootView, @NonNull CardView moreCategoriesCard, @NonNull ImageView moreImage, @NonNull LearnEarnBannerBinding learnEarnBanner, @NonNull LinearLayout buyTogetherLayout, @NonNull LinearLayout createGroupLayout, @NonNull LinearLayout myClassesLayout, @NonNull LinearLayout packagesLayout, @NonNull PerMonthBannerBinding perMonthBanner, @NonNull LinearLayout shimmerLayout, @NonNull ListView myClassesList, @NonNull RecyclerView buyTogetherList, @NonNull RecyclerView studyPackagesList, @NonNull TextView topQuestionsText, @NonNull TextView viewAllClassesText, @NonNull TextView viewAllBuyTogetherText, @NonNull CardView videoTutorialCard) {
    this.rootView = rootView;
    this.moreCategoriesCard = moreCategoriesCard;
    this.moreImage = moreImage;
    this.learnEarnBanner = learnEarnBanner;
    this.buyTogetherLayout = buyTogetherLayout;
    this.createGroupLayout = createGroupLayout;
    this.myClassesLayout = myClassesLayout;
    this.packagesLayout = packagesLayout;
    this.perMonthBanner = perMonthBanner;
    this.shimmerLayout = shimmerLayout;
    this.myClassesList = myClassesList;
    this.buyTogetherList = buyTogetherList;
    this.studyPackagesList = studyPackagesList;
    this.topQuestionsText = topQuestionsText;
    this.viewAllClassesText = viewAllClassesText;
    this.viewAllBuyTogetherText = viewAllBuyTogetherText;
    this.videoTutorialCard = videoTutorialCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root passed to the constructor; nothing ties it to the other fields, so callers
    // must pass views from the same hierarchy.
    return rootView;
  }
}
