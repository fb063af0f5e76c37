/*
 * Turns an already inflated view tree into a set of typed view references. The static bind method
 * looks up each required child by ID under the given root and casts it, then passes the views it
 * found to the constructor, which stores them in public final fields. The lookups run one after
 * another in a deeply nested if chain, and an int holding the current ID lets the first absent
 * view be named in a NullPointerException. One included subtree has its own lookups, its own ID
 * counter and its own error path, and is wrapped in a RatingFeedbackBinding. getRoot returns the
 * NestedScrollView root to meet the ViewBinding interface.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.ViewIds;
import com.makeramen.roundedimageview.RoundedImageView;
import androidx.viewbinding.ViewBindings;
/**
 * Holds only references and no behaviour; the class is final and every view field is public final,
 * so after construction the set of bound views cannot change. Instances built by bind refer to
 * views inside one tree rooted at rootView, and they stay valid only as long as that tree is the
 * one on screen.
 */
public final class VideoOptionsBinding implements androidx.viewbinding.ViewBinding {
  /**
   * CardView found by ViewIds.cvAboutText and cast to CardView. On a binding made by bind it is
   * never null, because bind throws before it reaches the constructor if that ID is absent
   * anywhere under the root.
   */
  public final CardView aboutTextCard;

  /**
   * LinearLayout found by ViewIds.llAddToCal. Like every view field that bind sets, it is a
   * descendant of rootView and never rootView itself, because findChildViewById searches only the
   * root's children and their subtrees.
   */
  public final LinearLayout addToCalLayout;

  /**
   * ImageView found by ViewIds.ivAddToCal, the first ImageView lookup in bind. A view with that ID
   * but of a class that is not an ImageView ends bind with a ClassCastException rather than the
   * missing-view exception.
   */
  public final ImageView addToCalIcon;

  /**
   * LinearLayout found by ViewIds.llAsk. It is separate from askVideoLayout, which bind reads from
   * the different ID llAskVideo one lookup later.
   */
  public final LinearLayout askLayout;

  /**
   * LinearLayout found by ViewIds.llAskVideo. bind checks it right after llAsk, so if both are
   * missing, the error names llAsk.
   */
  public final LinearLayout askVideoLayout;

  /**
   * ImageView found by ViewIds.ivArr. The field name and the ID name differ, so search for ivArr
   * when tracing this field back to the layout.
   */
  public final ImageView arrowIcon;

  /**
   * Plain View found by ViewIds.vvarc, the last lookup in bind. It is not cast, so a view of any
   * class carrying that ID is accepted.
   */
  public final View arcView;

  /**
   * ImageView found by ViewIds.ivAsk. It is looked up separately from askLayout, and bind does not
   * check that either one contains the other.
   */
  public final ImageView askIcon;

  /**
   * ImageView found by ViewIds.ivAskVideo. It is non-null whenever the binding was made by bind.
   */
  public final ImageView askVideoIcon;

  /**
   * LinearLayout found by ViewIds.llAuthorData.
   */
  public final LinearLayout authorDataLayout;

  /**
   * LinearLayout found by ViewIds.llAuthorDetail, looked up right after llAuthorData. Both must be
   * present, otherwise bind throws and names whichever of them comes first in the lookup order.
   */
  public final LinearLayout authorDetailLayout;

  /**
   * ImageView found by ViewIds.ivBackToCourseVideo. The matching llBackToCourseVideo and
   * tvBackToCourseVideo IDs must also exist for bind to succeed.
   */
  public final ImageView backToCourseVideoIcon;

  /**
   * ImageView found by ViewIds.ivBookmark.
   */
  public final ImageView bookmarkIcon;

  /**
   * TextView found by ViewIds.tvBookmark. It is located in the TextView stretch of bind, which
   * runs only after the included feedback layout has been fully bound.
   */
  public final TextView bookmarkText;

  /**
   * LinearLayout found by ViewIds.llBookMark. The ID spells it with a capital M, unlike ivBookmark
   * and tvBookmark, so matching on case matters when searching the layout.
   */
  public final LinearLayout bookmarkLayout;

  /**
   * LinearLayout found by ViewIds.llDisclaimer. The tvDisclaimer and tvDisclaimerLabel IDs must
   * also be present under the root, or bind fails.
   */
  public final LinearLayout disclaimerLayout;

  /**
   * Plain View found by ViewIds.vv1 and not cast, so bind places no limit on its class, only on
   * its presence.
   */
  public final View dividerView;

  /**
   * LinearLayout found by ViewIds.llDownload.
   */
  public final LinearLayout downloadLayout;

  /**
   * ImageView found by ViewIds.ivDownload.
   */
  public final ImageView downloadIcon;

  /**
   * TextView found by ViewIds.tvPmonthPrice, not by tvPerMonthCost. bind looks up tvPerMonthCost
   * one step earlier as a separate required view.
   */
  public final TextView pmonthPriceText;

  /**
   * Found by ViewIds.llPremiumPrice but cast to ConstraintLayout, even though it shares the ll
   * prefix with the LinearLayout IDs. The layout must use a ConstraintLayout, or a subclass of it,
   * under that ID, or the cast in bind throws.
   */
  public final ConstraintLayout premiumPriceLayout;

  /**
   * ImageView found by ViewIds.ivNeed.
   */
  public final ImageView needIcon;

  /**
   * ImageView found by ViewIds.ivNeedVideo, checked right after ivNeed.
   */
  public final ImageView needVideoIcon;

  /**
   * TextView found by ViewIds.tvRate. It is a different view from ratingText, which comes from
   * tvTextRating.
   */
  public final TextView rateText;

  /**
   * ImageView found by ViewIds.ivRate.
   */
  public final ImageView rateIcon;

  /**
   * LinearLayout found by ViewIds.llReferAndEarn.
   */
  public final LinearLayout referAndEarnLayout;

  /**
   * TextView found by ViewIds.tvReferAndEarn.
   */
  public final TextView referAndEarnText;

  /**
   * ImageView found by ViewIds.ivReferAndEarn.
   */
  public final ImageView referAndEarnIcon;

  /**
   * LinearLayout found by ViewIds.llRemainingOtherOptions. bind also requires the separate ID
   * llOtherOptions, which sorts earlier and is a different view from the one held here.
   */
  public final LinearLayout remainingOtherOptionsLayout;

  /**
   * CardView found by ViewIds.cvViewMoreOthers. The tvViewMoreOthers text ID is checked much
   * later, in the TextView stretch.
   */
  public final CardView viewMoreOthersCard;

  /**
   * LinearLayout found by ViewIds.llReport. The ID llReport2 is checked next in bind, and it is
   * not the view held here.
   */
  public final LinearLayout reportLayout;

  /**
   * ImageView found by ViewIds.ivReport2, looked up right after ivReport, which fills reportIcon.
   * The field order here does not follow the lookup order.
   */
  public final ImageView reportIcon2;

  /**
   * ImageView found by ViewIds.ivReport.
   */
  public final ImageView reportIcon;

  /**
   * ConstraintLayout found by ViewIds.clOtherOp, the first lookup in bind. Despite its name it is
   * a child found under rootView, not the root that getRoot returns.
   */
  public final ConstraintLayout rootLayout;

  /**
   * LinearLayout found by ViewIds.llSave. It is not the view behind llSaveVideo, which bind checks
   * immediately afterwards.
   */
  public final LinearLayout saveLayout;

  /**
   * TextView found by ViewIds.tvSave. The separate tvSaveVideo ID is also required.
   */
  public final TextView saveText;

  /**
   * ImageView found by ViewIds.ivSave.
   */
  public final ImageView saveIcon;

  /**
   * ImageView found by ViewIds.ivSaveVideo.
   */
  public final ImageView saveVideoIcon;

  /**
   * LinearLayout found by ViewIds.llShareWithFriends. The llShare and llShareBar IDs are other
   * views that bind also requires.
   */
  public final LinearLayout shareWithFriendsLayout;

  /**
   * ImageView found by ViewIds.ivShare1, checked right after ivShare.
   */
  public final ImageView shareIcon1;

  /**
   * ImageView found by ViewIds.ivShare. It is a different field and ID from shareIcon1, even
   * though the names are close.
   */
  public final ImageView shareIcon;

  /**
   * ImageView found by ViewIds.ivSwitchPlayer.
   */
  public final ImageView switchPlayerIcon;

  /**
   * TextView found by ViewIds.tvTextRating, not by tvRating. bind requires both IDs, so removing
   * either one from the layout stops binding, even though this field takes only the first.
   */
  public final TextView ratingText;

  /**
   * TextView found by ViewIds.tvTextUserName.
   */
  public final TextView userNameText;

  /**
   * RoundedImageView found by ViewIds.ivTextUserImage. The cast in bind needs that exact class or
   * a subclass, so a plain ImageView under that ID fails with ClassCastException.
   */
  public final RoundedImageView userImage;

  /**
   * TextView found by ViewIds.tvTextViews, not by the separately required tvViews, which bind
   * checks near the end.
   */
  public final TextView textViewsText;

  /**
   * CardView found by ViewIds.cvTimeLine.
   */
  public final CardView timeLineCard;

  /**
   * LinearLayout found by ViewIds.llTimeLine.
   */
  public final LinearLayout timeLineLayout;

  /**
   * TextView found by ViewIds.tvTimeline, with a lower-case l. The ID tvTimeLine, with a capital
   * L, is a different view that bind also requires.
   */
  public final TextView timelineText;

  /**
   * ImageView found by ViewIds.ivTimeLine.
   */
  public final ImageView timeLineIcon;

  /**
   * ImageView found by ViewIds.ivUnlock.
   */
  public final ImageView unlockIcon;

  /**
   * LinearLayout found by ViewIds.llUnlockAll.
   */
  public final LinearLayout unlockAllLayout;

  /**
   * TextView found by ViewIds.tvUnlockAll.
   */
  public final TextView unlockAllText;

  /**
   * Nested binding over the view found by ViewIds.playStoreRate. bind builds it only after each
   * required child of that view has been found, so it exists only for a complete feedback subtree,
   * and its views are reached through it rather than through fields here.
   */
  public final RatingFeedbackBinding feedbackBinding;

  /**
   * CardView found by ViewIds.cvViewAllUpNext.
   */
  public final CardView viewAllUpNextCard;

  /**
   * RecyclerView found by ViewIds.rvUpnext. bind only locates it; no adapter or layout manager is
   * set in this class.
   */
  public final RecyclerView upNextList;

  /**
   * TextView found by ViewIds.tvUpnext.
   */
  public final TextView upNextText;

  /**
   * TextView found by ViewIds.tvViewMoreTimeline.
   */
  public final TextView viewMoreTimelineText;

  /**
   * RecyclerView found by ViewIds.rvVideoTimeline, the second and last RecyclerView lookup in
   * bind. As with upNextList, nothing here sets it up beyond the lookup.
   */
  public final RecyclerView videoTimelineList;

  /**
   * Stores each argument in the field of the same name without any checks. bind is the path that
   * makes sure the views are non-null, so calling this directly can leave fields null. The
   * parameters are grouped by view class rather than in field order, and many share a class, so a
   * swapped argument of the same type compiles and quietly binds the wrong view.
   */
  public VideoOptionsBinding(NestedScrollView rootView, ConstraintLayout rootLayout,
      CardView aboutTextCard, CardView timeLineCard, CardView viewAllUpNextCard,
      CardView viewMoreOthersCard, ImageView addToCalIcon, ImageView arrowIcon,
      ImageView askIcon, ImageView askVideoIcon, ImageView backToCourseVideoIcon,
      ImageView bookmarkIcon, ImageView downloadIcon, ImageView needIcon,
      ImageView needVideoIcon, ImageView rateIcon, ImageView referAndEarnIcon,
      ImageView reportIcon, ImageView reportIcon2, ImageView saveIcon,
      ImageView saveVideoIcon, ImageView shareIcon, ImageView shareIcon1,
      ImageView switchPlayerIcon, RoundedImageView userImage, ImageView timeLineIcon,
      ImageView unlockIcon, LinearLayout addToCalLayout, LinearLayout askLayout,
      LinearLayout askVideoLayout, LinearLayout authorDataLayout,
      LinearLayout authorDetailLayout, LinearLayout bookmarkLayout,
      LinearLayout disclaimerLayout, LinearLayout downloadLayout,
      ConstraintLayout premiumPriceLayout, LinearLayout referAndEarnLayout,
      LinearLayout remainingOtherOptionsLayout, LinearLayout reportLayout,
      LinearLayout saveLayout, LinearLayout shareWithFriendsLayout,
      LinearLayout timeLineLayout, LinearLayout unlockAllLayout,
      RatingFeedbackBinding feedbackBinding, RecyclerView upNextList,
      RecyclerView videoTimelineList, TextView bookmarkText, TextView pmonthPriceText,
      TextView rateText, TextView referAndEarnText, TextView saveText, TextView ratingText,
      TextView userNameText, TextView textViewsText, TextView timelineText,
      TextView unlockAllText, TextView upNextText, TextView viewMoreTimelineText,
      View dividerView, View arcView) {
    // rootView is declared further down, after getRoot, but a final field can be assigned in the
    // constructor wherever it is declared. Every final field must be assigned exactly once here
    // for the class to compile.
    this.rootView = rootView;
    this.aboutTextCard = aboutTextCard;
    this.addToCalLayout = addToCalLayout;
    this.addToCalIcon = addToCalIcon;
    this.askLayout = askLayout;
    this.askVideoLayout = askVideoLayout;
    this.arrowIcon = arrowIcon;
    this.arcView = arcView;
    this.askIcon = askIcon;
    this.askVideoIcon = askVideoIcon;
    this.authorDataLayout = authorDataLayout;
    this.authorDetailLayout = authorDetailLayout;
    this.backToCourseVideoIcon = backToCourseVideoIcon;
    this.bookmarkIcon = bookmarkIcon;
    this.bookmarkText = bookmarkText;
    this.bookmarkLayout = bookmarkLayout;
    this.disclaimerLayout = disclaimerLayout;
    this.dividerView = dividerView;
    this.downloadLayout = downloadLayout;
    this.downloadIcon = downloadIcon;
    this.pmonthPriceText = pmonthPriceText;
    this.premiumPriceLayout = premiumPriceLayout;
    this.needIcon = needIcon;
    this.needVideoIcon = needVideoIcon;
    this.rateText = rateText;
    this.rateIcon = rateIcon;
    this.referAndEarnLayout = referAndEarnLayout;
    this.referAndEarnText = referAndEarnText;
    this.referAndEarnIcon = referAndEarnIcon;
    this.remainingOtherOptionsLayout = remainingOtherOptionsLayout;
    this.viewMoreOthersCard = viewMoreOthersCard;
    this.reportLayout = reportLayout;
    this.reportIcon2 = reportIcon2;
    this.reportIcon = reportIcon;
    // rootLayout gets the clOtherOp child, while rootView above gets the actual root. Keep the two
    // apart when editing, because getRoot uses only rootView.
    this.rootLayout = rootLayout;
    this.saveLayout = saveLayout;
    this.saveText = saveText;
    this.saveIcon = saveIcon;
    this.saveVideoIcon = saveVideoIcon;
    this.shareWithFriendsLayout = shareWithFriendsLayout;
    this.shareIcon1 = shareIcon1;
    this.shareIcon = shareIcon;
    this.switchPlayerIcon = switchPlayerIcon;
    this.ratingText = ratingText;
    this.userNameText = userNameText;
    this.userImage = userImage;
    this.textViewsText = textViewsText;
    this.timeLineCard = timeLineCard;
    this.timeLineLayout = timeLineLayout;
    this.timelineText = timelineText;
    this.timeLineIcon = timeLineIcon;
    this.unlockIcon = unlockIcon;
    this.unlockAllLayout = unlockAllLayout;
    this.unlockAllText = unlockAllText;
    // The nested binding arrives already built from bind. This class keeps no separate references
    // to the feedback views, so code that reaches them goes through feedbackBinding.
    this.feedbackBinding = feedbackBinding;
    this.viewAllUpNextCard = viewAllUpNextCard;
    this.upNextList = upNextList;
    this.upNextText = upNextText;
    this.viewMoreTimelineText = viewMoreTimelineText;
    this.videoTimelineList = videoTimelineList;
  }

  /**
   * Returns the NestedScrollView given at construction. The return type is View to satisfy the
   * interface, so callers that need scroll-specific methods read the rootView field instead.
   */
  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * The NestedScrollView at the top of the bound tree. bind casts its argument to this type only
   * at the very end, after every child lookup has succeeded.
   */
  public final NestedScrollView rootView;

  /**
   * Builds a binding from a tree that is already inflated; it inflates nothing and attaches
   * nothing. It either returns a fully populated binding or throws a NullPointerException naming
   * the first missing ID in lookup order, and a view of the wrong class throws ClassCastException
   * at its cast. Example: if only tvAsk is absent, every lookup before it succeeds, askText comes
   * back null, and the message names tvAsk.
   */
  public static VideoOptionsBinding bind(View rootView) {
    // Holds the ID of the lookup in progress. It is declared outside the labeled block so the
    // error path after the block can read it, and it is assigned before every lookup, so at a
    // failure it names the view that was not found.
    int id;
    // Labeled block used as a forward jump. Falling off the end of any failed check before the
    // feedback section, or the explicit break after that section, lands on the shared error path
    // after the block. The label and the later local String missingId live in separate namespaces,
    // so they do not clash.
    missingId: {
      // First lookup. If rootView is not a ViewGroup, findChildViewById returns null for every ID,
      // so that failure names clOtherOp. When an ID occurs more than once in the tree, the first
      // match in child order is the one bound.
      id = ViewIds.clOtherOp;
      ConstraintLayout rootLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (rootLayout != null) {
        // Card lookups follow. The lookups run in the alphabetical order of their ID names, and
        // that order decides which ID is reported when several views are missing at once.
        id = ViewIds.cvAboutText;
        CardView aboutTextCard = (CardView) ViewBindings.findChildViewById(rootView, id);
        if (aboutTextCard != null) {
          id = ViewIds.cvTimeLine;
          CardView timeLineCard = (CardView) ViewBindings.findChildViewById(rootView, id);
          if (timeLineCard != null) {
            id = ViewIds.cvViewAllUpNext;
            CardView viewAllUpNextCard = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (viewAllUpNextCard != null) {
              id = ViewIds.cvViewMoreOthers;
              CardView viewMoreOthersCard = (CardView) ViewBindings.findChildViewById(rootView, id);
              if (viewMoreOthersCard != null) {
                // ImageView lookups start here. Each cast is checked at runtime, so a view found
                // under the ID but of another class stops bind with ClassCastException before the
                // remaining lookups run.
                id = ViewIds.ivAddToCal;
                ImageView addToCalIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (addToCalIcon != null) {
                  id = ViewIds.ivArr;
                  ImageView arrowIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                  if (arrowIcon != null) {
                    id = ViewIds.ivAsk;
                    ImageView askIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (askIcon != null) {
                      id = ViewIds.ivAskVideo;
                      ImageView askVideoIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                      if (askVideoIcon != null) {
                        id = ViewIds.ivBackToCourseVideo;
                        ImageView backToCourseVideoIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (backToCourseVideoIcon != null) {
                          id = ViewIds.ivBookmark;
                          ImageView bookmarkIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                          if (bookmarkIcon != null) {
                            id = ViewIds.ivDownload;
                            ImageView downloadIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                            if (downloadIcon != null) {
                              id = ViewIds.ivNeed;
                              ImageView needIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                              if (needIcon != null) {
                                id = ViewIds.ivNeedVideo;
                                ImageView needVideoIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                if (needVideoIcon != null) {
                                  id = ViewIds.ivRate;
                                  ImageView rateIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                  if (rateIcon != null) {
                                    id = ViewIds.ivReferAndEarn;
                                    ImageView referAndEarnIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                    if (referAndEarnIcon != null) {
                                      // ivReport sorts before ivReport2, so when both are missing
                                      // the exception names ivReport and the next lookup never
                                      // runs.
                                      id = ViewIds.ivReport;
                                      ImageView reportIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                      if (reportIcon != null) {
                                        id = ViewIds.ivReport2;
                                        ImageView reportIcon2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                        if (reportIcon2 != null) {
                                          id = ViewIds.ivSave;
                                          ImageView saveIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                          if (saveIcon != null) {
                                            id = ViewIds.ivSaveVideo;
                                            ImageView saveVideoIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                            if (saveVideoIcon != null) {
                                              id = ViewIds.ivShare;
                                              ImageView shareIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                              if (shareIcon != null) {
                                                // ivShare1 comes after ivShare, so with both absent
                                                // the message names ivShare. Each ID is reported one
                                                // at a time, on successive failures.
                                                id = ViewIds.ivShare1;
                                                ImageView shareIcon1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                if (shareIcon1 != null) {
                                                  id = ViewIds.ivSwitchPlayer;
                                                  ImageView switchPlayerIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                  if (switchPlayerIcon != null) {
                                                    id = ViewIds.ivTextUserImage;
                                                    RoundedImageView userImage = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
                                                    if (userImage != null) {
                                                      id = ViewIds.ivTimeLine;
                                                      ImageView timeLineIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                      if (timeLineIcon != null) {
                                                        id = ViewIds.ivUnlock;
                                                        ImageView unlockIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                        if (unlockIcon != null) {
                                                          // LinearLayout lookups begin. Every ID in this
                                                          // stretch is required, so a layout variant that
                                                          // lacks any of them cannot be bound by this class.
                                                          id = ViewIds.llAddToCal;
                                                          LinearLayout addToCalLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                          if (addToCalLayout != null) {
                                                            id = ViewIds.llAsk;
                                                            LinearLayout askLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                            if (askLayout != null) {
                                                              id = ViewIds.llAskVideo;
                                                              LinearLayout askVideoLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                              if (askVideoLayout != null) {
                                                                id = ViewIds.llAuthorData;
                                                                LinearLayout authorDataLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                if (authorDataLayout != null) {
                                                                  id = ViewIds.llAuthorDetail;
                                                                  LinearLayout authorDetailLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                  if (authorDetailLayout != null) {
                                                                    id = ViewIds.llBackToCourseVideo;
                                                                    LinearLayout backToCourseVideoLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                    if (backToCourseVideoLayout != null) {
                                                                      id = ViewIds.llBookMark;
                                                                      LinearLayout bookmarkLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                      if (bookmarkLayout != null) {
                                                                        id = ViewIds.llDisclaimer;
                                                                        LinearLayout disclaimerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                        if (disclaimerLayout != null) {
                                                                          id = ViewIds.llDownload;
                                                                          LinearLayout downloadLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                          if (downloadLayout != null) {
                                                                            id = ViewIds.llNeed;
                                                                            LinearLayout needLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                            if (needLayout != null) {
                                                                              id = ViewIds.llNeedVideo;
                                                                              LinearLayout needVideoLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                              if (needVideoLayout != null) {
                                                                                id = ViewIds.llOtherOptions;
                                                                                LinearLayout otherOptionsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                if (otherOptionsLayout != null) {
                                                                                  id = ViewIds.llPremiumPrice;
                                                                                  // The only lookup in the ll stretch cast to
                                                                                  // ConstraintLayout. Changing the view class here
                                                                                  // would also mean changing the field type and the
                                                                                  // constructor parameter, which must agree.
                                                                                  ConstraintLayout premiumPriceLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                  if (premiumPriceLayout != null) {
                                                                                    id = ViewIds.llRate;
                                                                                    LinearLayout rateLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (rateLayout != null) {
                                                                                      id = ViewIds.llReferAndEarn;
                                                                                      LinearLayout referAndEarnLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                      if (referAndEarnLayout != null) {
                                                                                        id = ViewIds.llRemainingOtherOptions;
                                                                                        LinearLayout remainingOtherOptionsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                        if (remainingOtherOptionsLayout != null) {
                                                                                          id = ViewIds.llReport;
                                                                                          LinearLayout reportLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                          if (reportLayout != null) {
                                                                                            id = ViewIds.llReport2;
                                                                                            LinearLayout reportLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                            if (reportLayout2 != null) {
                                                                                              // llSave is checked before llSaveVideo, and only the
                                                                                              // first is kept in saveLayout. Both must exist for
                                                                                              // bind to continue.
                                                                                              id = ViewIds.llSave;
                                                                                              LinearLayout saveLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                              if (saveLayout != null) {
                                                                                                id = ViewIds.llSaveVideo;
                                                                                                LinearLayout saveVideoLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (saveVideoLayout != null) {
                                                                                                  id = ViewIds.llShare;
                                                                                                  LinearLayout shareLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                  if (shareLayout != null) {
                                                                                                    id = ViewIds.llShareBar;
                                                                                                    LinearLayout extraLinearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (extraLinearLayout != null) {
                                                                                                      id = ViewIds.llShareWithFriends;
                                                                                                      LinearLayout shareWithFriendsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                      if (shareWithFriendsLayout != null) {
                                                                                                        id = ViewIds.llSwitchPlayer;
                                                                                                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (linearLayout != null) {
                                                                                                          id = ViewIds.llTimeLine;
                                                                                                          LinearLayout timeLineLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                          if (timeLineLayout != null) {
                                                                                                            id = ViewIds.llUnlockAll;
                                                                                                            LinearLayout unlockAllLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (unlockAllLayout != null) {
                                                                                                              id = ViewIds.lll;
                                                                                                              LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                              if (linearLayout2 != null) {
                                                                                                                id = ViewIds.lrViewPlan;
                                                                                                                LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (linearLayout3 != null) {
                                                                                                                  id = ViewIds.playStoreRate;
                                                                                                                  // Found as a plain View because it serves as a
                                                                                                                  // search root for the feedback lookups below and is
                                                                                                                  // cast to LinearLayout only when the nested binding
                                                                                                                  // is built.
                                                                                                                  View playStoreRate = ViewBindings.findChildViewById(rootView, id);
                                                                                                                  if (playStoreRate != null) {
                                                                                                                    // The included feedback layout is bound here; its missing views are reported against its own resources
                                                                                                                    int feedbackId = ViewIds.etComment;
                                                                                                                    // feedbackId tracks the lookups inside the included
                                                                                                                    // view, separate from id, so a failure here reports
                                                                                                                    // the inner ID while id still holds playStoreRate.
                                                                                                                    // Every search in this section uses playStoreRate as
                                                                                                                    // its root, so these IDs must sit inside that
                                                                                                                    // subtree; copies elsewhere under rootView are not
                                                                                                                    // found.
                                                                                                                    EditText commentEdit = (EditText) ViewBindings.findChildViewById(playStoreRate, feedbackId);
                                                                                                                    if (commentEdit != null) {
                                                                                                                      feedbackId = ViewIds.excellentRating;
                                                                                                                      // excellentRating is found as a plain View and then
                                                                                                                      // handed straight to ExcellentRatingBinding.bind.
                                                                                                                      // Anything that call throws propagates out of this
                                                                                                                      // method, since nothing here catches it, and it
                                                                                                                      // happens before llComment is checked.
                                                                                                                      View excellentRating = ViewBindings.findChildViewById(playStoreRate, feedbackId);
                                                                                                                      if (excellentRating != null) {
                                                                                                                        ExcellentRatingBinding excellentRatingBinding = ExcellentRatingBinding.bind(excellentRating);
                                                                                                                        feedbackId = ViewIds.llComment;
                                                                                                                        LinearLayout commentLayout = (LinearLayout) ViewBindings.findChildViewById(playStoreRate, feedbackId);
                                                                                                                        if (commentLayout != null) {
                                                                                                                          feedbackId = ViewIds.llFeedback;
                                                                                                                          LinearLayout feedbackLayout = (LinearLayout) ViewBindings.findChildViewById(playStoreRate, feedbackId);
                                                                                                                          if (feedbackLayout != null) {
                                                                                                                            feedbackId = ViewIds.rating;
                                                                                                                            View rating = ViewBindings.findChildViewById(playStoreRate, feedbackId);
                                                                                                                            if (rating != null) {
                                                                                                                              // Same pattern for the nested rating view: it is
                                                                                                                              // located and then passed to RatingBinding.bind
                                                                                                                              // before the radio buttons are examined. An
                                                                                                                              // exception thrown there propagates unchanged.
                                                                                                                              RatingBinding ratingBinding = RatingBinding.bind(rating);
                                                                                                                              feedbackId = ViewIds.rbAverage;
                                                                                                                              // The three radio buttons and their group are
                                                                                                                              // required inside playStoreRate. A missing one sends
                                                                                                                              // control to the feedback error path with feedbackId
                                                                                                                              // naming it; for example, a missing rbPoor leaves
                                                                                                                              // feedbackId equal to ViewIds.rbPoor.
                                                                                                                              RadioButton averageButton = (RadioButton) ViewBindings.findChildViewById(playStoreRate, feedbackId);
                                                                                                                              if (averageButton != null) {
                                                                                                                                feedbackId = ViewIds.rbExcellent;
                                                                                                                                RadioButton excellentButton = (RadioButton) ViewBindings.findChildViewById(playStoreRate, feedbackId);
                                                                                                                                if (excellentButton != null) {
                                                                                                                                  feedbackId = ViewIds.rbPoor;
                                                                                                                                  RadioButton poorButton = (RadioButton) ViewBindings.findChildViewById(playStoreRate, feedbackId);
                                                                                                                                  if (poorButton != null) {
                                                                                                                                    feedbackId = ViewIds.rgRating;
                                                                                                                                    RadioGroup ratingGroup = (RadioGroup) ViewBindings.findChildViewById(playStoreRate, feedbackId);
                                                                                                                                    if (ratingGroup != null) {
                                                                                                                                      feedbackId = ViewIds.tvFeedbackTitle;
                                                                                                                                      TextView feedbackTitleText = (TextView) ViewBindings.findChildViewById(playStoreRate, feedbackId);
                                                                                                                                      if (feedbackTitleText != null) {
                                                                                                                                        feedbackId = ViewIds.tvSubmit;
                                                                                                                                        TextView submitText = (TextView) ViewBindings.findChildViewById(playStoreRate, feedbackId);
                                                                                                                                        if (submitText != null) {
                                                                                                                                          // Runs only after all eleven feedback lookups
                                                                                                                                          // succeed. Here playStoreRate is cast to
                                                                                                                                          // LinearLayout, so the root of the included layout
                                                                                                                                          // must be a LinearLayout; otherwise a
                                                                                                                                          // ClassCastException is thrown even though each
                                                                                                                                          // child was found.
                                                                                                                                          RatingFeedbackBinding feedbackBinding = new RatingFeedbackBinding((LinearLayout) playStoreRate,
                                                                                                                                              commentEdit, excellentRatingBinding, commentLayout, feedbackLayout,
                                                                                                                                              ratingBinding, ratingGroup, feedbackTitleText, submitText);
                                                                                                                                          // Lookups return to rootView and to the id counter.
                                                                                                                                          // From here on, a missing view does not reach the
                                                                                                                                          // feedback error path, because control goes through
                                                                                                                                          // the break below instead.
                                                                                                                                          id = ViewIds.rvUpnext;
                                                                                                                                          RecyclerView upNextList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                          if (upNextList != null) {
                                                                                                                                            id = ViewIds.rvVideoTimeline;
                                                                                                                                            RecyclerView videoTimelineList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                            if (videoTimelineList != null) {
                                                                                                                                              // TextView lookups start. Several pairs of IDs
                                                                                                                                              // differ only slightly, such as tvRating and
                                                                                                                                              // tvTextRating, or tvViews and tvTextViews, and each
                                                                                                                                              // field takes one specific ID, so check the ID
                                                                                                                                              // rather than the field name when editing.
                                                                                                                                              id = ViewIds.tvAddToCal;
                                                                                                                                              TextView addToCalText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                              if (addToCalText != null) {
                                                                                                                                                id = ViewIds.tvAsk;
                                                                                                                                                TextView askText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                if (askText != null) {
                                                                                                                                                  id = ViewIds.tvAskVideo;
                                                                                                                                                  TextView askVideoText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                  if (askVideoText != null) {
                                                                                                                                                    id = ViewIds.tvAuthor;
                                                                                                                                                    TextView authorText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                    if (authorText != null) {
                                                                                                                                                      id = ViewIds.tvBackToCourseVideo;
                                                                                                                                                      TextView backToCourseVideoText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                      if (backToCourseVideoText != null) {
                                                                                                                                                        id = ViewIds.tvBookmark;
                                                                                                                                                        TextView bookmarkText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                        if (bookmarkText != null) {
                                                                                                                                                          id = ViewIds.tvDisclaimer;
                                                                                                                                                          TextView disclaimerText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                          if (disclaimerText != null) {
                                                                                                                                                            id = ViewIds.tvDisclaimerLabel;
                                                                                                                                                            TextView disclaimerLabelText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                            if (disclaimerLabelText != null) {
                                                                                                                                                              id = ViewIds.tvDownload;
                                                                                                                                                              TextView downloadText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                              if (downloadText != null) {
                                                                                                                                                                id = ViewIds.tvNeed;
                                                                                                                                                                TextView needText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                if (needText != null) {
                                                                                                                                                                  id = ViewIds.tvNeedVideo;
                                                                                                                                                                  TextView needVideoText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                  if (needVideoText != null) {
                                                                                                                                                                    id = ViewIds.tvOtherOptions;
                                                                                                                                                                    TextView otherOptionsText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                    if (otherOptionsText != null) {
                                                                                                                                                                      id = ViewIds.tvPerMonthCost;
                                                                                                                                                                      // tvPerMonthCost and tvPmonthPrice are both
                                                                                                                                                                      // required. pmonthPriceText is filled from the
                                                                                                                                                                      // second lookup, not this one.
                                                                                                                                                                      TextView perMonthCostText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                      if (perMonthCostText != null) {
                                                                                                                                                                        id = ViewIds.tvPmonthPrice;
                                                                                                                                                                        TextView pmonthPriceText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                        if (pmonthPriceText != null) {
                                                                                                                                                                          id = ViewIds.tvPremiumHeading;
                                                                                                                                                                          TextView premiumHeadingText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                          if (premiumHeadingText != null) {
                                                                                                                                                                            id = ViewIds.tvRate;
                                                                                                                                                                            TextView rateText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                            if (rateText != null) {
                                                                                                                                                                              id = ViewIds.tvRating;
                                                                                                                                                                              TextView ratingHeaderText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                              if (ratingHeaderText != null) {
                                                                                                                                                                                id = ViewIds.tvReferAndEarn;
                                                                                                                                                                                TextView referAndEarnText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                if (referAndEarnText != null) {
                                                                                                                                                                                  id = ViewIds.tvReport;
                                                                                                                                                                                  TextView reportText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                  if (reportText != null) {
                                                                                                                                                                                    id = ViewIds.tvReport2;
                                                                                                                                                                                    TextView reportText2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                    if (reportText2 != null) {
                                                                                                                                                                                      id = ViewIds.tvSave;
                                                                                                                                                                                      TextView saveText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                      if (saveText != null) {
                                                                                                                                                                                        id = ViewIds.tvSaveVideo;
                                                                                                                                                                                        TextView saveVideoText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                        if (saveVideoText != null) {
                                                                                                                                                                                          id = ViewIds.tvShare;
                                                                                                                                                                                          TextView shareText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                          if (shareText != null) {
                                                                                                                                                                                            id = ViewIds.tvShareWithFriends;
                                                                                                                                                                                            TextView shareWithFriendText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                            if (shareWithFriendText != null) {
                                                                                                                                                                                              id = ViewIds.tvSwitchPlayer;
                                                                                                                                                                                              TextView switchPlayerText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                              if (switchPlayerText != null) {
                                                                                                                                                                                                id = ViewIds.tvTextRating;
                                                                                                                                                                                                TextView ratingText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                if (ratingText != null) {
                                                                                                                                                                                                  id = ViewIds.tvTextUserName;
                                                                                                                                                                                                  TextView userNameText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                  if (userNameText != null) {
                                                                                                                                                                                                    id = ViewIds.tvTextViews;
                                                                                                                                                                                                    TextView textViewsText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                    if (textViewsText != null) {
                                                                                                                                                                                                      id = ViewIds.tvTimeLine;
                                                                                                                                                                                                      TextView timeLineText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                      if (timeLineText != null) {
                                                                                                                                                                                                        // ViewIds.tvTimeLine, checked just before, and
                                                                                                                                                                                                        // ViewIds.tvTimeline differ only in the case of one
                                                                                                                                                                                                        // letter. Both must be present, and timelineText
                                                                                                                                                                                                        // takes the view found by this lookup.
                                                                                                                                                                                                        id = ViewIds.tvTimeline;
                                                                                                                                                                                                        TextView timelineText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                        if (timelineText != null) {
                                                                                                                                                                                                          id = ViewIds.tvUnlockAll;
                                                                                                                                                                                                          TextView unlockAllText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                          if (unlockAllText != null) {
                                                                                                                                                                                                            id = ViewIds.tvUpnext;
                                                                                                                                                                                                            TextView upNextText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                            if (upNextText != null) {
                                                                                                                                                                                                              id = ViewIds.tvViewMoreOthers;
                                                                                                                                                                                                              TextView viewMoreOthersText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                              if (viewMoreOthersText != null) {
                                                                                                                                                                                                                id = ViewIds.tvViewMoreTimeline;
                                                                                                                                                                                                                TextView viewMoreTimelineText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                if (viewMoreTimelineText != null) {
                                                                                                                                                                                                                  id = ViewIds.tvViewPlans;
                                                                                                                                                                                                                  TextView viewPlansText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                  if (viewPlansText != null) {
                                                                                                                                                                                                                    id = ViewIds.tvViews;
                                                                                                                                                                                                                    TextView viewsText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                    if (viewsText != null) {
                                                                                                                                                                                                                      id = ViewIds.vv1;
                                                                                                                                                                                                                      // The last two lookups are not cast, so for vv1 and
                                                                                                                                                                                                                      // vvarc only presence matters; any view class under
                                                                                                                                                                                                                      // either ID passes.
                                                                                                                                                                                                                      View dividerView = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                      if (dividerView != null) {
                                                                                                                                                                                                                        id = ViewIds.vvarc;
                                                                                                                                                                                                                        View arcView = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                        if (arcView != null) {
                                                                                                                                                                                                                          // Reached only when every lookup succeeded. The cast
                                                                                                                                                                                                                          // of the root happens here, last, so a root that is
                                                                                                                                                                                                                          // not a NestedScrollView throws ClassCastException
                                                                                                                                                                                                                          // only after all children were found. The arguments
                                                                                                                                                                                                                          // are positional and grouped by class, so keep them
                                                                                                                                                                                                                          // in line with the constructor's parameter list.
                                                                                                                                                                                                                          return new VideoOptionsBinding((NestedScrollView) rootView, rootLayout,
                                                                                                                                                                                                                              aboutTextCard, timeLineCard, viewAllUpNextCard, viewMoreOthersCard,
                                                                                                                                                                                                                              addToCalIcon, arrowIcon, askIcon, askVideoIcon, backToCourseVideoIcon,
                                                                                                                                                                                                                              bookmarkIcon, downloadIcon, needIcon, needVideoIcon, rateIcon,
                                                                                                                                                                                                                              referAndEarnIcon, reportIcon, reportIcon2, saveIcon, saveVideoIcon,
                                                                                                                                                                                                                              shareIcon, shareIcon1, switchPlayerIcon, userImage, timeLineIcon,
                                                                                                                                                                                                                              unlockIcon, addToCalLayout, askLayout, askVideoLayout, authorDataLayout,
                                                                                                                                                                                                                              authorDetailLayout, bookmarkLayout, disclaimerLayout, downloadLayout,
                                                                                                                                                                                                                              premiumPriceLayout, referAndEarnLayout, remainingOtherOptionsLayout,
                                                                                                                                                                                                                              reportLayout, saveLayout, shareWithFriendsLayout, timeLineLayout,
                                                                                                                                                                                                                              unlockAllLayout, feedbackBinding, upNextList, videoTimelineList,
                                                                                                                                                                                                                              bookmarkText, pmonthPriceText, rateText, referAndEarnText, saveText,
                                                                                                                                                                                                                              ratingText, userNameText, textViewsText, timelineText, unlockAllText,
                                                                                                                                                                                                                              upNextText, viewMoreTimelineText, dividerView, arcView);
                                                                                                                                                                                                                        }
                                                                                                                                                                                                                      }
                                                                                                                                                                                                                    }
                                                                                                                                                                                                                  }
                                                                                                                                                                                                                }
                                                                                                                                                                                                              }
                                                                                                                                                                                                            }
                                                                                                                                                                                                          }
                                                                                                                                                                                                        }
                                                                                                                                                                                                      }
                                                                                                                                                                                                    }
                                                                                                                                                                                                  }
                                                                                                                                                                                                }
                                                                                                                                                                                              }
                                                                                                                                                                                            }
                                                                                                                                                                                          }
                                                                                                                                                                                        }
                                                                                                                                                                                      }
                                                                                                                                                                                    }
                                                                                                                                                                                  }
                                                                                                                                                                                }
                                                                                                                                                                              }
                                                                                                                                                                            }
                                                                                                                                                                          }
                                                                                                                                                                        }
                                                                                                                                                                      }
                                                                                                                                                                    }
                                                                                                                                                                  }
                                                                                                                                                                }
                                                                                                                                                              }
                                                                                                                                                            }
                                                                                                                                                          }
                                                                                                                                                        }
                                                                                                                                                      }
                                                                                                                                                    }
                                                                                                                                                  }
                                                                                                                                                }
                                                                                                                                              }
                                                                                                                                            }
                                                                                                                                          }
                                                                                                                                          // Reached when the feedback section is complete but
                                                                                                                                          // a later rootView lookup failed. Without this
                                                                                                                                          // break, control would fall through to the feedback
                                                                                                                                          // error path and name tvSubmit, the last value of
                                                                                                                                          // feedbackId, instead of the root-level view that is
                                                                                                                                          // missing.
                                                                                                                                          break missingId;
                                                                                                                                        }
                                                                                                                                      }
                                                                                                                                    }
                                                                                                                                  }
                                                                                                                                }
                                                                                                                              }
                                                                                                                            }
                                                                                                                          }
                                                                                                                        }
                                                                                                                      }
                                                                                                                    }
                                                                                                                    // Reached when playStoreRate exists but one of its
                                                                                                                    // required children does not; feedbackId holds the
                                                                                                                    // ID being searched at that moment. If that ID is
                                                                                                                    // unknown to the Resources queried, getResourceName
                                                                                                                    // throws Resources.NotFoundException instead.
                                                                                                                    String missingFeedbackId = playStoreRate.getResources().getResourceName(feedbackId);
                                                                                                                    // Uses NullPointerException, the same type as the
                                                                                                                    // root-level failure below, so a caller can tell the
                                                                                                                    // two cases apart only by the ID named in the
                                                                                                                    // message.
                                                                                                                    throw new NullPointerException("Missing required view with ID: ".concat(missingFeedbackId));
                                                                                                                  }
                                                                                                                }
                                                                                                              }
                                                                                                            }
                                                                                                          }
                                                                                                        }
                                                                                                      }
                                                                                                    }
                                                                                                  }
                                                                                                }
                                                                                              }
                                                                                            }
                                                                                          }
                                                                                        }
                                                                                      }
                                                                                    }
                                                                                  }
                                                                                }
                                                                              }
                                                                            }
                                                                          }
                                                                        }
                                                                      }
                                                                    }
                                                                  }
                                                                }
                                                              }
                                                            }
                                                          }
                                                        }
                                                      }
                                                    }
                                                  }
                                                }
                                              }
                                            }
                                          }
                                        }
                                      }
                                    }
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Shared failure point, reached by falling off a failed check before the feedback section or
    // through the break after it. id names the first missing view; for example, with cvTimeLine
    // absent, id was set to ViewIds.cvTimeLine just before its lookup returned null, and no later
    // assignment ran.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned on any failure path. The caller gets this exception, and the views
    // found so far go unused.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
