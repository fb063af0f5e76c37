/*
 * Holds typed references to a LinearLayout root and thirteen views beneath it: five option cards,
 * two images, two nested layouts and four text views. bind looks up each id under the root in a
 * fixed order and throws NullPointerException naming the first one that is absent. Only after that
 * does it cast the root and call the constructor, which keeps the views in final fields. getRoot
 * returns the root as stored.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.valmerix.ViewIds;
import androidx.viewbinding.ViewBindings;
public final class NoDataOptionsBinding implements ViewBinding {
  public final LinearLayout rootView;

  /**
   * Filled from id attemptTest. The other four option cards come from cvExploreRecommended,
   * exploreCourse, viewDoc and watchVid, in field order.
   */
  public final CardView attemptTestCard;

  public final CardView exploreRecommendedCard;

  public final CardView exploreCourseCard;

  /**
   * Filled from id image; emptyImageView comes from ivEmpty.
   */
  public final ImageView imageView;

  public final ImageView emptyImageView;

  /**
   * noDataLayout comes from llNoData and optionsLayout from llOptions.
   */
  public final LinearLayout noDataLayout;

  public final LinearLayout optionsLayout;

  /**
   * firstText and secondText come from tv1 and tv2, buttonText from tvButton, and noDataText from
   * tvNoData.
   */
  public final TextView firstText;

  public final TextView secondText;

  public final TextView buttonText;

  public final TextView noDataText;

  public final CardView viewDocCard;

  public final CardView watchVideoCard;
  /**
   * Stores the arguments unchecked, so a null passed here stays null. bind calls it only after
   * every lookup has found a view.
   */
  public NoDataOptionsBinding(LinearLayout rootView, CardView attemptTestCard,
      CardView exploreRecommendedCard, CardView exploreCourseCard, ImageView imageView,
      ImageView emptyImageView, LinearLayout noDataLayout, LinearLayout optionsLayout,
      TextView firstText, TextView secondText, TextView buttonText, TextView noDataText,
      CardView viewDocCard, CardView watchVideoCard) {
    this.rootView = rootView;
    this.attemptTestCard = attemptTestCard;
    this.exploreRecommendedCard = exploreRecommendedCard;
    this.exploreCourseCard = exploreCourseCard;
    this.imageView = imageView;
    this.emptyImageView = emptyImageView;
    this.noDataLayout = noDataLayout;
    this.optionsLayout = optionsLayout;
    this.firstText = firstText;
    this.secondText = secondText;
    this.buttonText = buttonText;
    this.noDataText = noDataText;
    this.viewDocCard = viewDocCard;
    this.watchVideoCard = watchVideoCard;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static NoDataOptionsBinding bind(View rootView) {
    int id;
    missingId: {
      // Setting id before each lookup lets the code after the labelled block name the absent view.
      // For example, if tvButton is missing, the ten lookups before it have passed and the message
      // names tvButton's resource.
      id = ViewIds.attemptTest;
      // findChildViewById searches below the root, so a root that is not a ViewGroup makes this
      // first lookup fail and attemptTest is reported.
      CardView attemptTest = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (attemptTest == null) {
        break missingId;
      }

      id = ViewIds.cvExploreRecommended;
      CardView cvExploreRecommended = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cvExploreRecommended == null) {
        break missingId;
      }

      id = ViewIds.exploreCourse;
      CardView exploreCourse = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (exploreCourse == null) {
        break missingId;
      }

      id = ViewIds.image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ViewIds.ivEmpty;
      ImageView ivEmpty = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = ViewIds.llNoData;
      LinearLayout llNoData = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llNoData == null) {
        break missingId;
      }

      id = ViewIds.llOptions;
      LinearLayout llOptions = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llOptions == null) {
        break missingId;
      }

      id = ViewIds.llOr;
      LinearLayout llOr = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llOr == null) {
        break missingId;
      }

      id = ViewIds.tv1;
      TextView tv1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = ViewIds.tv2;
      TextView tv2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = ViewIds.tvButton;
      TextView tvButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvButton == null) {
        break missingId;
      }

      id = ViewIds.tvNoData;
      TextView tvNoData = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = ViewIds.viewDoc;
      CardView viewDoc = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (viewDoc == null) {
        break missingId;
      }

      id = ViewIds.watchVid;
      CardView watchVid = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (watchVid == null) {
        break missingId;
      }

      // The root is cast only here, after all fourteen lookups, so a root of another type throws
      // ClassCastException rather than the missing-view message.
      return new NoDataOptionsBinding((LinearLayout) rootView, attemptTest, cvExploreRecommended,
          exploreCourse, image, ivEmpty, llNoData, llOptions, tv1, tv2, tvButton, tvNoData, viewDoc,
          watchVid);
    }
    // getResourceName gives the full package:type/name form for the message, and throws if id is
    // not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
