/*
 * Wraps the content-display screen, whose root is a LinearLayout, in an object that exposes each
 * required descendant view as a final field. Both inflate overloads build the view tree from
 * LayoutRes.activity_content_display and pass its root to bind. bind looks up every child by ID in
 * a fixed order and builds a nested binding for each included sub-layout. Only after all of that
 * does it call the private constructor. If any lookup returns null, bind stops there and throws a
 * NullPointerException that names the missing ID, so a binding that is returned never holds a null
 * field. The object only keeps references: it sets no listeners, text or state on the views.
 */
package com.valmerix.databinding;

import androidx.core.widget.NestedScrollView;
import com.valmerix.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;
import androidx.media3.ui.PlayerView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;

public final class ActivityContentDisplayBinding implements ViewBinding {
  /**
   * This is the view handed to bind, cast to LinearLayout there and returned by getRoot. Every
   * other field is found beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MotionLayout motionLayout;

  /**
   * Built by ContentInfoBinding.bind on the view found under R.id.contentInfo, so its own fields
   * point into that sub-tree instead of being looked up from this root.
   */
  @NonNull
  public final ContentInfoBinding contentInfo;

  @NonNull
  public final EditText questionEditText;

  /**
   * Holds a plain Button found by ID. No nested binding object is made for it, unlike the
   * binding-typed fields such as contentInfo.
   */
  @NonNull
  public final Button buttonsBinding;

  @NonNull
  public final View transOverlay;

  /**
   * Comes from ActivityContentDisplayOtherOptionBinding.bind, which runs its own required lookups.
   * A view missing inside that sub-layout throws from there with the inner ID, not from this
   * class's bind.
   */
  @NonNull
  public final ActivityContentDisplayOtherOptionBinding otherOption;

  @NonNull
  public final TimelinePanelBinding timelinePanel;

  @NonNull
  public final WebView webView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView timerText;

  /**
   * Typed only as View because the lookup asks for nothing more specific. Code that needs a
   * narrower type has to cast this reference itself.
   */
  @NonNull
  public final View subText;

  @NonNull
  public final View bottomSeparator;

  @NonNull
  public final View firstImage;

  @NonNull
  public final View rootScrollView;

  @NonNull
  public final TextView helpUsCorrectText;

  @NonNull
  public final View reportButton;

  @NonNull
  public final EditText problemEdit;

  @NonNull
  public final ConstraintLayout clToolbar;

  @NonNull
  public final LinearLayout llMainContents;

  @NonNull
  public final LinearLayout llFullScreentext;

  @NonNull
  public final View withoutplayerlayout;

  /**
   * Media3 player surface. This binding stores the reference only and attaches no player to it.
   */
  @NonNull
  public final PlayerView vvExoplayer;

  @NonNull
  public final View dddd;

  @NonNull
  public final TextView tvShareHeader;

  @NonNull
  public final TextView tvValmeRixShare;

  @NonNull
  public final TextView tvWhatsAppShare;

  @NonNull
  public final ImageView ivHideReferral;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView yesButton;

  @NonNull
  public final ImageView ivThumbnail;

  @NonNull
  public final LlimitBinding llimit;

  /**
   * Bound through ActivityContentDisplayPlaceholderBinding.bind. That method requires the
   * include's root to be a LinearLayout holding a ProgressWheel, an OK button and a placeholder
   * TextView.
   */
  @NonNull
  public final ActivityContentDisplayPlaceholderBinding placeholder;

  @NonNull
  public final TextView text1;

  @NonNull
  public final CardView cvInfinityBanner2;

  /**
   * Separate from videoView below. The two VideoView fields come from lookups under different IDs,
   * so they refer to distinct views.
   */
  @NonNull
  public final VideoView mVideoView;

  @NonNull
  public final LlTimelineBinding llTimeline;

  @NonNull
  public final VideoView videoView;

  @NonNull
  public final TextView tvContentTitle;

  @NonNull
  public final LayContentBinding layContent;

  @NonNull
  public final View mainLayout;

  @NonNull
  public final ImageView ivImageHolder;

  @NonNull
  public final View thumbnailOverlay;

  /**
   * One of two NestedScrollView fields. ns further down is found under a different ID and is a
   * different view.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final LinearLayout actionBarLayout;

  @NonNull
  public final LinearLayout floatingAdLayout;

  @NonNull
  public final TextView adText;

  @NonNull
  public final View loadingView;

  @NonNull
  public final OptionsLayoutBinding optionsLayout;

  @NonNull
  public final OverlayLayoutBinding overlayLayout;

  @NonNull
  public final NestedScrollView ns;

  @NonNull
  public final ContentLayoutBinding contentLayout;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded. It just stores
   * the references it is given.
   */
  private ActivityContentDisplayBinding(@NonNull LinearLayout rootView, @NonNull MotionLayout motionLayout, @NonNull ContentInfoBinding contentInfo, @NonNull EditText questionEditText, @NonNull Button buttonsBinding, @NonNull View transOverlay, @NonNull ActivityContentDisplayOtherOptionBinding otherOption, @NonNull TimelinePanelBinding timelinePanel, @NonNull WebView webView, @NonNull TextView titleText, @NonNull TextView timerText, @NonNull View subText, @NonNull View bottomSeparator, @NonNull View firstImage, @NonNull View rootScrollView, @NonNull TextView helpUsCorrectText, @NonNull View reportButton, @NonNull EditText problemEdit, @NonNull ConstraintLayout clToolbar, @NonNull LinearLayout llMainContents, @NonNull LinearLayout llFullScreentext, @NonNull View withoutplayerlayout, @NonNull PlayerView vvExoplayer, @NonNull View dddd, @NonNull TextView tvShareHeader, @NonNull TextView tvValmeRixShare, @NonNull TextView tvWhatsAppShare, @NonNull ImageView ivHideReferral, @NonNull TextView messageText, @NonNull TextView yesButton, @NonNull ImageView ivThumbnail, @NonNull LlimitBinding llimit, @NonNull ActivityContentDisplayPlaceholderBinding placeholder, @NonNull TextView text1, @NonNull CardView cvInfinityBanner2, @NonNull VideoView mVideoView, @NonNull LlTimelineBinding llTimeline, @NonNull VideoView videoView, @NonNull TextView tvContentTitle, @NonNull LayContentBinding layContent, @NonNull View mainLayout, @NonNull ImageView ivImageHolder, @NonNull View thumbnailOverlay, @NonNull NestedScrollView scrollView, @NonNull LinearLayout headerLayout, @NonNull LinearLayout footerLayout, @NonNull LinearLayout actionBarLayout, @NonNull LinearLayout floatingAdLayout, @NonNull TextView adText, @NonNull View loadingView, @NonNull OptionsLayoutBinding optionsLayout, @NonNull OverlayLayoutBinding overlayLayout, @NonNull NestedScrollView ns, @NonNull ContentLayoutBinding contentLayout) {
    this.rootView = rootView;
    this.motionLayout = motionLayout;
    this.contentInfo = contentInfo;
    this.questionEditText = questionEditText;
    this.buttonsBinding = buttonsBinding;
    this.transOverlay = transOverlay;
    this.otherOption = otherOption;
    this.timelinePanel = timelinePanel;
    this.webView = webView;
    this.titleText = titleText;
    this.timerText = timerText;
    this.subText = subText;
    this.bottomSeparator = bottomSeparator;
    this.firstImage = firstImage;
    this.rootScrollView = rootScrollView;
    this.helpUsCorrectText = helpUsCorrectText;
    this.reportButton = reportButton;
    this.problemEdit = problemEdit;
    this.clToolbar = clToolbar;
    this.llMainContents = llMainContents;
    this.llFullScreentext = llFullScreentext;
    this.withoutplayerlayout = withoutplayerlayout;
    this.vvExoplayer = vvExoplayer;
    this.dddd = dddd;
    this.tvShareHeader = tvShareHeader;
    this.tvValmeRixShare = tvValmeRixShare;
    this.tvWhatsAppShare = tvWhatsAppShare;
    this.ivHideReferral = ivHideReferral;
    this.messageText = messageText;
    this.yesButton = yesButton;
    this.ivThumbnail = ivThumbnail;
    this.llimit = llimit;
    this.placeholder = placeholder;
    this.text1 = text1;
    this.cvInfinityBanner2 = cvInfinityBanner2;
    this.mVideoView = mVideoView;
    this.llTimeline = llTimeline;
    this.videoView = videoView;
    this.tvContentTitle = tvContentTitle;
    this.layContent = layContent;
    this.mainLayout = mainLayout;
    this.ivImageHolder = ivImageHolder;
    this.thumbnailOverlay = thumbnailOverlay;
    this.scrollView = scrollView;
    this.headerLayout = headerLayout;
    this.footerLayout = footerLayout;
    this.actionBarLayout = actionBarLayout;
    this.floatingAdLayout = floatingAdLayout;
    this.adText = adText;
    this.loadingView = loadingView;
    this.optionsLayout = optionsLayout;
    this.overlayLayout = overlayLayout;
    this.ns = ns;
    this.contentLayout = contentLayout;
  }

  /**
   * Returns the top-level LinearLayout, which is the view to place on screen when using this
   * binding.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityContentDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContentDisplayBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is requested, so the inflater returns
    // the layout's own root rather than parent. parent is still passed so the inflater can build
    // the root's layout params from it.
    View root = inflater.inflate(LayoutRes.activity_content_display, parent, false);
    // Attaching is done by hand afterwards so that the view handed to bind is always the inflated
    // root, never the container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContentDisplayBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID of the lookup
    // that failed, and the error path can name it.
    int id;
    // Each break below leaves this block and skips the return, landing on the exception code. The
    // label shares its name with the String local after the block, which Java allows because
    // labels have their own namespace.
    missingId: {
      id = ViewIds.motionLayout;
      // findChildViewById searches the children of rootView and their descendants. It yields null
      // when nothing matches or when rootView is not a ViewGroup. The result is cast to the
      // local's type on assignment, so a view of the wrong class throws ClassCastException here.
      MotionLayout motionLayout = ViewBindings.findChildViewById(rootView, id);
      if (motionLayout == null) {
        break missingId;
      }

      // IDs are read from both R.id and ViewIds. Either kind must be a resource ID for
      // getResourceName to name it on the failure path.
      id = R.id.contentInfo;
      View contentInfoView = ViewBindings.findChildViewById(rootView, id);
      if (contentInfoView == null) {
        break missingId;
      }
      // The nested binding is built right away, before the later lookups. A later failure
      // therefore discards it along with every view found so far.
      ContentInfoBinding contentInfo = ContentInfoBinding.bind(contentInfoView);

      id = R.id.questionEditText;
      EditText questionEditText = ViewBindings.findChildViewById(rootView, id);
      if (questionEditText == null) {
        break missingId;
      }

      id = R.id.buttonsBinding;
      Button buttonsBinding = ViewBindings.findChildViewById(rootView, id);
      if (buttonsBinding == null) {
        break missingId;
      }

      id = R.id.transOverlay;
      View transOverlay = ViewBindings.findChildViewById(rootView, id);
      if (transOverlay == null) {
        break missingId;
      }

      id = ViewIds.otherOption;
      View otherOptionView = ViewBindings.findChildViewById(rootView, id);
      if (otherOptionView == null) {
        break missingId;
      }
      // A missing otherOption view is reported here as ViewIds.otherOption. A view missing inside
      // it throws from the nested bind with that inner ID instead. For example, a missing btnRate
      // produces a message naming the btnRate resource. The nested bind also casts this view to
      // LinearLayout.
      ActivityContentDisplayOtherOptionBinding otherOption = ActivityContentDisplayOtherOptionBinding.bind(otherOptionView);

      id = R.id.timelinePanel;
      View timelinePanelView = ViewBindings.findChildViewById(rootView, id);
      if (timelinePanelView == null) {
        break missingId;
      }
      TimelinePanelBinding timelinePanel = TimelinePanelBinding.bind(timelinePanelView);

      id = ViewIds.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.timerText;
      TextView timerText = ViewBindings.findChildViewById(rootView, id);
      if (timerText == null) {
        break missingId;
      }

      id = ViewIds.subText;
      View subText = ViewBindings.findChildViewById(rootView, id);
      if (subText == null) {
        break missingId;
      }

      id = R.id.bottomSeparator;
      View bottomSeparator = ViewBindings.findChildViewById(rootView, id);
      if (bottomSeparator == null) {
        break missingId;
      }

      id = R.id.firstImage;
      View firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.rootScrollView;
      View rootScrollView = ViewBindings.findChildViewById(rootView, id);
      if (rootScrollView == null) {
        break missingId;
      }

      id = R.id.helpUsCorrectText;
      TextView helpUsCorrectText = ViewBindings.findChildViewById(rootView, id);
      if (helpUsCorrectText == null) {
        break missingId;
      }

      id = R.id.reportButton;
      View reportButton = ViewBindings.findChildViewById(rootView, id);
      if (reportButton == null) {
        break missingId;
      }

      id = R.id.problemEdit;
      EditText problemEdit = ViewBindings.findChildViewById(rootView, id);
      if (problemEdit == null) {
        break missingId;
      }

      id = R.id.clToolbar;
      ConstraintLayout clToolbar = ViewBindings.findChildViewById(rootView, id);
      if (clToolbar == null) {
        break missingId;
      }

      id = R.id.llMainContents;
      LinearLayout llMainContents = ViewBindings.findChildViewById(rootView, id);
      if (llMainContents == null) {
        break missingId;
      }

      id = R.id.llFullScreentext;
      LinearLayout llFullScreentext = ViewBindings.findChildViewById(rootView, id);
      if (llFullScreentext == null) {
        break missingId;
      }

      id = R.id.withoutplayerlayout;
      View withoutplayerlayout = ViewBindings.findChildViewById(rootView, id);
      if (withoutplayerlayout == null) {
        break missingId;
      }

      id = R.id.vvExoplayer;
      PlayerView vvExoplayer = ViewBindings.findChildViewById(rootView, id);
      if (vvExoplayer == null) {
        break missingId;
      }

      id = ViewIds.dddd;
      View dddd = ViewBindings.findChildViewById(rootView, id);
      if (dddd == null) {
        break missingId;
      }

      id = ViewIds.tvShareHeader;
      TextView tvShareHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvShareHeader == null) {
        break missingId;
      }

      id = ViewIds.tvValmeRixShare;
      TextView tvValmeRixShare = ViewBindings.findChildViewById(rootView, id);
      if (tvValmeRixShare == null) {
        break missingId;
      }

      id = ViewIds.tvWhatsAppShare;
      TextView tvWhatsAppShare = ViewBindings.findChildViewById(rootView, id);
      if (tvWhatsAppShare == null) {
        break missingId;
      }

      id = ViewIds.ivHideReferral;
      ImageView ivHideReferral = ViewBindings.findChildViewById(rootView, id);
      if (ivHideReferral == null) {
        break missingId;
      }

      id = R.id.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // Found as a TextView, not a Button, so only TextView methods are available on the field
      // without a cast.
      id = R.id.yesButton;
      TextView yesButton = ViewBindings.findChildViewById(rootView, id);
      if (yesButton == null) {
        break missingId;
      }

      id = ViewIds.ivThumbnail;
      ImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = ViewIds.llimit;
      View llimitView = ViewBindings.findChildViewById(rootView, id);
      if (llimitView == null) {
        break missingId;
      }
      LlimitBinding llimit = LlimitBinding.bind(llimitView);

      id = ViewIds.placeholder;
      View placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }
      // The nested bind casts this view to LinearLayout. A placeholder root of another class makes
      // a ClassCastException escape from here.
      ActivityContentDisplayPlaceholderBinding placeholder = ActivityContentDisplayPlaceholderBinding.bind(placeholderView);

      id = ViewIds.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = ViewIds.cvInfinityBanner2;
      CardView cvInfinityBanner2 = ViewBindings.findChildViewById(rootView, id);
      if (cvInfinityBanner2 == null) {
        break missingId;
      }

      id = ViewIds.mVideoView;
      VideoView mVideoView = ViewBindings.findChildViewById(rootView, id);
      if (mVideoView == null) {
        break missingId;
      }

      id = ViewIds.llTimeline;
      View llTimelineView = ViewBindings.findChildViewById(rootView, id);
      if (llTimelineView == null) {
        break missingId;
      }
      LlTimelineBinding llTimeline = LlTimelineBinding.bind(llTimelineView);

      id = R.id.videoView;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = ViewIds.tvContentTitle;
      TextView tvContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvContentTitle == null) {
        break missingId;
      }

      id = R.id.layContent;
      View layContentView = ViewBindings.findChildViewById(rootView, id);
      if (layContentView == null) {
        break missingId;
      }
      LayContentBinding layContent = LayContentBinding.bind(layContentView);

      id = R.id.mainLayout;
      View mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.ivImageHolder;
      ImageView ivImageHolder = ViewBindings.findChildViewById(rootView, id);
      if (ivImageHolder == null) {
        break missingId;
      }

      id = R.id.thumbnailOverlay;
      View thumbnailOverlay = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailOverlay == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.footerLayout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.actionBarLayout;
      LinearLayout actionBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionBarLayout == null) {
        break missingId;
      }

      id = R.id.floatingAdLayout;
      LinearLayout floatingAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (floatingAdLayout == null) {
        break missingId;
      }

      id = R.id.adText;
      TextView adText = ViewBindings.findChildViewById(rootView, id);
      if (adText == null) {
        break missingId;
      }

      id = R.id.loadingView;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // The last includes follow the same check-then-bind pattern. Reordering any of these blocks
      // changes which ID is reported when several views are missing at once.
      id = R.id.optionsLayout;
      View optionsLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (optionsLayoutView == null) {
        break missingId;
      }
      OptionsLayoutBinding optionsLayout = OptionsLayoutBinding.bind(optionsLayoutView);

      id = R.id.overlayLayout;
      View overlayLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (overlayLayoutView == null) {
        break missingId;
      }
      OverlayLayoutBinding overlayLayout = OverlayLayoutBinding.bind(overlayLayoutView);

      id = R.id.ns;
      NestedScrollView ns = ViewBindings.findChildViewById(rootView, id);
      if (ns == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      View contentLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (contentLayoutView == null) {
        break missingId;
      }
      ContentLayoutBinding contentLayout = ContentLayoutBinding.bind(contentLayoutView);

      // Reached only when every lookup above found its view. The cast requires the layout's root
      // to be a LinearLayout, otherwise a ClassCastException is thrown instead of the
      // NullPointerException path.
      return new ActivityContentDisplayBinding((LinearLayout) rootView, motionLayout, contentInfo, questionEditText, buttonsBinding, transOverlay, otherOption, timelinePanel, webView, titleText, timerText, subText, bottomSeparator, firstImage, rootScrollView, helpUsCorrectText, reportButton, problemEdit, clToolbar, llMainContents, llFullScreentext, withoutplayerlayout, vvExoplayer, dddd, tvShareHeader, tvValmeRixShare, tvWhatsAppShare, ivHideReferral, messageText, yesButton, ivThumbnail, llimit, placeholder, text1, cvInfinityBanner2, mVideoView, llTimeline, videoView, tvContentTitle, layContent, mainLayout, ivImageHolder, thumbnailOverlay, scrollView, headerLayout, footerLayout, actionBarLayout, floatingAdLayout, adText, loadingView, optionsLayout, overlayLayout, ns, contentLayout);
    }
    // Only reached through a break, so id is the first required ID, in lookup order, that was not
    // found. For example, if motionLayout is found but the contentInfo view is absent, id equals
    // R.id.contentInfo here. getResourceName renders it in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means bind never returns a partly filled binding. There is no fallback result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
