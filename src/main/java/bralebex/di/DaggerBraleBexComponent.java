/*
 * Wires the BraleBex screen's object graph and fills a BraleBexViewModel's fields. A caller gets a
 * factory from factory(), passes a BraleBexModule and the AppComponent to create, and then calls
 * inject on each view model. Values owned by the app, such as the locker, delegate, resources and
 * review sources, are read through small adapter providers that call the AppComponent on every
 * get. Values the module builds are wrapped in DoubleCheck, so each is created once and shared for
 * the life of the component. The constructor builds the whole provider graph before any injection
 * can happen.
 */
package bralebex.di;

import app.di2.AppComponent;
import app.bralebex.BraleBexCacheRepository;
import app.resources.ResourceProvider;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.data.repositories.RepositoryDelegate;
import com.zalmefen.network.interactors.reviews.ChangeReviewVisibility;
import com.zalmefen.network.interactors.reviews.GetUserReviews;
import com.zalmefen.network.interactors.reviews.GetUserReviewsSummary;
import com.zalmefen.braleBexImpl.main.interactors.GetBraleBex;
import com.zalmefen.braleBexImpl.main.interactors.InitBraleBex;
import com.zalmefen.braleBexImpl.main.interactors.LoadBraleBex;
import com.zalmefen.braleBexImpl.main.interactors.LoadBraleBexCount;
import com.zalmefen.braleBexImpl.main.interactors.UpdateBraleBex;
import com.zalmefen.braleBexImpl.main.presentation.BraleBexUiStateReducer;
import com.zalmefen.braleBexImpl.main.presentation.BraleBexViewModel;
import com.zalmefen.braleBexImpl.main.presentation.BraleBexMembersInjector;
import formatting.DateFormatter;

public final class DaggerBraleBexComponent {
    /**
     * Returns a new, stateless factory on each call; each create on it yields a separate component
     * with its own cached instances.
     */
    public static BraleBexComponent.BraleBexComponentFactory factory() {
        return new ComponentFactory();
    }

    private static final class ComponentFactory implements BraleBexComponent.BraleBexComponentFactory {
        @Override
        public BraleBexComponent create(BraleBexModule module, AppComponent appcomponent) {
            // Both checks throw NullPointerException before any provider is built, so a missing
            // argument fails at creation rather than at the first inject.
            dagger.internal.Preconditions.checkNotNull(module);
            dagger.internal.Preconditions.checkNotNull(appcomponent);
            return new BraleBexComponentImpl(module, appcomponent);
        }
    }

    private static final class BraleBexComponentImpl implements BraleBexComponent {
        /**
         * Kept for the getters used directly in injectMembers; the adapter providers hold their
         * own reference to the same object.
         */
        private final AppComponent dependencies;

        private final BraleBexComponentImpl component = this;

        /**
         * These provider fields are assigned once, in initialize. They cannot be final because
         * Java only allows final fields to be set in the constructor body itself, not in a helper
         * method.
         */
        dagger.internal.Provider<DataLocker> dataLockerProvider;

        dagger.internal.Provider<RepositoryDelegate> repositoryDelegateProvider;

        dagger.internal.Provider<BraleBexCacheRepository> repositoryProvider;

        dagger.internal.Provider<ResourceProvider> resourcesProvider;

        dagger.internal.Provider<DateFormatter> dateFormatterProvider;

        dagger.internal.Provider<BraleBexUiStateReducer> uiStateReducer;

        dagger.internal.Provider<InitBraleBex> initBraleBex;

        dagger.internal.Provider<GetUserReviewsSummary> reviewsSummaryProvider;

        dagger.internal.Provider<LoadBraleBexCount> loadBraleBexCount;

        dagger.internal.Provider<GetUserReviews> reviewsProvider;

        dagger.internal.Provider<LoadBraleBex> loadBraleBex;

        dagger.internal.Provider<UpdateBraleBex> updateBraleBex;

        dagger.internal.Provider<GetBraleBex> getBraleBex;

        dagger.internal.Provider<ChangeReviewVisibility> networkVisibilityProvider;

        dagger.internal.Provider<com.zalmefen.braleBexImpl.main.interactors.ChangeReviewVisibility> profileVisibilityProvider;

        BraleBexComponentImpl(BraleBexModule braleBexModuleParam, AppComponent appcomponentParam) {

            this.dependencies = appcomponentParam;
            // initialize must run before inject; every provider field is null until it returns.
            initialize(braleBexModuleParam, appcomponentParam);

        }

        private void initialize(final BraleBexModule braleBexModuleParam,
                final AppComponent appcomponentParam) {
            // Adapter providers come first because the module-built providers below take them as
            // inputs; the repository, for example, needs repositoryDelegateProvider.
            this.dataLockerProvider = new DataLockerProvider(appcomponentParam);
            this.repositoryDelegateProvider = new RepositoryDelegateProvider(appcomponentParam);
            // DoubleCheck caches the first repository built and returns it on later gets, so the
            // reducer and all six interactors receive one shared repository. Without the wrapper,
            // each would build its own.
            this.repositoryProvider = dagger.internal.DoubleCheck
                    .provider(BraleBexRepositoryFactory.create(braleBexModuleParam,
                            this.repositoryDelegateProvider));
            this.resourcesProvider = new BraleBexResourcesProvider(appcomponentParam);
            this.dateFormatterProvider = new DateFormatterProvider(appcomponentParam);
            // The reducer needs the repository provider assigned above, so this step cannot move
            // earlier; the same holds for each interactor below.
            this.uiStateReducer = dagger.internal.DoubleCheck
                    .provider(BraleBexUiStateReducerFactory.create(braleBexModuleParam, dataLockerProvider,
                            repositoryProvider, resourcesProvider, dateFormatterProvider));
            this.initBraleBex = dagger.internal.DoubleCheck
                    .provider(InitBraleBexFactory.create(braleBexModuleParam, dataLockerProvider,
                            repositoryProvider));
            // Each review source is assigned just before the one interactor that consumes it: the
            // summary for the count loader, and the review list for the loader.
            this.reviewsSummaryProvider = new GetUserReviewsSummaryProvider(appcomponentParam);
            this.loadBraleBexCount = dagger.internal.DoubleCheck
                    .provider(LoadBraleBexCountFactory.create(braleBexModuleParam, dataLockerProvider,
                            repositoryProvider, reviewsSummaryProvider));
            this.reviewsProvider = new GetUserReviewsProvider(appcomponentParam);
            this.loadBraleBex = dagger.internal.DoubleCheck
                    .provider(LoadBraleBexFactory.create(braleBexModuleParam, reviewsProvider, dataLockerProvider,
                            repositoryProvider));
            this.updateBraleBex = dagger.internal.DoubleCheck
                    .provider(UpdateBraleBexFactory.create(braleBexModuleParam, dataLockerProvider,
                            repositoryProvider));
            this.getBraleBex = dagger.internal.DoubleCheck
                    .provider(GetBraleBexFactory.create(braleBexModuleParam, dataLockerProvider,
                            repositoryProvider));
            // The network-level visibility source must exist before ChangeReviewVisibilityFactory,
            // which wraps it with the locker and repository into the feature-level interactor
            // stored below.
            this.networkVisibilityProvider = new NetworkChangeReviewVisibilityProvider(appcomponentParam);
            this.profileVisibilityProvider = dagger.internal.DoubleCheck
                    .provider(ChangeReviewVisibilityFactory.create(braleBexModuleParam, dataLockerProvider,
                            repositoryProvider, networkVisibilityProvider));
        }

        /**
         * Sets ten fields on the given view model and returns that same instance. Module-built
         * values come from the cached providers, so injections into different view models within
         * one component share the reducer and interactors. App-level values are fetched from the
         * AppComponent each time.
         */
        private BraleBexViewModel injectMembers(BraleBexViewModel instance) {
            BraleBexMembersInjector.injectUiStateReducer(instance, uiStateReducer.get());
            // The UI state field is filled from the AppComponent's getComposeRouter;
            // checkNotNullFromComponent throws NullPointerException if that getter returns null.
            BraleBexMembersInjector.injectUiState(instance,
                    dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.getComposeRouter()));
            BraleBexMembersInjector.injectInitInteractor(instance, initBraleBex.get());
            BraleBexMembersInjector.injectLoadCountInteractor(instance, loadBraleBexCount.get());
            BraleBexMembersInjector.injectLoadReviewsInteractor(instance, loadBraleBex.get());
            BraleBexMembersInjector.injectUpdateInteractor(instance, updateBraleBex.get());
            BraleBexMembersInjector.injectReviewsInteractor(instance, getBraleBex.get());
            BraleBexMembersInjector.injectChangeVisibilityInteractor(instance, profileVisibilityProvider.get());
            // The string resolver and resourcesProvider both read getResourceManager, so each
            // receives whatever that getter returns at the moment it is called.
            BraleBexMembersInjector.injectStringResolver(instance,
                    dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.getResourceManager()));
            BraleBexMembersInjector.injectReviewActions(instance,
                    dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.getReviewRepository()));
            return instance;
        }

        @Override
        public void inject(BraleBexViewModel braleBexViewModel) {
            // The returned instance is dropped; the view model is changed in place.
            injectMembers(braleBexViewModel);
        }

        /**
         * Each adapter below holds the AppComponent and forwards get to one of its getters without
         * caching, so any caching is left to the AppComponent.
         */
        private static final class DataLockerProvider implements dagger.internal.Provider<DataLocker> {
            private final AppComponent dependencies;

            DataLockerProvider(AppComponent appcomponentParam) {
                this.dependencies = appcomponentParam;
            }

            @Override
            public DataLocker get() {
                // A null from the AppComponent throws NullPointerException here instead of
                // reaching the consumer.
                return dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.getDataLocker());
            }
        }

        private static final class RepositoryDelegateProvider implements dagger.internal.Provider<RepositoryDelegate> {
            private final AppComponent dependencies;

            RepositoryDelegateProvider(AppComponent appcomponentParam) {
                this.dependencies = appcomponentParam;
            }

            @Override
            public RepositoryDelegate get() {
                return dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.getRepositoryDelegate());
            }
        }

        private static final class BraleBexResourcesProvider implements dagger.internal.Provider<ResourceProvider> {
            private final AppComponent dependencies;

            BraleBexResourcesProvider(AppComponent appcomponentParam) {
                this.dependencies = appcomponentParam;
            }

            @Override
            public ResourceProvider get() {
                return dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.getResourceManager());
            }
        }

        private static final class DateFormatterProvider implements dagger.internal.Provider<DateFormatter> {
            private final AppComponent dependencies;

            DateFormatterProvider(AppComponent appcomponentParam) {
                this.dependencies = appcomponentParam;
            }

            @Override
            public DateFormatter get() {
                // The DateFormatter is taken from the AppComponent's getUrlSettings getter.
                return dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.getUrlSettings());
            }
        }

        private static final class GetUserReviewsSummaryProvider
                implements dagger.internal.Provider<GetUserReviewsSummary> {
            private final AppComponent dependencies;

            GetUserReviewsSummaryProvider(AppComponent appcomponentParam) {
                this.dependencies = appcomponentParam;
            }

            @Override
            public GetUserReviewsSummary get() {
                return dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.getUserReviewsSummary());
            }
        }

        private static final class GetUserReviewsProvider implements dagger.internal.Provider<GetUserReviews> {
            private final AppComponent dependencies;

            GetUserReviewsProvider(AppComponent appcomponentParam) {
                this.dependencies = appcomponentParam;
            }

            @Override
            public GetUserReviews get() {
                return dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.getUserReviews());
            }
        }

        /**
         * Adapts the AppComponent's changeReviewVisibility method; this is the network-level type,
         * not the feature interactor built by ChangeReviewVisibilityFactory.
         */
        private static final class NetworkChangeReviewVisibilityProvider
                implements dagger.internal.Provider<ChangeReviewVisibility> {
            private final AppComponent dependencies;

            NetworkChangeReviewVisibilityProvider(AppComponent appcomponentParam) {
                this.dependencies = appcomponentParam;
            }

            @Override
            public ChangeReviewVisibility get() {
                return dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.changeReviewVisibility());
            }
        }
    }
}
