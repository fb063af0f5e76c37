/*
 * Inflates or wraps a layout whose root is a RelativeLayout. It gathers a RecyclerView of course
 * contents, a header row, the tvAttempted and tvNotAttempted text views, two scroll-related views
 * and six nested section bindings into fields. The inflate overloads funnel into bind, which looks
 * up each id in order. For every section, bind immediately calls that section's bind on the found
 * view. FragmentTestDynamicTestBinding, FragmentTestEasyMediumHardBinding and
 * FragmentTestLevelsLayoutBinding each check their own children and throw for a missing one, so a
 * failure can name an id from inside a section. A missing top-level id likewise stops construction
 * with a NullPointerException naming its resource.
 */
package com.valmerix.databinding;

import com.valmerix.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;

public final class FragmentTestBinding implements ViewBinding {
  /**
   * The root here is a RelativeLayout, so getRoot and the cast at the end of bind use that type; a
   * root of any other class fails that cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvCourseContents;

  @NonNull
  public final CardView cvPersonalPractice;

  @NonNull
  public final FragmentTestDynamicTestBinding dynamicTest;

  /**
   * A plain View found under ViewIds.mScroll, separate from scrollView, which must be a
   * NestedScrollView.
   */
  @NonNull
  public final View mScroll;

  @NonNull
  public final FragmentTestNodataViewBinding nodataView;

  @NonNull
  public final TextView tvAttempted;

  @NonNull
  public final TextView tvNotAttempted;

  @NonNull
  public final PracticeReviseBinding practiceRevise;

  @NonNull
  public final FragmentTestEasyMediumHardBinding easyMediumHard;

  @NonNull
  public final FragmentTestTitleBinding title;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Found under R.id.practiceLayout and kept untyped; it is a separate lookup from the
   * practiceRevise binding.
   */
  @NonNull
  public final View practiceLayout;

  @NonNull
  public final FragmentTestLevelsLayoutBinding levelsLayout;

  private FragmentTestBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView rvCourseContents, @NonNull CardView cvPersonalPractice, @NonNull FragmentTestDynamicTestBinding dynamicTest, @NonNull View mScroll, @NonNull FragmentTestNodataViewBinding nodataView, @NonNull TextView tvAttempted, @NonNull TextView tvNotAttempted, @NonNull PracticeReviseBinding practiceRevise, @NonNull FragmentTestEasyMediumHardBinding easyMediumHard, @NonNull FragmentTestTitleBinding title, @NonNull LinearLayout llHeader, @NonNull NestedScrollView scrollView, @NonNull View practiceLayout, @NonNull FragmentTestLevelsLayoutBinding levelsLayout) {
    this.rootView = rootView;
    this.rvCourseContents = rvCourseContents;
    this.cvPersonalPractice = cvPersonalPractice;
    this.dynamicTest = dynamicTest;
    this.mScroll = mScroll;
    this.nodataView = nodataView;
    this.tvAttempted = tvAttempted;
    this.tvNotAttempted = tvNotAttempted;
    this.practiceRevise = practiceRevise;
    this.easyMediumHard = easyMediumHard;
    this.title = title;
    this.llHeader = llHeader;
    this.scrollView = scrollView;
    this.practiceLayout = practiceLayout;
    this.levelsLayout = levelsLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no layout parameters declared on the root are applied and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTestBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the inflated root, which bind needs.
    // Attaching is then done by addView only when asked, and that requires a non-null parent.
    View root = inflater.inflate(LayoutRes.fragment_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTestBinding bind(@NonNull View rootView) {
    // Set before every lookup; when a lookup breaks out of the block, the throw below reads the id
    // that was not found.
    int id;
    missingId: {
      id = ViewIds.rvCourseContents;
      RecyclerView rvCourseContents = ViewBindings.findChildViewById(rootView, id);
      if (rvCourseContents == null) {
        break missingId;
      }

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
      // The section is bound right after its container is found. A missing secondView inside it
      // therefore throws from FragmentTestDynamicTestBinding.bind before mScroll or any later id
      // here is checked.
      FragmentTestDynamicTestBinding dynamicTest = FragmentTestDynamicTestBinding.bind(dynamicTestView);

      id = ViewIds.mScroll;
      View mScroll = ViewBindings.findChildViewById(rootView, id);
      if (mScroll == null) {
        break missingId;
      }

      id = ViewIds.nodataView;
      View nodataViewView = ViewBindings.findChildViewById(rootView, id);
      if (nodataViewView == null) {
        break missingId;
      }
      FragmentTestNodataViewBinding nodataView = FragmentTestNodataViewBinding.bind(nodataViewView);

      id = ViewIds.tvAttempted;
      TextView tvAttempted = ViewBindings.findChildViewById(rootView, id);
      if (tvAttempted == null) {
        break missingId;
      }

      id = ViewIds.tvNotAttempted;
      TextView tvNotAttempted = ViewBindings.findChildViewById(rootView, id);
      if (tvNotAttempted == null) {
        break missingId;
      }

      id = ViewIds.practiceRevise;
      View practiceReviseView = ViewBindings.findChildViewById(rootView, id);
      if (practiceReviseView == null) {
        break missingId;
      }
      PracticeReviseBinding practiceRevise = PracticeReviseBinding.bind(practiceReviseView);

      id = ViewIds.easyMediumHard;
      View easyMediumHardView = ViewBindings.findChildViewById(rootView, id);
      if (easyMediumHardView == null) {
        break missingId;
      }
      FragmentTestEasyMediumHardBinding easyMediumHard = FragmentTestEasyMediumHardBinding.bind(easyMediumHardView);

      id = ViewIds.title;
      View titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      FragmentTestTitleBinding title = FragmentTestTitleBinding.bind(titleView);

      id = ViewIds.llHeader;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = ViewIds.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.practiceLayout;
      View practiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (practiceLayout == null) {
        break missingId;
      }

      id = R.id.levelsLayout;
      View levelsLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (levelsLayoutView == null) {
        break missingId;
      }
      // This is the last lookup. FragmentTestLevelsLayoutBinding.bind resolves levelsCard,
      // easyLevel, mediumLevel and hardLevel inside it. For example, a missing hardLevel makes
      // this call throw naming R.id.hardLevel even though every top-level view was found.
      FragmentTestLevelsLayoutBinding levelsLayout = FragmentTestLevelsLayoutBinding.bind(levelsLayoutView);

      // Reached only after all fourteen lookups succeed and the six nested bind calls return
      // normally.
      return new FragmentTestBinding((RelativeLayout) rootView, rvCourseContents, cvPersonalPractice, dynamicTest, mScroll, nodataView, tvAttempted, tvNotAttempted, practiceRevise, easyMediumHard, title, llHeader, scrollView, practiceLayout, levelsLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
