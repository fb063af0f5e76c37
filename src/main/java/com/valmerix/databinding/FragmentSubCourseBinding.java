/*
 * Inflates or wraps the sub-course layout, a LinearLayout root, and exposes its cards, scroll
 * views and five nested section bindings as fields. inflate without a parent delegates to the
 * three-argument version, which inflates unattached, optionally adds the view to the parent, and
 * then calls bind. bind looks up each id in a fixed order. For each section, it passes the found
 * view to that section's own bind right away, so nested children are checked as soon as their
 * container is found. The first missing top-level id aborts construction with a
 * NullPointerException naming its resource.
 */
package com.valmerix.databinding;

import com.valmerix.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;

public final class FragmentSubCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SheetAndDialogBinding practiceRevise;

  @NonNull
  public final CardView cvPersonalPractice;

  @NonNull
  public final DynamicTestBinding dynamicTest;

  @NonNull
  public final EasyMediumHardBinding easyMediumHard;

  @NonNull
  public final TitleBinding title;

  /**
   * Kept as a plain View, while scrollView is typed NestedScrollView; the two come from different
   * ids, ViewIds.mScroll and ViewIds.scrollView.
   */
  @NonNull
  public final View mScroll;

  @NonNull
  public final DifficultyItemBinding difficultyInclude;

  /**
   * A child found under R.id.root, not the binding's root: getRoot returns rootView, the
   * LinearLayout handed to bind.
   */
  @NonNull
  public final View root;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final CardView cvPractice;

  private FragmentSubCourseBinding(@NonNull LinearLayout rootView, @NonNull SheetAndDialogBinding practiceRevise, @NonNull CardView cvPersonalPractice, @NonNull DynamicTestBinding dynamicTest, @NonNull EasyMediumHardBinding easyMediumHard, @NonNull TitleBinding title, @NonNull View mScroll, @NonNull DifficultyItemBinding difficultyInclude, @NonNull View root, @NonNull NestedScrollView scrollView, @NonNull CardView cvPractice) {
    this.rootView = rootView;
    this.practiceRevise = practiceRevise;
    this.cvPersonalPractice = cvPersonalPractice;
    this.dynamicTest = dynamicTest;
    this.easyMediumHard = easyMediumHard;
    this.title = title;
    this.mScroll = mScroll;
    this.difficultyInclude = difficultyInclude;
    this.root = root;
    this.scrollView = scrollView;
    this.cvPractice = cvPractice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: it passes a null parent and no attach, so layout parameters declared on
    // the layout root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubCourseBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here so the inflater returns the inflated root rather than
    // the parent; the manual addView keeps the attach option. A true flag with a null parent fails
    // when addView is called on it.
    View root = inflater.inflate(LayoutRes.fragment_sub_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubCourseBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up; because it is set before each findChildViewById call, a break
    // leaves the failing id for the error message.
    int id;
    missingId: {
      id = ViewIds.practiceRevise;
      View practiceReviseView = ViewBindings.findChildViewById(rootView, id);
      if (practiceReviseView == null) {
        break missingId;
      }
      // The nested bind runs before cvPersonalPractice is looked up, so any failure it raises
      // comes before the later ids in this layout are checked.
      SheetAndDialogBinding practiceRevise = SheetAndDialogBinding.bind(practiceReviseView);

      id = ViewIds.cvPersonalPractice;
      CardView cvPersonalPractice = ViewBindings.findChildViewById(rootView, id);
      if (cvPersonalPractice == null) {
        break missingId;
      }

      id = ViewIds.dynamicTest;
      View dynamicTestView = ViewBindings.findChildViewById(rootView, id);
      if (dynamicTestView == null) {
        break missingId;
      }
      DynamicTestBinding dynamicTest = DynamicTestBinding.bind(dynamicTestView);

      id = ViewIds.easyMediumHard;
      View easyMediumHardView = ViewBindings.findChildViewById(rootView, id);
      if (easyMediumHardView == null) {
        break missingId;
      }
      EasyMediumHardBinding easyMediumHard = EasyMediumHardBinding.bind(easyMediumHardView);

      id = ViewIds.title;
      View titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      TitleBinding title = TitleBinding.bind(titleView);

      id = ViewIds.mScroll;
      View mScroll = ViewBindings.findChildViewById(rootView, id);
      if (mScroll == null) {
        break missingId;
      }

      id = R.id.difficultyInclude;
      View difficultyIncludeView = ViewBindings.findChildViewById(rootView, id);
      if (difficultyIncludeView == null) {
        break missingId;
      }
      DifficultyItemBinding difficultyInclude = DifficultyItemBinding.bind(difficultyIncludeView);

      id = R.id.root;
      View root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = ViewIds.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.cvPractice;
      CardView cvPractice = ViewBindings.findChildViewById(rootView, id);
      if (cvPractice == null) {
        break missingId;
      }

      // Reached after all ten top-level lookups succeed; the LinearLayout cast is the only check
      // left.
      return new FragmentSubCourseBinding((LinearLayout) rootView, practiceRevise, cvPersonalPractice, dynamicTest, easyMediumHard, title, mScroll, difficultyInclude, root, scrollView, cvPractice);
    }
    // Example: if difficultyInclude is absent, id equals R.id.difficultyInclude here and the
    // message names its resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
