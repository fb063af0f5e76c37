package com.valmerix;

import com.valmerix.Course.fragments.CourseContentFragment;
import com.valmerix.Course.fragments.DocsFragment;
import com.valmerix.activity.PlansPurchaseFragment;
import com.valmerix.fragment.CourseSubFragment;
import com.valmerix.fragment.LearnFragmentNew;

/**
 * Supplies the component's dependencies to fragments; most inject hooks here are empty because
 * those targets receive nothing from this component.
 */
public final class FragmentInjector extends BaseFragment {
    public final ActivityComponent component;


    public FragmentInjector(ActivityComponent component) {
        this.component = component;
    }

    @Override
    public final void injectCommonDialog() {
    }

    @Override
    public final void injectDialogFragment() {
    }

    @Override
    public final void injectCourseSubFragment() {
    }

    @Override
    public final dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Delegates to the activity component so fragments share its view-model factory settings
        // rather than building their own.
        return component.getHiltInternalFactoryFactory();
    }

    @Override
    public final void onRefresh() {
    }

    @Override
    public final void injectUiFragment() {
    }

    @Override
    public final void injectScreenFragment() {
    }

    @Override
    public final void injectAddUserGiftingDetails() {
    }

    @Override
    public final void refresh() {
    }

    @Override
    public final void injectGiftingFragment() {
    }

    @Override
    public final void injectSelectPlan() {
    }

    @Override
    public final void inject() {
    }

    @Override
    public final void onLearnFragmentReady(LearnFragmentNew fragment) {
        // Each call builds a new repository, so fragments never share one instance through this
        // injector.
        fragment.mainRepository = component.createMainRepository();
    }

    @Override
    public final void injectCourseFragment(DocsFragment fragment) {
        // The repository is created but not assigned, so DocsFragment gets no repository from this
        // hook.
        component.createMainRepository();
    }

    @Override
    public final void injectCourseSecondaryFragment(CourseContentFragment courseContentFragment) {
        // As with DocsFragment, the result is discarded and CourseContentFragment keeps whatever
        // repository it already had.
        component.createMainRepository();
    }

    @Override
    public final void onCourseSelected(CourseSubFragment fragment) {
        fragment.mainRepository = component.createMainRepository();
    }

    @Override
    public final void onPlansFragment(PlansPurchaseFragment fragment) {
        fragment.mainRepository = component.createMainRepository();
    }

    @Override
    public final void notifyChanged() {
    }
}
