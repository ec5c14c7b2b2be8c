/*
 * Wires the user-profile object graph. createFactory returns a factory whose create checks the
 * UserProfileModule and AppComponent, then builds a ComponentImpl that sets up one provider per
 * binding in initialize. Values taken from AppComponent go through small adapter Providers that
 * call an AppComponent accessor on every get(). Objects built through UserProfileModule factories
 * are wrapped in DoubleCheck.provider, so each is made once per ComponentImpl. Nothing is resolved
 * during setup; the first createViewModel call pulls the whole chain: reducer, four profile
 * interactors, analytics and the AppComponent values they need.
 */
package app.userprofile.di;

import analytics.core.EventHandler;
import app.data.results.CategoriesLoader;
import app.di2.AppComponent;
import app.resources.ResourceProvider;
import app.userprofile.repo.UserProfileRedesignRepository;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.data.repositories.RepositoryDelegate;
import com.zalmefen.data.utils.ServerUrlResolver;
import com.zalmefen.network.interactors.executors.GetCertificates;
import com.zalmefen.network.interactors.galleries.GetGalleries;
import com.zalmefen.network.interactors.reviews.GetUserReviews;
import com.zalmefen.network.interactors.tasks.CanOfferTaskOrDraneZa;
import com.zalmefen.network.interactors.users.GetCachedProfile;
import com.zalmefen.network.interactors.users.GetLastActivity;
import com.zalmefen.presentation.compose.ComposeRootDependencies;
import com.zalmefen.userProfileRedesignImpl.main.interactors.GetUserProfile;
import com.zalmefen.userProfileRedesignImpl.main.interactors.InitUserProfile;
import com.zalmefen.userProfileRedesignImpl.main.interactors.LoadUserProfile;
import com.zalmefen.userProfileRedesignImpl.main.interactors.UpdateUserProfile;
import com.zalmefen.userProfileRedesignImpl.main.interactors.UserProfileAnalytics;
import com.zalmefen.userProfileRedesignImpl.main.presentation.UserProfileUiStateReducer;
import com.zalmefen.userProfileRedesignImpl.main.presentation.UserProfileViewModel;
import formatting.DateFormatter;
import featuring.FeaturingManager;
import supportchat.SupportChatManager;

public final class UserProfileComponent {

    /**
     * Each call returns a new, stateless ComponentFactoryImpl, so separate factories behave the
     * same.
     */
    public static UserProfileComponent2.ComponentFactory createFactory() {
        return new ComponentFactoryImpl();
    }

    /**
     * Private, so it is reachable only through createFactory.
     */
    private static final class ComponentFactoryImpl implements UserProfileComponent2.ComponentFactory {

        @Override
        public UserProfileComponent2 create(
                UserProfileModule module,
                AppComponent appComponent
        ) {
            // Both arguments go through Preconditions.checkNotNull before any provider exists. ComponentImpl
            // stores and uses them without further checks.
            dagger.internal.Preconditions.checkNotNull(module);
            dagger.internal.Preconditions.checkNotNull(appComponent);
            // Each create call builds a separate ComponentImpl, so cached objects such as the
            // repository and the view model are never shared between components from different
            // create calls.
            return new ComponentImpl(module, appComponent);
        }
    }

    /**
     * Holds one provider per binding. Bindings read from AppComponent use the small adapter
     * classes below. Every binding built by UserProfileModule is wrapped by DoubleCheck.provider.
     */
    private static final class ComponentImpl implements UserProfileComponent2 {

        private final ComponentImpl self = this;

        /**
         * These provider fields are not final because they are assigned in initialize, a method
         * called from the constructor, and Java allows final fields to be set only in the
         * constructor or an initializer.
         */
        dagger.internal.Provider<DataLocker> dataLockerProvider;

        dagger.internal.Provider<RepositoryDelegate> repositoryDelegateProvider;

        /**
         * Cached through DoubleCheck, so one repository instance reaches the reducer and all four
         * profile interactors in this component.
         */
        dagger.internal.Provider<UserProfileRedesignRepository> repositoryProvider;

        /**
         * Uncached adapter shared by the reducer factory and the view-model factory. Each get()
         * calls AppComponent.getResourceManager again.
         */
        dagger.internal.Provider<ResourceProvider> featureProvider;

        dagger.internal.Provider<DateFormatter> uiDependencyProvider;

        dagger.internal.Provider<UserProfileUiStateReducer> uiStateReducerProvider;

        dagger.internal.Provider<ComposeRootDependencies> composeDependencyProvider;

        dagger.internal.Provider<InitUserProfile> initUserProfileProvider;

        dagger.internal.Provider<GetCachedProfile> cachedProfileProvider;

        dagger.internal.Provider<ServerUrlResolver> serverUrlResolverProvider;

        dagger.internal.Provider<GetLastActivity> lastActivityProvider;

        dagger.internal.Provider<GetGalleries> galleriesProvider;

        dagger.internal.Provider<GetCertificates> certificatesProvider;

        dagger.internal.Provider<FeaturingManager> profileServiceProvider;

        dagger.internal.Provider<GetUserReviews> userReviewsProvider;

        dagger.internal.Provider<CategoriesLoader> userDataProvider;

        dagger.internal.Provider<CanOfferTaskOrDraneZa> canOfferProvider;

        dagger.internal.Provider<LoadUserProfile> loadUserProfileProvider;

        dagger.internal.Provider<GetUserProfile> getUserProfileProvider;

        dagger.internal.Provider<UpdateUserProfile> updateUserProfileProvider;

        dagger.internal.Provider<EventHandler> profileDependencyProvider;

        dagger.internal.Provider<UserProfileAnalytics> interactorProvider;

        dagger.internal.Provider<SupportChatManager> profileExtraProvider;

        /**
         * The only provider read outside initialize, by createViewModel. It is the root that pulls
         * every other binding.
         */
        dagger.internal.Provider<UserProfileViewModel> viewModelProvider;

        /**
         * Delegates to initialize, which resolves nothing. Constructing the component therefore
         * calls no AppComponent accessor and no module method.
         */
        ComponentImpl(
                UserProfileModule userProfileModuleParam,
                AppComponent appComponentParam
        ) { initialize(userProfileModuleParam, appComponentParam); }

        /**
         * Assignment order matters. Each factory's create captures the current value of the fields
         * passed to it, so a provider must be assigned before any factory that takes it. For
         * example, moving the repositoryProvider assignment below uiStateReducerProvider would
         * hand the reducer factory a null provider, and its first get() would throw
         * NullPointerException.
         */
        private void initialize(
                final UserProfileModule userProfileModuleParam,
                final AppComponent appComponentParam
        ) {
            // Uncached and passed to five factories: the reducer and the init, load, get and
            // update interactors. Building the first view model therefore calls
            // AppComponent.getDataLocker five times.
            this.dataLockerProvider = new DataLockerProvider(appComponentParam);
            this.repositoryDelegateProvider = new RepositoryDelegateProvider(appComponentParam);
            // The repository is built once per component. Its delegate is fetched from
            // AppComponent only when this cached provider first resolves.
            this.repositoryProvider
                    = dagger.internal.DoubleCheck.provider(
                            UserProfileRepositoryFactory.create(
                                    userProfileModuleParam,
                                    repositoryDelegateProvider
                            )
            );
            this.featureProvider = new FeatureDependencyProvider(appComponentParam);
            this.uiDependencyProvider = new UiDependencyProvider(appComponentParam);
            // Placed after repositoryProvider, featureProvider and uiDependencyProvider, all of
            // which it consumes. DoubleCheck gives the view model a single reducer instance.
            this.uiStateReducerProvider
                    = dagger.internal.DoubleCheck.provider(
                            UserProfileUiStateReducerFactory.create(
                                    userProfileModuleParam,
                                    dataLockerProvider,
                                    repositoryProvider,
                                    featureProvider,
                                    uiDependencyProvider
                            )
            );
            this.composeDependencyProvider = new ComposeDependencyProvider(appComponentParam);
            // Needs only dataLockerProvider and repositoryProvider, both assigned above. It has
            // its own cache, separate from the get and update interactors even though all three
            // share the repository.
            this.initUserProfileProvider
                    = dagger.internal.DoubleCheck.provider(
                            InitUserProfileFactory.create(
                                    userProfileModuleParam,
                                    dataLockerProvider,
                                    repositoryProvider
                            )
            );
            // Nine adapters from here through canOfferProvider feed only loadUserProfileProvider.
            // Their accessors are reached while the cached LoadUserProfile is being built, not
            // during setup.
            this.cachedProfileProvider = new CachedProfileProvider(appComponentParam);
            this.serverUrlResolverProvider = new ServerUrlResolverProvider(appComponentParam);
            this.lastActivityProvider = new LastActivityProvider(appComponentParam);
            this.galleriesProvider = new GalleriesProvider(appComponentParam);
            this.certificatesProvider = new CertificatesProvider(appComponentParam);
            this.profileServiceProvider = new ProfileServiceProvider(appComponentParam);
            this.userReviewsProvider = new UserReviewsProvider(appComponentParam);
            this.userDataProvider = new UserDataProvider(appComponentParam);
            this.canOfferProvider = new CanOfferTaskOrDraneZaProvider(appComponentParam);
            // Takes the module plus eleven providers, so every one of them, including the nine
            // adapters just above, must already be assigned at this point.
            this.loadUserProfileProvider
                    = dagger.internal.DoubleCheck.provider(
                            LoadUserProfileFactory.create(
                                    userProfileModuleParam,
                                    dataLockerProvider,
                                    repositoryProvider,
                                    cachedProfileProvider,
                                    serverUrlResolverProvider,
                                    lastActivityProvider,
                                    galleriesProvider,
                                    certificatesProvider,
                                    profileServiceProvider,
                                    userReviewsProvider,
                                    userDataProvider,
                                    canOfferProvider
                            )
            );
            // Same two inputs as InitUserProfile, with its own DoubleCheck cache.
            this.getUserProfileProvider
                    = dagger.internal.DoubleCheck.provider(
                            GetUserProfileFactory.create(
                                    userProfileModuleParam,
                                    dataLockerProvider,
                                    repositoryProvider
                            )
            );
            // Also built from the DataLocker and the shared repository, cached independently of
            // the init and get interactors.
            this.updateUserProfileProvider
                    = dagger.internal.DoubleCheck.provider(
                            UpdateUserProfileFactory.create(
                                    userProfileModuleParam,
                                    dataLockerProvider,
                                    repositoryProvider
                            )
            );
            // The EventHandler adapter feeds only the analytics factory, so it must be set before
            // interactorProvider and otherwise has no ordering tie to the repository chain.
            this.profileDependencyProvider = new ProfileDependencyProvider(appComponentParam);
            this.interactorProvider
                    = dagger.internal.DoubleCheck.provider(
                            UserProfileInteractorFactory.create(
                                    userProfileModuleParam,
                                    profileDependencyProvider
                            )
            );
            this.profileExtraProvider = new ProfileExtraProvider(appComponentParam);
            // Assigned last because it depends on nine providers set above. With DoubleCheck, the
            // first createViewModel builds the entire chain, and later calls on this component
            // return that same view model without touching AppComponent again.
            this.viewModelProvider
                    = dagger.internal.DoubleCheck.provider(
                            UserProfileViewModelFactory.create(
                                    userProfileModuleParam,
                                    uiStateReducerProvider,
                                    composeDependencyProvider,
                                    initUserProfileProvider,
                                    loadUserProfileProvider,
                                    getUserProfileProvider,
                                    updateUserProfileProvider,
                                    featureProvider,
                                    interactorProvider,
                                    profileExtraProvider
                            )
            );
        }

        /**
         * Every call goes through viewModelProvider.get(). Whether callers share one
         * UserProfileViewModel depends on the DoubleCheck.provider wrapper set up in initialize.
         */
        @Override
        public UserProfileViewModel createViewModel() { return viewModelProvider.get(); }

        /**
         * Adapts AppComponent.getDataLocker to a Provider. It caches nothing, so every get() makes
         * a fresh accessor call.
         */
        private static final class DataLockerProvider implements dagger.internal.Provider<DataLocker> {

            private final AppComponent appComponent;

            DataLockerProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public DataLocker get() {
                // The accessor result goes through Preconditions.checkNotNullFromComponent before it reaches any factory.
                // The other adapters follow the same pattern.
                return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getDataLocker());
            }
        }

        /**
         * Reads getRepositoryDelegate. Its sole consumer is the repository factory behind
         * DoubleCheck, so after a successful build it is not called again in this component.
         */
        private static final class RepositoryDelegateProvider
                implements dagger.internal.Provider<RepositoryDelegate> {

            private final AppComponent appComponent;

            RepositoryDelegateProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public RepositoryDelegate get() {
                return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getRepositoryDelegate());
            }
        }

        /**
         * Supplies the ResourceProvider from getResourceManager. Because the reducer factory and
         * the view-model factory both read it, building the first view model calls this accessor
         * twice.
         */
        private static final class FeatureDependencyProvider
                implements dagger.internal.Provider<ResourceProvider> {

            private final AppComponent appComponent;

            FeatureDependencyProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public ResourceProvider get() {
                return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getResourceManager());
            }
        }

        /**
         * Supplies a DateFormatter from getUrlSettings. Only the reducer factory consumes it.
         */
        private static final class UiDependencyProvider
                implements dagger.internal.Provider<DateFormatter> {

            private final AppComponent appComponent;

            UiDependencyProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public DateFormatter get() { return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getUrlSettings()); }
        }

        /**
         * Supplies ComposeRootDependencies from getComposeRouter. Only the view-model factory
         * consumes it.
         */
        private static final class ComposeDependencyProvider
                implements dagger.internal.Provider<ComposeRootDependencies> {

            private final AppComponent appComponent;

            ComposeDependencyProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public ComposeRootDependencies get() {
                return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getComposeRouter());
            }
        }

        /**
         * Supplies GetCachedProfile from getCachedProfile. Only the load interactor factory
         * consumes it.
         */
        private static final class CachedProfileProvider
                implements dagger.internal.Provider<GetCachedProfile> {

            private final AppComponent appComponent;

            CachedProfileProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public GetCachedProfile get() {
                return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getCachedProfile());
            }
        }

        /**
         * Supplies ServerUrlResolver from getServerUrlResolver, for the load interactor only.
         */
        private static final class ServerUrlResolverProvider
                implements dagger.internal.Provider<ServerUrlResolver> {

            private final AppComponent appComponent;

            ServerUrlResolverProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public ServerUrlResolver get() {
                return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getServerUrlResolver());
            }
        }

        /**
         * Supplies GetLastActivity from getLastActivity, for the load interactor only.
         */
        private static final class LastActivityProvider
                implements dagger.internal.Provider<GetLastActivity> {

            private final AppComponent appComponent;

            LastActivityProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public GetLastActivity get() {
                return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getLastActivity());
            }
        }

        /**
         * Supplies GetGalleries from getGalleries, for the load interactor only.
         */
        private static final class GalleriesProvider
                implements dagger.internal.Provider<GetGalleries> {

            private final AppComponent appComponent;

            GalleriesProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public GetGalleries get() {
                return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getGalleries());
            }
        }

        /**
         * Supplies GetCertificates from getCertificates, for the load interactor only.
         */
        private static final class CertificatesProvider
                implements dagger.internal.Provider<GetCertificates> {

            private final AppComponent appComponent;

            CertificatesProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public GetCertificates get() {
                return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getCertificates());
            }
        }

        /**
         * Supplies the FeaturingManager from getFeatureFlags. It is wired under the profileService
         * name in the field and the factory parameter.
         */
        private static final class ProfileServiceProvider
                implements dagger.internal.Provider<FeaturingManager> {

            private final AppComponent appComponent;

            ProfileServiceProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public FeaturingManager get() {
                return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getFeatureFlags());
            }
        }

        /**
         * Supplies GetUserReviews from getUserReviews, for the load interactor only.
         */
        private static final class UserReviewsProvider
                implements dagger.internal.Provider<GetUserReviews> {

            private final AppComponent appComponent;

            UserReviewsProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public GetUserReviews get() {
                return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getUserReviews());
            }
        }

        /**
         * Supplies the CategoriesLoader from getCategoryService. It is wired under the userData
         * name.
         */
        private static final class UserDataProvider implements dagger.internal.Provider<CategoriesLoader> {

            private final AppComponent appComponent;

            UserDataProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public CategoriesLoader get() {
                return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getCategoryService());
            }
        }

        /**
         * Unlike the other adapters, this one calls an accessor without a get prefix,
         * canOfferTaskOrDraneZa().
         */
        private static final class CanOfferTaskOrDraneZaProvider
                implements dagger.internal.Provider<CanOfferTaskOrDraneZa> {

            private final AppComponent appComponent;

            CanOfferTaskOrDraneZaProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public CanOfferTaskOrDraneZa get() {
                return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.canOfferTaskOrDraneZa());
            }
        }

        /**
         * Supplies the EventHandler from getDealRepository as the only input of the analytics
         * factory.
         */
        private static final class ProfileDependencyProvider
                implements dagger.internal.Provider<EventHandler> {

            private final AppComponent appComponent;

            ProfileDependencyProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public EventHandler get() { return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getDealRepository()); }
        }

        /**
         * Supplies the SupportChatManager from getReviewRepository. Only the view-model factory
         * consumes it.
         */
        private static final class ProfileExtraProvider
                implements dagger.internal.Provider<SupportChatManager> {

            private final AppComponent appComponent;

            ProfileExtraProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public SupportChatManager get() { return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getReviewRepository()); }
        }
    }
}
