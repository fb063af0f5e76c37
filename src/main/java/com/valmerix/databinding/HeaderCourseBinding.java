/*
 * Holds the views of one of two layouts, a header bar read by bind(View) and a course list item
 * created by inflate(LayoutInflater, RecyclerView), and exposes them through shared public fields.
 * Each factory looks up every required child by id inside a labelled block and breaks out on the
 * first null. Otherwise it passes the views to the constructor for its layout. That constructor
 * stamps layoutType, which getRoot later reads to choose the root field. A missing view ends in a
 * NullPointerException naming its resource, so no binding is built when a required view is absent.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;
import com.makeramen.roundedimageview.RoundedImageView;
import androidx.viewbinding.ViewBindings;

/**
 * Binding shared by two layouts; the fields hold different views depending on
 * {@link #layoutType}.
 */
public final class HeaderCourseBinding implements androidx.viewbinding.ViewBinding {
  // 0: header layout from bind(View), 1: course item from inflate(LayoutInflater, RecyclerView)
  public final int layoutType;

  /**
   * In layout 0 this is the inflated root; in layout 1 it holds the child with id linearLayout, so
   * getRoot does not return it there.
   */
  public final LinearLayout rootLinearLayout;

  /**
   * Typed View so it can take the ConstraintLayout clRotate in layout 0 or the LottieAnimationView
   * handAnimationView in layout 1.
   */
  public final View headerView;

  /**
   * Holds ivBackButton in layout 0 and the RoundedImageView ivCourseImage in layout 1; both are
   * ImageViews, so the narrower type fits.
   */
  public final ImageView backButton;

  /**
   * Holds ivClose in layout 0 and the LinearLayout llMain in layout 1, so code that casts it must
   * check layoutType first.
   */
  public final View closeButton;

  public final View doneButton;

  public final View infoButton;

  public final View moreButton;

  /**
   * Left non-final because Java requires a final field to be assigned in every constructor and the
   * course-item constructor skips this one; it reads null unless layoutType is 0.
   */
  public ImageView navButton;

  public ImageView notificationIcon;

  public final View rotateButton;

  public final View searchButton;

  public ImageView shareButton;

  public final View userImage;

  public final LinearLayout userLayout;

  /**
   * In layout 1 this holds the root RelativeLayout, which is why getRoot returns it for any
   * layoutType other than 0; in layout 0 it is only the rlLeftSideIcon child.
   */
  public final RelativeLayout leftSideLayout;

  public final View notificationLayout;

  /**
   * In layout 0 bind stores the root LinearLayout here, so it is the same object as
   * rootLinearLayout; in layout 1 it holds llLetsStart.
   */
  public final LinearLayout contentLayout;

  /**
   * Holds tvNotificationCount in layout 0 but tvCourseHead in layout 1; titleView likewise
   * switches from tvTitle to tvEnrolledCount.
   */
  public final TextView notificationCountView;

  public final TextView titleView;

  /**
   * Used by bind for the header layout; each parameter goes to the field of the same name, except
   * rootView, which goes to rootLinearLayout.
   */
  public HeaderCourseBinding(LinearLayout rootView, ConstraintLayout headerView,
      ImageView backButton, ImageView closeButton,
      ImageView doneButton, ImageView infoButton,
      ImageView moreButton, ImageView navButton,
      ImageView notificationIcon, ImageView rotateButton,
      ImageView searchButton, ImageView shareButton,
      ImageView userImage, LinearLayout userLayout,
      RelativeLayout leftSideLayout,
      RelativeLayout notificationLayout,
      LinearLayout contentLayout, TextView notificationCountView,
      TextView titleView) {
    this.layoutType = 0;
    this.rootLinearLayout = rootView;
    this.headerView = headerView;
    this.backButton = backButton;
    this.closeButton = closeButton;
    this.doneButton = doneButton;
    this.infoButton = infoButton;
    this.moreButton = moreButton;
    this.navButton = navButton;
    this.notificationIcon = notificationIcon;
    this.rotateButton = rotateButton;
    this.searchButton = searchButton;
    this.shareButton = shareButton;
    this.userImage = userImage;
    this.userLayout = userLayout;
    this.leftSideLayout = leftSideLayout;
    this.notificationLayout = notificationLayout;
    this.contentLayout = contentLayout;
    this.notificationCountView = notificationCountView;
    this.titleView = titleView;
  }

  // Course item layout; navButton, notificationIcon and shareButton stay unset here.
  public HeaderCourseBinding(RelativeLayout rootView, LottieAnimationView handAnimationView,
      RoundedImageView courseImage, LinearLayout linearLayout, LinearLayout countLayout,
      LinearLayout letsStartLayout, LinearLayout mainLayout, LinearLayout progressLayout,
      CardView cardView, ProgressBar courseProgress, TextView courseHead,
      TextView enrolledCount, TextView letsStartText, TextView progressText,
      TextView titleText, TextView uploadedByText) {
    // Every final field must get a value here, so the item views are spread over fields named for
    // the header, e.g. courseProgress lands in moreButton and uploadedByText in
    // notificationLayout.
    this.layoutType = 1;
    this.leftSideLayout = rootView;
    this.headerView = handAnimationView;
    this.backButton = courseImage;
    this.rootLinearLayout = linearLayout;
    this.userLayout = countLayout;
    this.contentLayout = letsStartLayout;
    this.closeButton = mainLayout;
    this.doneButton = progressLayout;
    this.infoButton = cardView;
    this.moreButton = courseProgress;
    this.notificationCountView = courseHead;
    this.titleView = enrolledCount;
    this.rotateButton = letsStartText;
    this.searchButton = progressText;
    this.userImage = titleText;
    this.notificationLayout = uploadedByText;
  }

  @Override
  public final View getRoot() {
    // Example: a binding from inflate has layoutType 1, falls to default and returns
    // leftSideLayout, the RelativeLayout that inflate cast from the inflated root.
    switch (layoutType) {
      case 0:
        return rootLinearLayout;
      default:
        return leftSideLayout;
    }
  }

  public static HeaderCourseBinding inflate(LayoutInflater inflater,
      RecyclerView container) {
    // attachToRoot is false, so container only supplies layout parameters for the root and the row
    // is not added to it here.
    View root = inflater.inflate(LayoutRes.item_view_course2_new, container, false);
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // The block completes only through its return; every break lands on the lines after it, with
    // id still holding the lookup that failed.
    missingId: {
      id = ViewIds.handAnimationView;
      LottieAnimationView handAnimationView =
          (LottieAnimationView) ViewBindings.findChildViewById(root, id);
      if (handAnimationView == null) {
        break missingId;
      }

      id = ViewIds.ivCourseImage;
      RoundedImageView courseImage = (RoundedImageView) ViewBindings.findChildViewById(root, id);
      if (courseImage == null) {
        break missingId;
      }

      id = ViewIds.linearLayout;
      LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = ViewIds.llCountLayout;
      LinearLayout countLayout = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (countLayout == null) {
        break missingId;
      }

      id = ViewIds.llLetsStart;
      LinearLayout letsStartLayout = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (letsStartLayout == null) {
        break missingId;
      }

      id = ViewIds.llMain;
      LinearLayout mainLayout = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = ViewIds.llProgressLayout;
      LinearLayout progressLayout = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = ViewIds.mCardView;
      CardView cardView = (CardView) ViewBindings.findChildViewById(root, id);
      if (cardView == null) {
        break missingId;
      }

      id = ViewIds.pbCourseProgress;
      ProgressBar courseProgress = (ProgressBar) ViewBindings.findChildViewById(root, id);
      if (courseProgress == null) {
        break missingId;
      }

      id = ViewIds.rlCourseItem;
      LinearLayout courseItemLayout = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (courseItemLayout == null) {
        break missingId;
      }

      id = ViewIds.rlParent;
      FrameLayout parentLayout = (FrameLayout) ViewBindings.findChildViewById(root, id);
      if (parentLayout == null) {
        break missingId;
      }

      id = ViewIds.tvContentCount;
      TextView contentCount = (TextView) ViewBindings.findChildViewById(root, id);
      if (contentCount == null) {
        break missingId;
      }

      id = ViewIds.tvCourseHead;
      TextView courseHead = (TextView) ViewBindings.findChildViewById(root, id);
      if (courseHead == null) {
        break missingId;
      }

      id = ViewIds.tvEnrolledCount;
      TextView enrolledCount = (TextView) ViewBindings.findChildViewById(root, id);
      if (enrolledCount == null) {
        break missingId;
      }

      id = ViewIds.tvLetsStart;
      TextView letsStartText = (TextView) ViewBindings.findChildViewById(root, id);
      if (letsStartText == null) {
        break missingId;
      }

      id = ViewIds.tvProgress;
      TextView progressText = (TextView) ViewBindings.findChildViewById(root, id);
      if (progressText == null) {
        break missingId;
      }

      id = ViewIds.tvQuizCount;
      TextView quizCount = (TextView) ViewBindings.findChildViewById(root, id);
      if (quizCount == null) {
        break missingId;
      }

      id = ViewIds.tvTitle;
      TextView titleText = (TextView) ViewBindings.findChildViewById(root, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.tvUploadedBy;
      TextView uploadedByText = (TextView) ViewBindings.findChildViewById(root, id);
      if (uploadedByText == null) {
        break missingId;
      }

      id = ViewIds.tvVideoCount;
      TextView videoCount = (TextView) ViewBindings.findChildViewById(root, id);
      if (videoCount == null) {
        break missingId;
      }

      // The layout's root element must be a RelativeLayout; otherwise a ClassCastException is
      // thrown after all lookups have passed.
      return new HeaderCourseBinding((RelativeLayout) root, handAnimationView, courseImage,
          linearLayout, countLayout, letsStartLayout, mainLayout, progressLayout, cardView,
          courseProgress, courseHead, enrolledCount, letsStartText, progressText, titleText,
          uploadedByText);
    }
    // Example: if only tvProgress is absent, every earlier check passes, id was last set to
    // ViewIds.tvProgress, and the message names that resource.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Binds a header view that is already inflated; nothing is inflated or attached here, so the
   * caller keeps rootView where it is.
   */
  public static HeaderCourseBinding bind(View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = ViewIds.clRotate;
      ConstraintLayout headerView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = ViewIds.ivBackButton;
      ImageView backButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = ViewIds.ivClose;
      ImageView closeButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = ViewIds.ivDone;
      ImageView doneButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = ViewIds.ivInfo;
      ImageView infoButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }

      id = ViewIds.ivMore;
      ImageView moreButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = ViewIds.ivNavButton;
      ImageView navButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (navButton == null) {
        break missingId;
      }

      id = ViewIds.ivNotification;
      ImageView notificationIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (notificationIcon == null) {
        break missingId;
      }

      id = ViewIds.ivRotate;
      ImageView rotateButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (rotateButton == null) {
        break missingId;
      }

      id = ViewIds.ivSearch;
      ImageView searchButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = ViewIds.ivShare;
      ImageView shareButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = ViewIds.ivUsrImg;
      ImageView userImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      id = ViewIds.llUser;
      LinearLayout userLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (userLayout == null) {
        break missingId;
      }

      id = ViewIds.rlLeftSideIcon;
      RelativeLayout leftSideLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (leftSideLayout == null) {
        break missingId;
      }

      id = ViewIds.rlNotification;
      RelativeLayout notificationLayout =
          (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (notificationLayout == null) {
        break missingId;
      }

      id = ViewIds.rlRightSideIcon;
      RelativeLayout llRightSideIcon = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (llRightSideIcon == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, before tvDone and the
      // later ids are checked.
      LinearLayout rootView1 = (LinearLayout) rootView;

      id = ViewIds.tvDone;
      TextView doneText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (doneText == null) {
        break missingId;
      }

      id = ViewIds.tvNotificationCount;
      TextView notificationCountView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (notificationCountView == null) {
        break missingId;
      }

      id = ViewIds.tvTitle;
      TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new HeaderCourseBinding((LinearLayout) rootView, headerView, backButton, closeButton,
          doneButton, infoButton, moreButton, navButton, notificationIcon, rotateButton,
          searchButton, shareButton, userImage, userLayout, leftSideLayout, notificationLayout,
          rootView1, notificationCountView, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
