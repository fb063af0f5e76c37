/*
 * Binds the views of the test-taking screen, built from LayoutRes.activity_test, to typed final
 * fields. inflate builds the tree detached, attaches it to the parent only when asked, then passes
 * the layout root to bind. bind finds every required view in declaration order and either
 * constructs the instance or throws, naming the first absent id.
 */
package com.valmerix.databinding;

import com.valmerix.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public final class ActivityTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager questionPager;

  @NonNull
  public final TextView tvTimer;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View sectionFilterView;

  @NonNull
  public final TextView tvTimeLeft;

  @NonNull
  public final View questionCountHeader;

  @NonNull
  public final View nextQuestionButton;

  @NonNull
  public final SlidingUpPanelLayout slidingPanel;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final View sectionLinkLayout;

  /**
   * Two Button parameters and several View parameters sit next to each other. The order in the
   * call at the end of bind must match this list, because swapping same-typed arguments would
   * still compile.
   */
  private ActivityTestBinding(@NonNull LinearLayout rootView, @NonNull ViewPager questionPager, @NonNull TextView tvTimer, @NonNull Button btnSubmit, @NonNull TextView tvTitle, @NonNull View sectionFilterView, @NonNull TextView tvTimeLeft, @NonNull View questionCountHeader, @NonNull View nextQuestionButton, @NonNull SlidingUpPanelLayout slidingPanel, @NonNull Button btnNext, @NonNull View sectionLinkLayout) {
    this.rootView = rootView;
    this.questionPager = questionPager;
    this.tvTimer = tvTimer;
    this.btnSubmit = btnSubmit;
    this.tvTitle = tvTitle;
    this.sectionFilterView = sectionFilterView;
    this.tvTimeLeft = tvTimeLeft;
    this.questionCountHeader = questionCountHeader;
    this.nextQuestionButton = nextQuestionButton;
    this.slidingPanel = slidingPanel;
    this.btnNext = btnNext;
    this.sectionLinkLayout = sectionLinkLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent without attaching. No LayoutParams come from a parent, so the
    // root's layout_ attributes are not applied yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true. That way the call returns the
    // layout root, not parent, and bind searches the correct tree.
    View root = inflater.inflate(LayoutRes.activity_test, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches only below rootView and checks views in declaration order. The thrown message names
   * the first one missing: with both questionPager and btnNext absent, it names questionPager.
   */
  @NonNull
  public static ActivityTestBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.questionPager;
      ViewPager questionPager = ViewBindings.findChildViewById(rootView, id);
      if (questionPager == null) {
        break missingId;
      }

      id = ViewIds.tvTimer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      id = ViewIds.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = ViewIds.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.sectionFilterView;
      View sectionFilterView = ViewBindings.findChildViewById(rootView, id);
      if (sectionFilterView == null) {
        break missingId;
      }

      id = ViewIds.tvTimeLeft;
      TextView tvTimeLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeLeft == null) {
        break missingId;
      }

      id = R.id.questionCountHeader;
      View questionCountHeader = ViewBindings.findChildViewById(rootView, id);
      if (questionCountHeader == null) {
        break missingId;
      }

      id = R.id.nextQuestionButton;
      View nextQuestionButton = ViewBindings.findChildViewById(rootView, id);
      if (nextQuestionButton == null) {
        break missingId;
      }

      id = R.id.slidingPanel;
      // Assigning to SlidingUpPanelLayout casts the found view. A different class under this id
      // fails with ClassCastException instead of the missing-view message.
      SlidingUpPanelLayout slidingPanel = ViewBindings.findChildViewById(rootView, id);
      if (slidingPanel == null) {
        break missingId;
      }

      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.sectionLinkLayout;
      View sectionLinkLayout = ViewBindings.findChildViewById(rootView, id);
      if (sectionLinkLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after every child was found. A root of another
      // class fails at this point.
      return new ActivityTestBinding((LinearLayout) rootView, questionPager, tvTimer, btnSubmit, tvTitle, sectionFilterView, tvTimeLeft, questionCountHeader, nextQuestionButton, slidingPanel, btnNext, sectionLinkLayout);
    }
    // Uses the id left by the last assignment, which is always the lookup that returned null,
    // since each lookup breaks out immediately on null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
