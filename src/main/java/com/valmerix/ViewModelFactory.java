/*
 * Builds the app's view models for Hilt. getHiltViewModelMap maps each view-model class name to a
 * SwitchingProvider, and get() on a provider switches on its fixed id to construct a new view
 * model. Most constructors receive a MainRepository from provideMainRepository, which reads the
 * API service from the stored application component. All fourteen providers are created once in
 * the constructor and reused by every map the factory returns.
 */
package com.valmerix;

import com.valmerix.Course.CourseViewModeln;
import com.valmerix.remote.repository.MainRepository;
import com.valmerix.viewholderk.CommonViewModel;
import com.valmerix.viewmodels.AnalysisViewModel;
import com.valmerix.viewmodels.CongratulationViewModel;
import com.valmerix.viewmodels.ContentViewModel;
import com.valmerix.viewmodels.DiscussionViewModel;
import com.valmerix.viewmodels.EditProfileViewModel;
import com.valmerix.viewmodels.FlashCardViewModel;
import com.valmerix.viewmodels.GroupChatViewModel;
import com.valmerix.viewmodels.LearnViewModel;
import com.valmerix.viewmodels.NewPurchaseViewModel;
import com.valmerix.viewmodels.QuestionSearchViewModel;
import com.valmerix.viewmodels.SubscriptionViewModel;
import androidx.lifecycle.ViewModel;
import com.google.common.collect.ImmutableMap;
import dagger.internal.LazyClassKeyMap;
import java.util.Map;
import javax.inject.Provider;

public final class ViewModelFactory extends BaseViewModel {
    /**
     * Only source of the API service that each MainRepository is built on; it is read at each
     * provideMainRepository call, not cached here.
     */
    public final ApplicationComponent applicationComponent;
    /**
     * Each provider field is set once by initialize() and holds the id that picks its branch in
     * SwitchingProvider.get().
     */
    public SwitchingProvider analysisProvider;
    public SwitchingProvider commonViewModelProvider;
    public SwitchingProvider congratulationProvider;
    public SwitchingProvider contentProvider;
    public SwitchingProvider courseProvider;
    public SwitchingProvider discussionProvider;
    public SwitchingProvider editProfileProvider;
    public SwitchingProvider flashCardProvider;
    public SwitchingProvider giftProvider;
    public SwitchingProvider groupChatProvider;
    public SwitchingProvider learnProvider;
    public SwitchingProvider newPurchaseProvider;
    public SwitchingProvider questionSearchProvider;
    public SwitchingProvider subscriptionProvider;


    /**
     * One provider class serves all fourteen ids by branching on id rather than needing a class
     * per model. It keeps the factory so get() can reach the application component.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
        public final ViewModelFactory factory;
        public final int id;


        public SwitchingProvider(ViewModelFactory factory, int id) {
            this.factory = factory;
            this.id = id;
        }

        /**
         * Each call constructs a new view model, so nothing is cached here. The unchecked cast to
         * T only fails when the caller uses the result as a different type, so an id that builds
         * the wrong class is not caught at this point.
         */
        @SuppressWarnings("unchecked")
        @Override
        public final T get() {
            switch (id) {
                case 0:
                    return (T) new AnalysisViewModel(provideMainRepository(factory));
                case 1:
                    return (T) new CommonViewModel(provideMainRepository(factory));
                case 2:
                    return (T) new CongratulationViewModel(provideMainRepository(factory));
                case 3:
                    return (T) new ContentViewModel(provideMainRepository(factory));
                case 4:
                    return (T) new CourseViewModeln(provideMainRepository(factory));
                case 5:
                    provideMainRepository(factory);
                    return (T) new DiscussionViewModel();
                case 6:
                    return (T) new EditProfileViewModel();
                case 7:
                    return (T) new FlashCardViewModel(provideMainRepository(factory));
                case 8:
                    return (T) new SubscriptionViewModel(provideMainRepository(factory));
                case 9:
                    return (T) new GroupChatViewModel(provideMainRepository(factory));
                case 10:
                    return (T) new LearnViewModel(provideMainRepository(factory));
                case 11:
                    return (T) new NewPurchaseViewModel(provideMainRepository(factory));
                case 12:
                    provideMainRepository(factory);
                    return (T) new QuestionSearchViewModel(0);
                case 13:
                    return (T) new SubscriptionViewModel(provideMainRepository(factory));
                // Reached only by an id outside 0 to 13. initialize() never creates such an id, so
                // this signals a provider built elsewhere with a bad one.
                default:
                    throw new AssertionError(id);
            }
        }
    }

    public ViewModelFactory(ApplicationComponent applicationComponent, ActivityRetainedComponent activityRetainedComponent
            ) {
        this.applicationComponent = applicationComponent;
        // Fills the provider fields before the constructor returns, so getHiltViewModelMap never
        // meets a null field, which ImmutableMap.Builder.put would reject with
        // NullPointerException.
        initialize();
    }

    /**
     * Each id must match its case in SwitchingProvider.get(): learnProvider gets 10, and case 10
     * builds a LearnViewModel. Changing one side without the other yields a different class under
     * the same map key.
     */
    private void initialize() {
        this.analysisProvider = new SwitchingProvider<>(this, 0);
        this.commonViewModelProvider = new SwitchingProvider<>(this, 1);
        this.congratulationProvider = new SwitchingProvider<>(this, 2);
        this.contentProvider = new SwitchingProvider<>(this, 3);
        this.courseProvider = new SwitchingProvider<>(this, 4);
        this.discussionProvider = new SwitchingProvider<>(this, 5);
        this.editProfileProvider = new SwitchingProvider<>(this, 6);
        this.flashCardProvider = new SwitchingProvider<>(this, 7);
        this.giftProvider = new SwitchingProvider<>(this, 8);
        this.groupChatProvider = new SwitchingProvider<>(this, 9);
        this.learnProvider = new SwitchingProvider<>(this, 10);
        this.newPurchaseProvider = new SwitchingProvider<>(this, 11);
        this.questionSearchProvider = new SwitchingProvider<>(this, 12);
        this.subscriptionProvider = new SwitchingProvider<>(this, 13);
    }

    /**
     * Keys are fully qualified class names held as strings, and LazyClassKeyMap answers a lookup
     * by Class through the class's name. For example, asking for LearnViewModel.class finds
     * "com.valmerix.viewmodels.LearnViewModel" and returns learnProvider. A key that does not
     * exactly match a class name is never found. A new map is built on each call, and buildOrThrow
     * throws IllegalArgumentException on a repeated key.
     */
    @Override
    @SuppressWarnings("unchecked")
    public final Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
        ImmutableMap.Builder<String, Provider<ViewModel>> builder = ImmutableMap.builderWithExpectedSize(14);
        builder.put("com.valmerix.viewmodels.AnalysisViewModel", analysisProvider);
        builder.put("com.valmerix.viewholderk.CommonViewModel", commonViewModelProvider);
        builder.put("com.valmerix.viewmodels.CongratulationViewModel", congratulationProvider);
        builder.put("com.valmerix.viewmodels.ContentViewModel", contentProvider);
        builder.put("com.valmerix.Course.CourseViewModeln", courseProvider);
        builder.put("com.valmerix.viewmodels.DiscussionViewModel", discussionProvider);
        builder.put("com.valmerix.viewmodels.EditProfileViewModel", editProfileProvider);
        builder.put("com.valmerix.viewmodels.FlashCardViewModel", flashCardProvider);
        builder.put("com.valmerix.viewmodels.GiftViewModel", giftProvider);
        builder.put("com.valmerix.viewmodels.GroupChatViewModel", groupChatProvider);
        builder.put("com.valmerix.viewmodels.LearnViewModel", learnProvider);
        builder.put("com.valmerix.viewmodels.NewPurchaseViewModel", newPurchaseProvider);
        builder.put("com.valmerix.viewmodels.QuestionSearchViewModel", questionSearchProvider);
        builder.put("com.valmerix.viewmodels.SubscriptionViewModel", subscriptionProvider);
        return LazyClassKeyMap.of(builder.buildOrThrow());
    }

    /**
     * Returns an empty immutable map, so no view model is offered through the assisted path.
     */
    @Override
    public final Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        return ImmutableMap.of();
    }

    /**
     * Builds a new MainRepository on each call, taking the API service from the application
     * component's provider at that moment. Whether that service instance is shared depends on how
     * that provider is bound.
     */
    public static MainRepository provideMainRepository(ViewModelFactory factory) {
        return new MainRepository(factory.applicationComponent.apiServiceProvider.get());
    }
}
