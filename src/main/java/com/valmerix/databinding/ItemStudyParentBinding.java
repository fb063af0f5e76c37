/*
 * Holds the views of one study-day row as public final fields. The row's controls include
 * document, test and video count views with their labels, date and day text, streak and
 * no-activity areas, and a nested RecyclerView for that day's items. The constructor only stores
 * what the caller passes in. getRoot returns the CardView given first, which is kept in a field
 * named root rather than rootView.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** Views of one study day row (item_studyparent); StudyParentAdapter looks them up. */
public final class ItemStudyParentBinding implements ViewBinding {
  /**
   * Outermost card of the row. getRoot returns it typed as CardView, so callers can use
   * card-specific methods without casting.
   */
  @NonNull
  public final CardView root;

  /**
   * A second CardView, passed separately from root. Nothing here requires it to be a different
   * object from root, so code that styles one card should not assume the other is left alone.
   */
  @NonNull
  public final CardView mainCard;

  @NonNull
  public final CardView cvViewMore1;

  @NonNull
  public final LinearLayout llDocuments;

  @NonNull
  public final LinearLayout llTests;

  @NonNull
  public final LinearLayout llVideos;

  @NonNull
  public final LinearLayout lrNoaActivity;

  @NonNull
  public final LinearLayout lrStreakDetail;

  @NonNull
  public final RelativeLayout rlMainItem;

  @NonNull
  public final RelativeLayout rlNoMoreActivities;

  /**
   * Nested list for the day's entries. This binding only holds the reference; an adapter and
   * layout manager have to be set on it elsewhere before it shows anything.
   */
  @NonNull
  public final RecyclerView rvChildStudy;

  @NonNull
  public final TextView tvContentCount;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvDocCount;

  @NonNull
  public final TextView tvLabelDocuments;

  @NonNull
  public final TextView tvLabelTests;

  @NonNull
  public final TextView tvLabelVideos;

  @NonNull
  public final TextView tvStartLearning;

  @NonNull
  public final TextView tvStrk;

  @NonNull
  public final TextView tvTstCount;

  @NonNull
  public final TextView tvVidCount;

  @NonNull
  public final View vSeparator;

  /**
   * Copies all twenty-three arguments into the fields of the same names, with no checks. Several
   * parameters share a type, such as the many TextViews and the three CardViews. A wrong order
   * there still compiles but silently wires the wrong widget to a field, so callers must follow
   * this parameter order exactly.
   */
  public ItemStudyParentBinding(@NonNull CardView root, @NonNull CardView mainCard, @NonNull CardView cvViewMore1, @NonNull LinearLayout llDocuments, @NonNull LinearLayout llTests, @NonNull LinearLayout llVideos, @NonNull LinearLayout lrNoaActivity, @NonNull LinearLayout lrStreakDetail, @NonNull RelativeLayout rlMainItem, @NonNull RelativeLayout rlNoMoreActivities, @NonNull RecyclerView rvChildStudy, @NonNull TextView tvContentCount, @NonNull TextView tvDate, @NonNull TextView tvDay, @NonNull TextView tvDocCount, @NonNull TextView tvLabelDocuments, @NonNull TextView tvLabelTests, @NonNull TextView tvLabelVideos, @NonNull TextView tvStartLearning, @NonNull TextView tvStrk, @NonNull TextView tvTstCount, @NonNull TextView tvVidCount, @NonNull View vSeparator) {
    this.root = root;
    this.mainCard = mainCard;
    this.cvViewMore1 = cvViewMore1;
    this.llDocuments = llDocuments;
    this.llTests = llTests;
    this.llVideos = llVideos;
    this.lrNoaActivity = lrNoaActivity;
    this.lrStreakDetail = lrStreakDetail;
    this.rlMainItem = rlMainItem;
    this.rlNoMoreActivities = rlNoMoreActivities;
    this.rvChildStudy = rvChildStudy;
    this.tvContentCount = tvContentCount;
    this.tvDate = tvDate;
    this.tvDay = tvDay;
    this.tvDocCount = tvDocCount;
    this.tvLabelDocuments = tvLabelDocuments;
    this.tvLabelTests = tvLabelTests;
    this.tvLabelVideos = tvLabelVideos;
    this.tvStartLearning = tvStartLearning;
    this.tvStrk = tvStrk;
    this.tvTstCount = tvTstCount;
    this.tvVidCount = tvVidCount;
    this.vSeparator = vSeparator;
  }

  /**
   * Returns the stored root card as the binding's outermost view, as ViewBinding requires.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }
}
