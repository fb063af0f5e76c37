/*
 * Exposes the seven required children of the scheduled_test layout under a LinearLayout root: a
 * date TextView, a LinearLayout, four views typed only as View and a CardView. The inflate
 * overloads create the layout and pass it to bind. bind checks each child in field order and
 * throws on the first one missing, naming it, so any instance it returns has every field set.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;

public final class ScheduledTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final LinearLayout llUnlockTests;

  /**
   * exploreCourse, viewDoc, attemptTest and watchVid are typed as View, so bind accepts any widget
   * under these ids; only View methods are available on them without a cast.
   */
  @NonNull
  public final View exploreCourse;

  @NonNull
  public final View viewDoc;

  @NonNull
  public final View attemptTest;

  @NonNull
  public final View watchVid;

  @NonNull
  public final CardView cvBackToHome;

  private ScheduledTestBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDate, @NonNull LinearLayout llUnlockTests, @NonNull View exploreCourse, @NonNull View viewDoc, @NonNull View attemptTest, @NonNull View watchVid, @NonNull CardView cvBackToHome) {
    this.rootView = rootView;
    this.tvDate = tvDate;
    this.llUnlockTests = llUnlockTests;
    this.exploreCourse = exploreCourse;
    this.viewDoc = viewDoc;
    this.attemptTest = attemptTest;
    this.watchVid = watchVid;
    this.cvBackToHome = cvBackToHome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduledTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScheduledTestBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent but never attached by the inflater. The flag decides
    // below whether addView runs, and parent must be non-null when it is true.
    View root = inflater.inflate(LayoutRes.scheduled_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScheduledTestBinding bind(@NonNull View rootView) {
    int id;
    // The first failed lookup jumps past the return to the throw, with id still holding the child
    // not found. For example, if that view is absent, id is ViewIds.watchVid and cvBackToHome is
    // never searched.
    missingId: {
      id = ViewIds.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = ViewIds.llUnlockTests;
      LinearLayout llUnlockTests = ViewBindings.findChildViewById(rootView, id);
      if (llUnlockTests == null) {
        break missingId;
      }

      id = ViewIds.exploreCourse;
      View exploreCourse = ViewBindings.findChildViewById(rootView, id);
      if (exploreCourse == null) {
        break missingId;
      }

      id = ViewIds.viewDoc;
      View viewDoc = ViewBindings.findChildViewById(rootView, id);
      if (viewDoc == null) {
        break missingId;
      }

      id = ViewIds.attemptTest;
      View attemptTest = ViewBindings.findChildViewById(rootView, id);
      if (attemptTest == null) {
        break missingId;
      }

      id = ViewIds.watchVid;
      View watchVid = ViewBindings.findChildViewById(rootView, id);
      if (watchVid == null) {
        break missingId;
      }

      id = ViewIds.cvBackToHome;
      CardView cvBackToHome = ViewBindings.findChildViewById(rootView, id);
      if (cvBackToHome == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root element is not a LinearLayout.
      return new ScheduledTestBinding((LinearLayout) rootView, tvDate, llUnlockTests, exploreCourse, viewDoc, attemptTest, watchVid, cvBackToHome);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
