/*
 * Passes fragment dependencies from an activity-level component. The learn, course-selection and
 * plans hooks each store a MainRepository from component.createMainRepository() in the fragment's
 * public mainRepository field, and the view-model factory lookup is forwarded to the same
 * component.
 */
package com.valmerix;

import com.valmerix.Course.fragments.CourseContentFragment;
import com.valmerix.Course.fragments.DocsFragment;
import com.valmerix.activity.PlansPurchaseFragment;
import com.valmerix.fragment.CourseSubFragment;
import com.valmerix.fragment.LearnFragmentNew;

public final class FragmentInjector extends BaseFragment {
    /**
     * The one dependency source: it is set once by the constructor and used by every method that
     * has a body.
     */
    public final ActivityComponent component;


    public FragmentInjector(ActivityComponent component) {
        this.component = component;
    }

    @Override
    public final void injectPaymentFailureDialogFragment() {
    }

    @Override
    public final void injectPaymentOptionsDialogFragment() {
    }

    @Override
    public final void injectSubCourseFragment() {
    }

    /**
     * Forwarded unchanged, so fragment view models come from whatever factory the activity
     * component supplies.
     */
    @Override
    public final dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return component.getHiltInternalFactoryFactory();
    }

    @Override
    public final void onRefresh() {
    }

    @Override
    public final void injectAnalysisFragNewKot() {
    }

    @Override
    public final void injectTimeFilterBottomSheetFragment() {
    }

    @Override
    public final void injectCategoryFilterDialog() {
    }

    @Override
    public final void injectAddUserGiftingDetailsFragments() {
    }

    @Override
    public final void refresh() {
    }

    @Override
    public final void injectExplainProcessFragments() {
    }

    @Override
    public final void injectSelectPlanFragment() {
    }

    @Override
    public final void injectQuizScoreFragment() {
    }

    /**
     * Assigns straight into the fragment's public field, so the fragment must already exist, and
     * anything that reads mainRepository before this call sees the earlier value.
     */
    @Override
    public final void onLearnFragmentReady(LearnFragmentNew fragment) {
        fragment.mainRepository = component.createMainRepository();
    }

    @Override
    public final void injectDocsFragment(DocsFragment fragment) {
        component.createMainRepository();
    }

    @Override
    public final void injectCourseContentFragment(CourseContentFragment courseContentFragment) {
        component.createMainRepository();
    }

    /**
     * Follows the same assignment pattern as onLearnFragmentReady, for a CourseSubFragment.
     */
    @Override
    public final void onCourseSelected(CourseSubFragment fragment) {
        fragment.mainRepository = component.createMainRepository();
    }

    @Override
    public final void onPlansFragment(PlansPurchaseFragment fragment) {
        fragment.mainRepository = component.createMainRepository();
    }

    @Override
    public final void injectRecentDiscussionFragment() {
    }
}
