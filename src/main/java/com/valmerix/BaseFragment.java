/*
 * Abstract type with no members that joins the app's fragment callbacks and injectors with Hilt's
 * fragment component and view-model entry point, so FragmentInjector can serve all of them as one
 * object.
 */
package com.valmerix;

import com.valmerix.Course.fragments.CourseFragmentCallbacks;
import com.valmerix.Course.fragments.CourseFragmentHooks;
import com.valmerix.activity.PlansFragmentListener;
import com.valmerix.commondialog.CommonDialogInjector;
import com.valmerix.commondialog.DialogFragmentInjector;
import com.valmerix.fragment.CourseSubFragmentCallback;
import com.valmerix.fragment.Notifier;
import com.valmerix.fragment.LearnFragmentCallback;
import com.valmerix.fragment.CourseSubFragmentInjector;
import com.valmerix.fragment.RefreshListener;
import com.valmerix.ui.AnalysisFragNewKotComponent;
import com.valmerix.ui.fragments.TimeFilterBottomSheetFragment_GeneratedInjector;
import com.valmerix.ui.gifting.ui.AddUserGiftingDetailsComponent;
import com.valmerix.ui.gifting.ui.ExplainProcessComponent;
import com.valmerix.ui.gifting.ui.SelectPlanComponent;

/**
 * The fully qualified names avoid clashes. com.valmerix.fragment.FragmentInjector shares its
 * simple name with com.valmerix.FragmentInjector in this package, and
 * com.valmerix.ui.fragments.RefreshListener shares its name with the imported
 * com.valmerix.fragment.RefreshListener. A concrete subclass must implement every abstract method
 * of every listed interface.
 */
public abstract class BaseFragment implements CourseFragmentCallbacks, CourseFragmentHooks,
        PlansFragmentListener, CommonDialogInjector, DialogFragmentInjector, CourseSubFragmentCallback,
        LearnFragmentCallback, Notifier, com.valmerix.fragment.FragmentInjector, com.valmerix.fragment.QuizScoreFragment_GeneratedInjector, CourseSubFragmentInjector,
        RefreshListener, AnalysisFragNewKotComponent, TimeFilterBottomSheetFragment_GeneratedInjector,
        com.valmerix.ui.fragments.CategoryFilterDialogInjector,
        com.valmerix.ui.fragments.RefreshListener,
        AddUserGiftingDetailsComponent, ExplainProcessComponent, SelectPlanComponent,
        dagger.hilt.android.components.FragmentComponent,
        dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint, dagger.hilt.internal.GeneratedComponent {

}
