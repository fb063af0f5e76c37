package com.valmerix.databinding;

import com.valmerix.R;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmerix.ViewIds;

public final class FragmentUnattemptedTestInfinityOldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText oldBannerTitle;

  @NonNull
  public final View oldBannerCard;

  private FragmentUnattemptedTestInfinityOldBinding(@NonNull LinearLayout rootView, @NonNull EditText oldBannerTitle, @NonNull View oldBannerCard) {
    this.rootView = rootView;
    this.oldBannerTitle = oldBannerTitle;
    this.oldBannerCard = oldBannerCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUnattemptedTestInfinityOldBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.oldBannerTitle;
      EditText oldBannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (oldBannerTitle == null) {
        break missingId;
      }

      id = R.id.oldBannerCard;
      View oldBannerCard = ViewBindings.findChildViewById(rootView, id);
      if (oldBannerCard == null) {
        break missingId;
      }

      return new FragmentUnattemptedTestInfinityOldBinding((LinearLayout) rootView, oldBannerTitle, oldBannerCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
