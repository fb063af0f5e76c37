/*
 * Builds typed access to the content_scrollable layout, whose root is a LinearLayout. Both inflate
 * overloads create the view tree from LayoutRes.content_scrollable and end in bind. bind looks up
 * thirty required children in a fixed order, hands four sub-views to their own binding classes,
 * and calls the private constructor only when every lookup has succeeded. Each field is final and
 * set once, so a re-inflated layout needs a new binding rather than an update of this one.
 */
package com.valmerix.databinding;

import androidx.cardview.widget.CardView;
import com.valmerix.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import com.valmerix.activity.CustomWebViewNew;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;

public final class ContentScrollableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as CustomWebViewNew, not WebView. findChildViewById is generic, so the assignment in
   * bind casts the found view and throws ClassCastException if the view under wvContent is some
   * other class.
   */
  @NonNull
  public final CustomWebViewNew wvContent;

  @NonNull
  public final TextView tvPdfLoading;

  @NonNull
  public final WebView wvPdfViewer;

  @NonNull
  public final LinearLayout llContentAction;

  /**
   * Nested binding over the sub-tree under the placeholder id. Its own children are checked by
   * ContentScrollablePlaceholderBinding.bind, which requires a LinearLayout root holding a
   * ProgressWheel, a Button and a TextView.
   */
  @NonNull
  public final ContentScrollablePlaceholderBinding placeholder;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final LinearLayout llFooter;

  @NonNull
  public final ImageView ivTtsPlaying;

  @NonNull
  public final LinearLayout llBottomContent;

  /**
   * Nested binding over the sub-tree under the layoutContentInfo id; this class checks only that
   * the sub-view exists.
   */
  @NonNull
  public final DocContentInfoBinding layoutContentInfo;

  @NonNull
  public final LinearLayout layoutError;

  @NonNull
  public final LinearLayout pdfLoadingLayout;

  /**
   * Declared as plain View, like several fields below, so any widget class under that id is
   * accepted and only its absence makes bind fail.
   */
  @NonNull
  public final View pageNoCard;

  @NonNull
  public final TextView pageNumberText;

  @NonNull
  public final View actionButton;

  @NonNull
  public final View contentHeader;

  @NonNull
  public final View hintView;

  @NonNull
  public final View loaderOverlay;

  @NonNull
  public final View loaderView;

  @NonNull
  public final ImageView playTtsIcon;

  @NonNull
  public final LinearLayout playTtsLayout;

  /**
   * The view under ttsCard must be an androidx CardView or a subclass, or the cast in bind throws
   * ClassCastException.
   */
  @NonNull
  public final CardView ttsCard;

  @NonNull
  public final TextView tvAdText;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final View webActionView;

  @NonNull
  public final View webLoadingView;

  @NonNull
  public final View webPlaceholderView;

  @NonNull
  public final View webProgressView;

  /**
   * Bound last, shimmerLayout and then limitLayout, each by its own binding class from the
   * sub-view found under its id.
   */
  @NonNull
  public final DocShimmerLayoutBinding shimmerLayout;

  @NonNull
  public final DocLimitLayoutBinding limitLayout;

  private ContentScrollableBinding(@NonNull LinearLayout rootView, @NonNull CustomWebViewNew wvContent, @NonNull TextView tvPdfLoading, @NonNull WebView wvPdfViewer, @NonNull LinearLayout llContentAction, @NonNull ContentScrollablePlaceholderBinding placeholder, @NonNull TextView tvDownload, @NonNull LinearLayout llFooter, @NonNull ImageView ivTtsPlaying, @NonNull LinearLayout llBottomContent, @NonNull DocContentInfoBinding layoutContentInfo, @NonNull LinearLayout layoutError, @NonNull LinearLayout pdfLoadingLayout, @NonNull View pageNoCard, @NonNull TextView pageNumberText, @NonNull View actionButton, @NonNull View contentHeader, @NonNull View hintView, @NonNull View loaderOverlay, @NonNull View loaderView, @NonNull ImageView playTtsIcon, @NonNull LinearLayout playTtsLayout, @NonNull CardView ttsCard, @NonNull TextView tvAdText, @NonNull TextView tvStatus, @NonNull View webActionView, @NonNull View webLoadingView, @NonNull View webPlaceholderView, @NonNull View webProgressView, @NonNull DocShimmerLayoutBinding shimmerLayout, @NonNull DocLimitLayoutBinding limitLayout) {
    this.rootView = rootView;
    this.wvContent = wvContent;
    this.tvPdfLoading = tvPdfLoading;
    this.wvPdfViewer = wvPdfViewer;
    this.llContentAction = llContentAction;
    this.placeholder = placeholder;
    this.tvDownload = tvDownload;
    this.llFooter = llFooter;
    this.ivTtsPlaying = ivTtsPlaying;
    this.llBottomContent = llBottomContent;
    this.layoutContentInfo = layoutContentInfo;
    this.layoutError = layoutError;
    this.pdfLoadingLayout = pdfLoadingLayout;
    this.pageNoCard = pageNoCard;
    this.pageNumberText = pageNumberText;
    this.actionButton = actionButton;
    this.contentHeader = contentHeader;
    this.hintView = hintView;
    this.loaderOverlay = loaderOverlay;
    this.loaderView = loaderView;
    this.playTtsIcon = playTtsIcon;
    this.playTtsLayout = playTtsLayout;
    this.ttsCard = ttsCard;
    this.tvAdText = tvAdText;
    this.tvStatus = tvStatus;
    this.webActionView = webActionView;
    this.webLoadingView = webLoadingView;
    this.webPlaceholderView = webPlaceholderView;
    this.webProgressView = webProgressView;
    this.shimmerLayout = shimmerLayout;
    this.limitLayout = limitLayout;
  }

  /**
   * Returns the LinearLayout passed to the constructor, which is the same view bind received, with
   * a narrower return type than ViewBinding declares.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is never
   * attached; the caller must add getRoot() to a view hierarchy itself.
   */
  @NonNull
  public static ContentScrollableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot set to false and adds the root by hand when asked. This way inflate
   * returns the layout's own root rather than parent, which bind needs to cast to LinearLayout.
   * parent must be non-null when attachToParent is true, or addView throws NullPointerException. A
   * non-null parent also lets the inflater give the root layout parameters from that parent.
   */
  @NonNull
  public static ContentScrollableBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.content_scrollable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup stores its id in id before searching. When a lookup returns null and breaks out of
   * the labelled block, id still names the missing view, and the code after the block reports it.
   * Lookups run in order and stop at the first failure, so only one missing view is reported per
   * call even if several are absent. For example, with wvContent and tvPdfLoading present but
   * wvPdfViewer absent, the break leaves id at ViewIds.wvPdfViewer.
   */
  @NonNull
  public static ContentScrollableBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.wvContent;
      CustomWebViewNew wvContent = ViewBindings.findChildViewById(rootView, id);
      if (wvContent == null) {
        break missingId;
      }

      id = ViewIds.tvPdfLoading;
      TextView tvPdfLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvPdfLoading == null) {
        break missingId;
      }

      id = ViewIds.wvPdfViewer;
      WebView wvPdfViewer = ViewBindings.findChildViewById(rootView, id);
      if (wvPdfViewer == null) {
        break missingId;
      }

      id = R.id.llContentAction;
      LinearLayout llContentAction = ViewBindings.findChildViewById(rootView, id);
      if (llContentAction == null) {
        break missingId;
      }

      id = ViewIds.placeholder;
      View placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }
      // Called mid-sequence, before tvDownload and the later views are looked up. The nested bind
      // therefore runs, and can throw its own missing-view error, even when a later view of this
      // layout is also missing; the first failure in this order wins.
      ContentScrollablePlaceholderBinding placeholder = ContentScrollablePlaceholderBinding.bind(placeholderView);

      id = ViewIds.tvDownload;
      TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.llFooter;
      LinearLayout llFooter = ViewBindings.findChildViewById(rootView, id);
      if (llFooter == null) {
        break missingId;
      }

      id = R.id.ivTtsPlaying;
      ImageView ivTtsPlaying = ViewBindings.findChildViewById(rootView, id);
      if (ivTtsPlaying == null) {
        break missingId;
      }

      id = R.id.llBottomContent;
      LinearLayout llBottomContent = ViewBindings.findChildViewById(rootView, id);
      if (llBottomContent == null) {
        break missingId;
      }

      id = R.id.layoutContentInfo;
      View layoutContentInfoView = ViewBindings.findChildViewById(rootView, id);
      if (layoutContentInfoView == null) {
        break missingId;
      }
      // Like the other nested bindings, this one is built as soon as its sub-view is found, and a
      // failure later in the sequence discards it.
      DocContentInfoBinding layoutContentInfo = DocContentInfoBinding.bind(layoutContentInfoView);

      id = R.id.layoutError;
      LinearLayout layoutError = ViewBindings.findChildViewById(rootView, id);
      if (layoutError == null) {
        break missingId;
      }

      id = R.id.pdfLoadingLayout;
      LinearLayout pdfLoadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (pdfLoadingLayout == null) {
        break missingId;
      }

      id = R.id.pageNoCard;
      View pageNoCard = ViewBindings.findChildViewById(rootView, id);
      if (pageNoCard == null) {
        break missingId;
      }

      id = R.id.pageNumberText;
      TextView pageNumberText = ViewBindings.findChildViewById(rootView, id);
      if (pageNumberText == null) {
        break missingId;
      }

      id = R.id.actionButton;
      View actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.contentHeader;
      View contentHeader = ViewBindings.findChildViewById(rootView, id);
      if (contentHeader == null) {
        break missingId;
      }

      id = R.id.hintView;
      View hintView = ViewBindings.findChildViewById(rootView, id);
      if (hintView == null) {
        break missingId;
      }

      id = R.id.loaderOverlay;
      View loaderOverlay = ViewBindings.findChildViewById(rootView, id);
      if (loaderOverlay == null) {
        break missingId;
      }

      id = R.id.loaderView;
      View loaderView = ViewBindings.findChildViewById(rootView, id);
      if (loaderView == null) {
        break missingId;
      }

      id = R.id.playTtsIcon;
      ImageView playTtsIcon = ViewBindings.findChildViewById(rootView, id);
      if (playTtsIcon == null) {
        break missingId;
      }

      id = R.id.playTtsLayout;
      LinearLayout playTtsLayout = ViewBindings.findChildViewById(rootView, id);
      if (playTtsLayout == null) {
        break missingId;
      }

      id = R.id.ttsCard;
      CardView ttsCard = ViewBindings.findChildViewById(rootView, id);
      if (ttsCard == null) {
        break missingId;
      }

      id = R.id.tvAdText;
      TextView tvAdText = ViewBindings.findChildViewById(rootView, id);
      if (tvAdText == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.webActionView;
      View webActionView = ViewBindings.findChildViewById(rootView, id);
      if (webActionView == null) {
        break missingId;
      }

      id = R.id.webLoadingView;
      View webLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (webLoadingView == null) {
        break missingId;
      }

      id = R.id.webPlaceholderView;
      View webPlaceholderView = ViewBindings.findChildViewById(rootView, id);
      if (webPlaceholderView == null) {
        break missingId;
      }

      id = R.id.webProgressView;
      View webProgressView = ViewBindings.findChildViewById(rootView, id);
      if (webProgressView == null) {
        break missingId;
      }

      id = R.id.shimmerLayout;
      View shimmerLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayoutView == null) {
        break missingId;
      }
      DocShimmerLayoutBinding shimmerLayout = DocShimmerLayoutBinding.bind(shimmerLayoutView);

      id = R.id.limitLayout;
      View limitLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (limitLayoutView == null) {
        break missingId;
      }
      DocLimitLayoutBinding limitLayout = DocLimitLayoutBinding.bind(limitLayoutView);

      // rootView is cast only here, after all thirty lookups, so a root that is not a LinearLayout
      // fails with ClassCastException rather than with a missing-view message.
      return new ContentScrollableBinding((LinearLayout) rootView, wvContent, tvPdfLoading, wvPdfViewer, llContentAction, placeholder, tvDownload, llFooter, ivTtsPlaying, llBottomContent, layoutContentInfo, layoutError, pdfLoadingLayout, pageNoCard, pageNumberText, actionButton, contentHeader, hintView, loaderOverlay, loaderView, playTtsIcon, playTtsLayout, ttsCard, tvAdText, tvStatus, webActionView, webLoadingView, webPlaceholderView, webProgressView, shimmerLayout, limitLayout);
    }
    // The missing view is reported as a NullPointerException whose message ends in the resource
    // name, in package:type/entry form. If id has no resource entry, getResourceName throws
    // Resources.NotFoundException first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
