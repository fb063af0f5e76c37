package com.valmerix.databinding;

import com.valmerix.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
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

  @NonNull
  public final WebView wvContent;

  @NonNull
  public final TextView tvPdfLoading;

  @NonNull
  public final WebView wvPdfViewer;

  @NonNull
  public final LinearLayout llContentAction;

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

  private ContentScrollableBinding(@NonNull LinearLayout rootView, @NonNull WebView wvContent, @NonNull TextView tvPdfLoading, @NonNull WebView wvPdfViewer, @NonNull LinearLayout llContentAction, @NonNull ContentScrollablePlaceholderBinding placeholder, @NonNull TextView tvDownload, @NonNull LinearLayout llFooter, @NonNull ImageView ivTtsPlaying, @NonNull LinearLayout llBottomContent) {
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
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentScrollableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentScrollableBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.content_scrollable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentScrollableBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.wvContent;
      WebView wvContent = ViewBindings.findChildViewById(rootView, id);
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

      return new ContentScrollableBinding((LinearLayout) rootView, wvContent, tvPdfLoading, wvPdfViewer, llContentAction, placeholder, tvDownload, llFooter, ivTtsPlaying, llBottomContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
