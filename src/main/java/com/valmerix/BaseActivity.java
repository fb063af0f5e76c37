/*
 * Declares one abstract type that joins the app's activity-level injector and callback interfaces
 * with Hilt's activity component and entry-point interfaces. It adds no fields or method bodies,
 * so a concrete subclass must implement every abstract method these interfaces declare. One
 * instance of that subclass can then be passed wherever any of them is expected.
 */
package com.valmerix;

import com.valmerix.Course.CourseActivityInjector;
import com.valmerix.Course.SubCourseActivityInjector;
import com.valmerix.activity.ActionCallback;
import com.valmerix.activity.ActionCallback2;
import com.valmerix.activity.ActionCallback3;
import com.valmerix.activity.ActionCallback4;
import com.valmerix.activity.Cancellable;
import com.valmerix.activity.CancelCallback;
import com.valmerix.activity.CompletionCallback;
import com.valmerix.activity.CourseActivityListener;
import com.valmerix.activity.HomeActivityComponent;
import com.valmerix.activity.OnActionCallback;
import com.valmerix.activity.OnRefreshCallback;
import com.valmerix.activity.PaymentActivityListener;
import com.valmerix.activity.PaymentBaseCallback;
import com.valmerix.activity.PaymentCallback;
import com.valmerix.activity.PaymentOptionCallback;
import com.valmerix.activity.Refreshable;
import com.valmerix.activity.Refreshable2;
import com.valmerix.activity.ScreenRefreshCallback;
import com.valmerix.activity.Reloadable;
import com.valmerix.activity.SubCourseCallback;
import com.valmerix.activity.SubscriptionScreenListener;
import com.valmerix.activity.SplashActivityInjector;
import com.valmerix.activity.TestResultActivityInjector;
import com.valmerix.activity.RecommendedTestActivityInjector;
import com.valmerix.activity.LoginActivityInjector;
import com.valmerix.activity.JoinNewCourseActivityInjector;
import com.valmerix.activity.SliderActivityInjector;
import com.valmerix.activity.ForgotPasswordContextListener2;
import com.valmerix.activity.NetworkManager;
import com.valmerix.ui.activities.CongratulationScreenComponent;
import com.valmerix.ui.TestKotComponent;
import com.valmerix.ui.activities.EditProfileComponent;
import com.valmerix.ui.activities.MyPurchasesComponent;
import com.valmerix.ui.activities.NewCompProfileComponent;
import com.valmerix.ui.gifting.ui.GiftMainActivityComponent;

/**
 * Two interfaces share the simple name ActivityComponent and cannot both be imported, so each is
 * written with its full package name. Hilt code reaches an entry point by casting a component
 * object to the entry-point interface, as BaseApplication does with BackClickListener. Each
 * interface a caller casts to has to stay in this list, or that cast throws ClassCastException at
 * run time. GeneratedComponent marks the type for Hilt's component managers.
 */
public abstract class BaseActivity implements CourseActivityInjector, SubCourseActivityInjector,
        Refreshable, CourseActivityListener, OnActionCallback, Refreshable2, ActionCallback,
        Cancellable, HomeActivityComponent, OnRefreshCallback, Reloadable, ActionCallback4,
        ScreenRefreshCallback, PaymentActivityListener, PaymentOptionCallback, CancelCallback, 
        ActionCallback2, ActionCallback3, SubCourseCallback, SubscriptionScreenListener,
PaymentCallback, PaymentBaseCallback, CompletionCallback,
        TestKotComponent, CongratulationScreenComponent, EditProfileComponent, MyPurchasesComponent,
        NewCompProfileComponent, GiftMainActivityComponent, SplashActivityInjector, TestResultActivityInjector,
        RecommendedTestActivityInjector, LoginActivityInjector, JoinNewCourseActivityInjector,
        SliderActivityInjector, ForgotPasswordContextListener2, NetworkManager, com.valmerix.ui.fragments.ActivityComponent, dagger.hilt.android.components.ActivityComponent,
        dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint,
        dagger.hilt.android.internal.managers.ViewComponentManager.ViewComponentBuilderEntryPoint,
        dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent {

}
