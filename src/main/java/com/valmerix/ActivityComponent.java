/*
 * Hands out MainRepository objects to activities and builds the child builders and view-model
 * factory that hang off one activity's dependency graph. Each MainRepository is built by
 * createMainRepository from the ApiService that singletonComponent.apiServiceProvider supplies.
 * The inject and callback methods either store a new repository in the activity's mainRepository
 * field, build one without storing it, or do nothing. viewComponentBuilder and
 * fragmentComponentBuilder pass selfComponent down so child builders resolve against this same
 * object. The constructor must receive both parent components before any of these methods run.
 */
package com.valmerix;

import com.valmerix.Course.CourseActivity;
import com.valmerix.Course.SubCourseActivity;
import com.valmerix.activity.CourseActivity_Depricated;
import com.valmerix.activity.HomeActivity;
import com.valmerix.activity.PaymentBaseActivity;
import com.valmerix.activity.PaymentOptionActivity;
import com.valmerix.activity.SubCourseActivity__;
import com.valmerix.activity.SubscriptionInfinityScreen;
import com.valmerix.activity.SubscriptionPaymentActivity_Depricated;
import com.valmerix.activity.SubscriptionPaymentBaseClass;
import com.valmerix.remote.repository.MainRepository;

public final class ActivityComponent extends BaseActivity {
    /**
     * Used by createMainRepository for the API service and passed unchanged to every child builder
     * made here.
     */
    public final ApplicationComponent singletonComponent;

    public final ActivityRetainedComponent activityRetainedComponent;

    /**
     * Refers to this same object; handed to ViewComponentBuilder and FragmentInjector so child
     * builders resolve against this component.
     */
    public final ActivityComponent selfComponent = this;

    /**
     * Only stores both references and creates nothing, so a null singletonComponent is not caught
     * here but fails later with a NullPointerException in createMainRepository or a child builder.
     */
    public ActivityComponent(ApplicationComponent singletonComponent,
                      ActivityRetainedComponent activityRetainedComponent) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }

    @Override
    public final void injectHomeActivity(HomeActivity homeActivity) {
        // homeActivity must not be null, or the field write throws NullPointerException; the
        // activity receives its own repository object and shares none with other activities.
        homeActivity.mainRepository = createMainRepository();
    }

    @Override
    public final void injectCourseActivity(CourseActivity courseActivity) {
        courseActivity.mainRepository = createMainRepository();
    }

    /**
     * Builds a new MainRepository on every call with no caching, so two injected activities never
     * share a repository object; only the ApiService it wraps comes from the shared provider.
     */
    public final MainRepository createMainRepository() {
        return new MainRepository(singletonComponent.apiServiceProvider.get());
    }

    @Override
    public final dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Eight of the fourteen view-model keys; they are copied into keyNames starting at index
        // 6.
        String[] viewModelNames = {"com.valmerix.viewmodels.EditProfileViewModel", "com.valmerix.viewmodels.FlashCardViewModel", "com.valmerix.viewmodels.GiftViewModel", "com.valmerix.viewmodels.GroupChatViewModel", "com.valmerix.viewmodels.LearnViewModel", "com.valmerix.viewmodels.NewPurchaseViewModel", "com.valmerix.viewmodels.QuestionSearchViewModel", "com.valmerix.viewmodels.SubscriptionViewModel"
        };
        // Sized for the 6 names set directly plus the 8 copied from viewModelNames, so every slot
        // from 0 to 13 ends up filled.
        String[] keyNames = new String[14];
        keyNames[0] = "com.valmerix.viewmodels.AnalysisViewModel";
        keyNames[1] = "com.valmerix.viewholderk.CommonViewModel";
        keyNames[2] = "com.valmerix.viewmodels.CongratulationViewModel";
        keyNames[3] = "com.valmerix.viewmodels.ContentViewModel";
        keyNames[4] = "com.valmerix.Course.CourseViewModeln";
        keyNames[5] = "com.valmerix.viewmodels.DiscussionViewModel";
        // Copies viewModelNames[0..7] into keyNames[6..13]; if viewModelNames held fewer than 8
        // entries this would throw IndexOutOfBoundsException.
        System.arraycopy(viewModelNames, 0, keyNames, 6, 8);
        // ImmutableSet.copyOf rejects null elements, which is why all 14 slots must be filled
        // first; any repeated name would collapse to a single key.
        com.google.common.collect.ImmutableSet<String> viewModelKeys = com.google.common.collect.ImmutableSet.copyOf(keyNames);
        ActivityRetainedComponent component = activityRetainedComponent;
        ApplicationComponent appComponent = singletonComponent;
        // The builder receives both parent components so view models made through the factory
        // resolve against the same singleton and retained graphs as this activity.
        ActivityRetainedBuilder factoryBuilder = new ActivityRetainedBuilder(appComponent, component);
        // Maps.toMap pairs each key name with true, so the key map says which names are present
        // and carries no other data.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
                dagger.internal.LazyClassKeyMap.of(com.google.common.collect.Maps.toMap(viewModelKeys, name -> true)), factoryBuilder);
    }

    @Override
    public final void onSubCourse(SubCourseActivity__ subCourseActivity__) {
        subCourseActivity__.mainRepository = createMainRepository();
    }

    @Override
    public final void injectSubscriptionPaymentBaseClass(
            SubscriptionPaymentBaseClass subscriptionPaymentBaseClass) {
        createMainRepository();
    }

    @Override
    public final void onInfinityScreenReady(SubscriptionInfinityScreen subscriptionInfinityScreen) {
        createMainRepository();
    }

    @Override
    public final void injectSubCourseActivity(SubCourseActivity subCourseActivity) {
        subCourseActivity.mainRepository = createMainRepository();
    }

    @Override
    public final void onPaymentOptionSelected(PaymentOptionActivity paymentOptionActivity) {
        paymentOptionActivity.mainRepository = createMainRepository();
    }

    @Override
    public final void onPaymentResult(SubscriptionPaymentActivity_Depricated subscriptionPaymentActivity_Depricated) {
        subscriptionPaymentActivity_Depricated.mainRepository = createMainRepository();
    }

    @Override
    public final void onPaymentActivity(PaymentBaseActivity paymentBaseActivity) {
        createMainRepository();
    }

    @Override
    public final void refresh3() {}

    @Override
    public final void onAction2() {}

    @Override
    public final ViewComponentBuilder viewComponentBuilder() {
        // Each call returns a new builder bound to the same three components.
        return new ViewComponentBuilder(singletonComponent, activityRetainedComponent, selfComponent);
    }

    @Override
    public final dagger.hilt.android.internal.builders.FragmentComponentBuilder fragmentComponentBuilder() {
        // A new anonymous builder on each call; it keeps no per-fragment state.
        return new dagger.hilt.android.internal.builders.FragmentComponentBuilder() {
            @Override
            public dagger.hilt.android.internal.builders.FragmentComponentBuilder fragment(androidx.fragment.app.Fragment fragment) {
                // The fragment argument is ignored; returning this lets callers chain
                // fragment(...) and build().
                return this;
            }

            @Override
            public FragmentInjector build() {
                // Every injector built here uses this activity component, whichever fragment was
                // passed in.
                return new FragmentInjector(selfComponent);
            }
        };
    }

    @Override
    public final void refresh2() {}

    @Override
    public final void onActionTaken() {}

    @Override
    public final void inject3() {}

    @Override
    public final void injectCongratulationScreenActivity() {}

    @Override
    public final void injectEditProfileActivityKot() {}

    @Override
    public final void onCourseSelected(CourseActivity_Depricated courseActivity_Depricated) {
        createMainRepository();
    }

    @Override
    public final void injectMyPurchasesActivityK() {}

    @Override
    public final void injectActivity() {}

    @Override
    public final void injectGiftMainActivity() {}

    @Override
    public final void invoke() {}

    @Override
    public final void cancel() {}

    @Override
    public final void onRefresh() {}

    @Override
    public final void reload() {}

    @Override
    public final void onCancelled() {}

    @Override
    public final void onAction() {}

    @Override
    public final void onSheetAction() {}

    @Override
    public final void onComplete() {}

    @Override
    public final void injectSplashActivity() {}

    @Override
    public final void injectTestResultActivity() {}

    @Override
    public final void inject() {}

    @Override
    public final void injectLoginActivity() {}

    @Override
    public final void injectJoinNewCourseActivity() {}

    @Override
    public final void injectBaseFragActivity() {}

    @Override
    public final void onGroupChatPage() {}

    @Override
    public final void refresh() {}
}
