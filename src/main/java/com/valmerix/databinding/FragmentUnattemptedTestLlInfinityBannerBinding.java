package com.valmerix.databinding;

import com.valmerix.R;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmerix.ViewIds;

public final class FragmentUnattemptedTestLlInfinityBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText bannerTitle;

  @NonNull
  public final View bannerRoot;

  @NonNull
  public final TextView bannerSubtitle;

  @NonNull
  public final View bannerCard;

  private FragmentUnattemptedTestLlInfinityBannerBinding(@NonNull LinearLayout rootView, @NonNull EditText bannerTitle, @NonNull View bannerRoot, @NonNull TextView bannerSubtitle, @NonNull View bannerCard) {
    this.rootView = rootView;
    this.bannerTitle = bannerTitle;
    this.bannerRoot = bannerRoot;
    this.bannerSubtitle = bannerSubtitle;
    this.bannerCard = bannerCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUnattemptedTestLlInfinityBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bannerTitle;
      EditText bannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (bannerTitle == null) {
        break missingId;
      }

      id = R.id.bannerRoot;
      View bannerRoot = ViewBindings.findChildViewById(rootView, id);
      if (bannerRoot == null) {
        break missingId;
      }

      id = R.id.bannerSubtitle;
      TextView bannerSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (bannerSubtitle == null) {
        break missingId;
      }

      id = R.id.bannerCard;
      View bannerCard = ViewBindings.findChildViewById(rootView, id);
      if (bannerCard == null) {
        break missingId;
      }

      return new FragmentUnattemptedTestLlInfinityBannerBinding((LinearLayout) rootView, bannerTitle, bannerRoot, bannerSubtitle, bannerCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
