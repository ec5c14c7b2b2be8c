/*
 * Wires the My Profile screen's object graph. builder() returns a factory whose create()
 * null-checks the Job, AppComponent and FcmDependencies, then builds a ComponentImpl. The
 * constructor fills the provider fields in three passes: core repositories and the reducer, then
 * gateways, interactors and the controller, then navigation and the presenter factory. App-wide
 * services come through small nested providers that call an AppComponent getter on every get(),
 * while objects wrapped in DoubleCheck are built once per ComponentImpl. inject() and
 * getPresenterFactory() are the two entry points, and both hand out memoized instances, so the
 * fragment's controller and the presenter factory share one reducer.
 */
package app.myprofile.di;

import analytics.core.EventHandler;
import profile.GetCachedCurrentProfile;
import profile.GetCurrentProfile;
import profile.ObserveCurrentProfile;
import profile.UpdateCurrentProfileCache;
import app.data.results.CategoriesLoader;
import app.di2.AppComponent;
import app.di2.FcmDependencies;
import featuring.FeaturingManager;
import intents.IntentFactory2;
import myprofile.CategoriesGateway;
import myprofile.CertificateRepository;
import myprofile.CertificatesGateway;
import myprofile.CategoriesRepository;
import myprofile.MyProfileGateway;
import myprofile.ProfileRepository2;
import myprofile.RandomReviewRepo;
import app.navigation3.ActivityNavigator;
import app.navigation3.DefaultNavigator;
import com.zalmefen.myProfileImpl.android.MyProfileFragmentMembersInjector;
import app.prefs.AppSettings;
import app.prefs.SettingsStore;
import app.resources.ResourceProvider;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.data.repositories.RepositoryDelegate;
import com.zalmefen.data.utils.ServerUrlResolver;
import com.zalmefen.myProfileImpl.android.MyProfileFragment;
import com.zalmefen.myProfileImpl.data.CategoriesGatewayImpl;
import com.zalmefen.myProfileImpl.data.CategoriesGatewayImplFactory;
import com.zalmefen.myProfileImpl.data.CertificatesGatewayImplFactory;
import com.zalmefen.myProfileImpl.data.MyProfileCategoriesRepositoryImplFactory;
import com.zalmefen.myProfileImpl.data.MyProfileCertificatesRepositoryImplFactory;
import com.zalmefen.myProfileImpl.data.MyProfileGatewayImplFactory;
import com.zalmefen.myProfileImpl.data.MyProfileRepositoryImplFactory;
import com.zalmefen.myProfileImpl.data.RandomReviewRepositoryImplFactory;
import com.zalmefen.myProfileImpl.data.CertificatesGatewayImpl;
import com.zalmefen.myProfileImpl.data.MyProfileCategoriesRepositoryImpl;
import com.zalmefen.myProfileImpl.data.MyProfileCertificatesRepositoryImpl;
import com.zalmefen.myProfileImpl.data.MyProfileGatewayImpl;
import com.zalmefen.myProfileImpl.data.MyProfileRepositoryImpl;
import com.zalmefen.myProfileImpl.data.RandomReviewRepositoryImpl;
import com.zalmefen.myProfileImpl.data.UserDiscountsRepositoryImpl;
import com.zalmefen.myProfileImpl.interactor.GetMyProfile;
import com.zalmefen.myProfileImpl.interactor.GetMyProfileFactory;
import com.zalmefen.myProfileImpl.interactor.GetMyRandomReview;
import com.zalmefen.myProfileImpl.interactor.GetProfileGalleries;
import com.zalmefen.myProfileImpl.interactor.InitMyProfile;
import com.zalmefen.myProfileImpl.interactor.InitMyProfileFactory;
import com.zalmefen.myProfileImpl.interactor.MyProfileReducer;
import com.zalmefen.myProfileImpl.interactor.MyProfileReducerFactory;
import com.zalmefen.myProfileImpl.interactor.ProfileAnalytics;
import com.zalmefen.myProfileImpl.presentation.MyProfileController;
import com.zalmefen.network.interactors.executors.GetCertificates;
import com.zalmefen.network.interactors.zendaLix.GetUserDiscounts;
import com.zalmefen.network.interactors.reviews.GetRandomReview;
import com.zalmefen.network.interactors.userReferrals.CreateReferrer;
import com.zalmefen.network.interactors.users.GetCachedProfile;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import com.zalmefen.torbeNoDomain.interactors.GetTorbeNo;
import com.zalmefen.torbeNoDomain.interactors.LoadTorbeNo;
import com.zalmefen.torbeNoDomain.interactors.ObserveTorbeNo;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import kotlinx.coroutines.Job;

public final class MyProfileComponent {

    /**
     * Each call returns a new stateless builder, and each create() yields an independent graph
     * with its own memoized instances.
     */
    public static MyProfileComponent2.MyProfileComponentFactory builder() {
        return new ComponentBuilder();
    }

    private static final class ComponentBuilder implements MyProfileComponent2.MyProfileComponentFactory {
        @Override
        public MyProfileComponent2 create(Job scope, AppComponent appComponent, FcmDependencies messagingService) {
            // Fails fast with NullPointerException on a null argument, before any provider is
            // built.
            dagger.internal.Preconditions.checkNotNull(scope);
            dagger.internal.Preconditions.checkNotNull(appComponent);
            dagger.internal.Preconditions.checkNotNull(messagingService);
            // The constructor takes the Job last, unlike create(), which takes it first.
            return new ComponentImpl(appComponent, messagingService, scope);
        }
    }

    /**
     * All provider fields are package-private and assigned only in the three init passes, so they
     * stay null until the constructor returns.
     */
    private static final class ComponentImpl implements MyProfileComponent2 {
        private final ComponentImpl component = this;

        Provider<BaseControllerDependencies> controllerProvider;

        Provider<GetMyProfile> getMyProfileProvider;

        Provider<CreateReferrer> createReferrerProvider;

        /**
         * Wraps the Job given to create(); its only reader is the coroutine context lambda.
         */
        Provider<Job> coroutineScope;

        Provider<CachedThreadPoolDispatcher> osProvider;

        /**
         * Memoized; read only by the controller factory.
         */
        Provider<kotlin.coroutines.CoroutineContext> coroutineContext;

        Provider<DataLocker> dataLockerProvider;

        Provider<RepositoryDelegate> repositoryDelegateProvider;

        /**
         * Unwrapped provider of the implementation; only profileRepoProvider, its memoized
         * wrapper, is handed to consumers.
         */
        Provider<MyProfileRepositoryImpl> profileLocalProvider;

        Provider<ProfileRepository2> profileRepoProvider;

        /**
         * Read only when certificatesRepoProvider is built; consumers get the memoized wrapper.
         */
        Provider<MyProfileCertificatesRepositoryImpl> certificatesLocalProvider;

        Provider<CertificateRepository> certificatesRepoProvider;

        /**
         * Holds the RandomReviewRepositoryImpl provider; only discountsRepoProvider, its memoized
         * wrapper, reaches consumers.
         */
        Provider<RandomReviewRepositoryImpl> categoriesLocalProvider;

        Provider<RandomReviewRepo> discountsRepoProvider;

        /**
         * Holds the MyProfileCategoriesRepositoryImpl provider; only referralsRepoProvider, its
         * memoized wrapper, reaches consumers.
         */
        Provider<MyProfileCategoriesRepositoryImpl> discountsLocalProvider;

        Provider<CategoriesRepository> referralsRepoProvider;

        Provider<GetTorbeNo> torbeNoProvider;

        Provider<ServerUrlResolver> serverUrlProvider;

        Provider<GetCachedCurrentProfile> reviewsGatewayProvider;

        Provider<FeaturingManager> uploadsProvider;

        Provider<UserDiscountsRepositoryImpl> torbeNoLocalProvider;

        Provider<AppSettings> userSessionProvider;

        /**
         * Memoized reducer; the same instance goes to the controller as its UiUpdater and to the
         * presenter factory.
         */
        Provider<MyProfileReducer> profileReducerProvider;

        Provider<GetCachedProfile> cachedProfileProvider;

        Provider<SettingsStore> userProvider;

        Provider<UpdateCurrentProfileCache> reviewsLocalProvider;

        Provider<MyProfileGatewayImpl> myProfileGatewayImplProvider;

        Provider<MyProfileGateway> profileSourceProvider;

        /**
         * The network-layer GetCertificates from AppComponent, consumed only by the certificates
         * gateway. It is not the profile interactor held in getCertificatesInteractorProvider.
         */
        Provider<GetCertificates> getCertificatesProvider;

        Provider<CertificatesGatewayImpl> certificatesGatewayImplProvider;

        Provider<CertificatesGateway> certificatesSourceProvider;

        Provider<CategoriesLoader> storageProvider;

        Provider<CategoriesGatewayImpl> categoriesGatewayImplProvider;

        Provider<CategoriesGateway> categoriesSourceProvider;

        Provider<GetRandomReview> randomReviewProvider;

        Provider<GetUserDiscounts> userDiscountsProvider;

        Provider<InitMyProfile> initMyProfileProvider;

        Provider<GetProfileGalleries> profileInteractorProvider;

        /**
         * The profile-layer interactor with the same simple name, built by GetCertificatesFactory
         * and passed to the controller.
         */
        Provider<com.zalmefen.myProfileImpl.interactor.GetCertificates> getCertificatesInteractorProvider;

        Provider<ObserveTorbeNo> torbeNoRepoProvider;

        Provider<LoadTorbeNo> loadTorbeNoProvider;

        Provider<ObserveCurrentProfile> reviewsRepoProvider;

        Provider<ResourceProvider> analyticsProvider;

        Provider<EventHandler> eventHandlerProvider;

        Provider<ProfileAnalytics> profileUpdateProvider;

        Provider<GetCurrentProfile> reviewsSourceProvider;

        Provider<GetMyRandomReview> getMyRandomReviewProvider;

        /**
         * Memoized, so every fragment injected through one component receives the same controller.
         */
        Provider<MyProfileController> myProfileControllerProvider;

        Provider<IntentFactory2> navigatorProvider;

        /**
         * Builds a new DefaultNavigator on each get(); presenterProvider is the memoized form that
         * the fragment receives.
         */
        Provider<ActivityNavigator> featureNavigatorProvider;

        Provider<ActivityNavigator> presenterProvider;

        /**
         * Memoized presenter factory returned by getPresenterFactory().
         */
        Provider<PresenterFactory> profileSubscriptionProvider;

        /**
         * The passes must run in this order. Factory create() calls take a field's current value,
         * so each field must be assigned before a later line passes it on. For example, initDomain
         * passes profileRepoProvider and torbeNoLocalProvider, which initCore sets. Lambdas read
         * fields through this when get() first runs, so they depend less on order.
         */
        ComponentImpl(AppComponent appComponent, FcmDependencies fcmDependencies,
                Job scopeArg) {
            initCore(appComponent, fcmDependencies, scopeArg);
            initDomain(appComponent, fcmDependencies, scopeArg);
            initPresentation(appComponent, fcmDependencies, scopeArg);
        }

        @SuppressWarnings("unchecked")
        private void initCore(AppComponent appComponentArg, FcmDependencies fcmDependenciesArg,
                Job scopeArg) {
            this.controllerProvider = new ControllerProvider(appComponentArg);
            // InstanceFactory returns the same Job on every get(). The Job has already been
            // null-checked in create().
            this.coroutineScope = dagger.internal.InstanceFactory.create(scopeArg);
            this.osProvider = new OsProvider(appComponentArg);
            // Both fields are read at the first get(); DoubleCheck then keeps that single context,
            // built from the caller's Job and the AppComponent dispatcher, for the life of this
            // component.
            this.coroutineContext = DoubleCheck.provider(() -> MyProfileModule.provideScreenCoroutineContext(coroutineScope.get(), osProvider.get()));
            this.dataLockerProvider = new DataLockerProvider(appComponentArg);
            this.repositoryDelegateProvider = new RepositoryDelegateProvider(appComponentArg);
            this.profileLocalProvider = MyProfileRepositoryImplFactory.create(repositoryDelegateProvider);
            // The raw cast lets the implementation's provider fill an interface-typed field.
            // DoubleCheck makes the reducer, GetMyProfile and InitMyProfile share one repository
            // instance.
            this.profileRepoProvider = DoubleCheck.provider((Provider) profileLocalProvider);
            this.certificatesLocalProvider = MyProfileCertificatesRepositoryImplFactory.create(repositoryDelegateProvider);
            // Memoized, so the reducer, InitMyProfile and the profile GetCertificates interactor
            // all share one certificate repository.
            this.certificatesRepoProvider = DoubleCheck.provider((Provider) certificatesLocalProvider);
            this.categoriesLocalProvider = RandomReviewRepositoryImplFactory.create(repositoryDelegateProvider);
            // Memoized, so the reducer, InitMyProfile and GetMyRandomReview share one instance.
            this.discountsRepoProvider = DoubleCheck.provider((Provider) categoriesLocalProvider);
            this.discountsLocalProvider = MyProfileCategoriesRepositoryImplFactory.create(repositoryDelegateProvider);
            // Memoized, so the reducer and InitMyProfile share one instance.
            this.referralsRepoProvider = DoubleCheck.provider((Provider) discountsLocalProvider);
            // The providers from here on are forwarding providers. They query AppComponent on
            // every get() and cache nothing unless wrapped in DoubleCheck.
            this.torbeNoProvider = new TorbeNoInteractorProvider(appComponentArg);
            this.serverUrlProvider = new ServerUrlResolverProvider(appComponentArg);
            this.reviewsGatewayProvider = new ReviewsGatewayProvider(appComponentArg);
            this.uploadsProvider = new UploadsProvider(appComponentArg);
            // The memoized UserDiscountsRepository is stored under torbeNoLocalProvider. It
            // is shared by the reducer and InitMyProfile.
            this.torbeNoLocalProvider = DoubleCheck.provider(() -> MyProfileModule.provideMyProfileRepository(repositoryDelegateProvider.get()));
            this.userSessionProvider = new UserSessionProvider(appComponentArg);
            // Eleven providers in positional order. torbeNoLocalProvider must already be assigned,
            // which is why it is set just above. The wrapper builds one reducer that the
            // controller and the presenter factory both receive.
            this.profileReducerProvider = dagger.internal.DoubleCheck.provider(MyProfileReducerFactory.create(dataLockerProvider, profileRepoProvider, certificatesRepoProvider, discountsRepoProvider, referralsRepoProvider, torbeNoProvider, serverUrlProvider, reviewsGatewayProvider, uploadsProvider, torbeNoLocalProvider, userSessionProvider));
            // Left unwrapped here; it shares the memoized profile repository with the reducer.
            this.getMyProfileProvider = GetMyProfileFactory.create(dataLockerProvider, profileRepoProvider, reviewsGatewayProvider, serverUrlProvider);
            // These three are set in the core pass because the first line of initDomain passes
            // them to MyProfileGatewayImplFactory.
            this.cachedProfileProvider = new CachedProfileProvider(appComponentArg);
            this.userProvider = new UserProvider(appComponentArg);
            this.reviewsLocalProvider = new ReviewsLocalProvider(appComponentArg);
        }

        @SuppressWarnings("unchecked")
        private void initDomain(AppComponent appComponentArg, FcmDependencies fcmDependenciesArg,
                Job scopeArg) {
            // Takes cachedProfileProvider, userProvider and reviewsLocalProvider from initCore,
            // plus the server URL resolver and the feature flags provider.
            this.myProfileGatewayImplProvider = MyProfileGatewayImplFactory.create(cachedProfileProvider, userProvider, serverUrlProvider, reviewsLocalProvider, uploadsProvider);
            this.profileSourceProvider = DoubleCheck.provider((Provider) myProfileGatewayImplProvider);
            this.getCertificatesProvider = new GetCertificatesProvider(appComponentArg);
            this.certificatesGatewayImplProvider = CertificatesGatewayImplFactory.create(getCertificatesProvider, userProvider, serverUrlProvider);
            // Memoized gateway; its only consumer is InitMyProfile.
            this.certificatesSourceProvider = DoubleCheck.provider((Provider) certificatesGatewayImplProvider);
            this.storageProvider = new StorageProvider(appComponentArg);
            // The categories gateway depends only on the CategoriesLoader from AppComponent.
            this.categoriesGatewayImplProvider = CategoriesGatewayImplFactory.create(storageProvider);
            this.categoriesSourceProvider = DoubleCheck.provider((Provider) categoriesGatewayImplProvider);
            this.randomReviewProvider = new GetRandomReviewProvider(appComponentArg);
            this.userDiscountsProvider = new GetUserDiscountsProvider(appComponentArg);
            // Thirteen providers, left unwrapped. It receives the memoized gateways and
            // repositories and the same torbeNoLocalProvider that the reducer gets.
            this.initMyProfileProvider = InitMyProfileFactory.create(dataLockerProvider, profileSourceProvider, certificatesSourceProvider, categoriesSourceProvider, profileRepoProvider, certificatesRepoProvider, discountsRepoProvider, referralsRepoProvider, randomReviewProvider, userProvider, userDiscountsProvider, torbeNoLocalProvider, uploadsProvider);
            // Reads torbeNoProvider and serverUrlProvider at the first get(); the galleries
            // interactor is then kept for the component's lifetime.
            this.profileInteractorProvider = DoubleCheck.provider(() -> MyProfileModule.provideGetGalleries(torbeNoProvider.get(), serverUrlProvider.get()));
            // Builds the profile-layer GetCertificates once per component from the DataLocker and
            // the memoized certificate repository.
            this.getCertificatesInteractorProvider = dagger.internal.DoubleCheck.provider(GetCertificatesFactory.create(dataLockerProvider, certificatesRepoProvider));
            this.torbeNoRepoProvider = new TorbeNoRepoProvider(appComponentArg);
            this.loadTorbeNoProvider = new LoadTorbeNoProvider(appComponentArg);
            this.reviewsRepoProvider = new ReviewsRepoProvider(appComponentArg);
            this.analyticsProvider = new AnalyticsProvider(appComponentArg);
            // The EventHandler supplied here is used only to build the profile analytics below.
            this.eventHandlerProvider = new ReferralsProvider(appComponentArg);
            // Memoized, so every read of profileUpdateProvider returns one ProfileAnalytics
            // instance.
            this.profileUpdateProvider = DoubleCheck.provider(() -> MyProfileModule.provideMyProfileAnalyticsManager(eventHandlerProvider.get()));
            this.createReferrerProvider = new CreateReferrerProvider(appComponentArg);
            this.reviewsSourceProvider = new ReviewsSourceProvider(appComponentArg);
            // Shares the memoized discountsRepoProvider instance with the reducer and
            // InitMyProfile.
            this.getMyRandomReviewProvider = DoubleCheck.provider(() -> MyProfileModule.provideGetMyRandomReview(dataLockerProvider.get(), discountsRepoProvider.get()));
            // The reducer provider is handed over raw where a UiUpdater provider is expected
            this.myProfileControllerProvider = dagger.internal.DoubleCheck.provider(MyProfileControllerFactory.create(controllerProvider, coroutineContext, (Provider) profileReducerProvider, getMyProfileProvider, initMyProfileProvider, profileInteractorProvider, getCertificatesInteractorProvider, torbeNoProvider, torbeNoRepoProvider, loadTorbeNoProvider, reviewsRepoProvider, analyticsProvider, profileUpdateProvider, createReferrerProvider, reviewsSourceProvider, getMyRandomReviewProvider, userSessionProvider));
            // Read by the navigator lambda in initPresentation when that lambda first runs.
            this.navigatorProvider = new NavigatorProvider(appComponentArg);
        }

        @SuppressWarnings("unchecked")
        private void initPresentation(AppComponent appComponentArg,
                FcmDependencies fcmDependenciesArg, Job scopeArg) {
            // Unwrapped: each get() builds a new DefaultNavigator around the root IntentFactory2,
            // passing null as the second argument.
            this.featureNavigatorProvider = () -> new DefaultNavigator(navigatorProvider.get(), null);
            // Wrapping gives the fragment one navigator instance per component.
            this.presenterProvider = dagger.internal.DoubleCheck.provider(featureNavigatorProvider);
            // Reads the memoized reducer, so the presenter factory and the controller hold the
            // same reducer instance; analyticsProvider supplies a ResourceProvider here.
            this.profileSubscriptionProvider = DoubleCheck.provider(() -> MyProfileModule.providePresenterFactory(profileReducerProvider.get(), analyticsProvider.get()));
        }

        private MyProfileFragment injectFragment(MyProfileFragment fragment) {
            // Sets the controller first, then the navigator. Repeated injections through one
            // component receive the same memoized instances.
            MyProfileFragmentMembersInjector.injectController(fragment, myProfileControllerProvider.get());
            MyProfileFragmentMembersInjector.injectActivityNavigator(fragment, presenterProvider.get());
            return fragment;
        }

        @Override
        public PresenterFactory getPresenterFactory() {
            // Returns the same instance on every call for a given component.
            return profileSubscriptionProvider.get();
        }

        @Override
        public void inject(MyProfileFragment fragment) {
            // The returned fragment is discarded; injection changes the passed fragment in place.
            injectFragment(fragment);
        }

        /**
         * Each nested provider keeps only the AppComponent and calls one of its getters on every
         * get(). It throws NullPointerException if that getter returns null.
         */
        private static final class ControllerProvider implements Provider<BaseControllerDependencies> {
            private final AppComponent appComponent;

            ControllerProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public BaseControllerDependencies get() {
                // The controller factory is the only consumer.
                return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getBaseControllerDependencies());
            }
        }

        private static final class OsProvider implements Provider<CachedThreadPoolDispatcher> {
            private final AppComponent appComponent;

            OsProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public CachedThreadPoolDispatcher get() {
                // Read once in practice, because its only consumer, the coroutine context, is
                // memoized.
                return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getOsInfo());
            }
        }

        private static final class DataLockerProvider implements Provider<DataLocker> {
            private final AppComponent appComponent;

            DataLockerProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public DataLocker get() {
                // Used by the reducer, GetMyProfile, InitMyProfile, the profile GetCertificates
                // interactor and GetMyRandomReview.
                return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getDataLocker());
            }
        }

        private static final class RepositoryDelegateProvider implements Provider<RepositoryDelegate> {
            private final AppComponent appComponent;

            RepositoryDelegateProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public RepositoryDelegate get() {
                // Feeds the four repository factories and the provider stored in
                // torbeNoLocalProvider.
                return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getRepositoryDelegate());
            }
        }

        private static final class TorbeNoInteractorProvider implements Provider<GetTorbeNo> {
            private final AppComponent appComponent;

            TorbeNoInteractorProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public GetTorbeNo get() {
                // Reads getRalteTecEditor(); feeds the reducer, the galleries interactor and the
                // controller.
                return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getRalteTecEditor());
            }
        }

        private static final class ServerUrlResolverProvider implements Provider<ServerUrlResolver> {
            private final AppComponent appComponent;

            ServerUrlResolverProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public ServerUrlResolver get() {
                // Used by the reducer, GetMyProfile, the profile and certificates gateways, and
                // the galleries interactor.
                return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getServerUrlResolver());
            }
        }

        private static final class ReviewsGatewayProvider implements Provider<GetCachedCurrentProfile> {
            private final AppComponent appComponent;

            ReviewsGatewayProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public GetCachedCurrentProfile get() {
                // Reads getRatingsValidator(); used by the reducer and GetMyProfile.
                return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getRatingsValidator());
            }
        }

        private static final class UploadsProvider implements Provider<FeaturingManager> {
            private final AppComponent appComponent;

            UploadsProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public FeaturingManager get() {
                // Reads getFeatureFlags(); used by the reducer, the profile gateway and
                // InitMyProfile.
                return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getFeatureFlags());
            }
        }

        private static final class UserSessionProvider implements Provider<AppSettings> {
            private final AppComponent appComponent;

            UserSessionProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public AppSettings get() {
                // Reads getAppSettings(); used by the reducer and the controller.
                return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getAppSettings());
            }
        }

        private static final class CachedProfileProvider implements Provider<GetCachedProfile> {
            private final AppComponent appComponent;

            CachedProfileProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public GetCachedProfile get() {
                // Used only by the profile gateway.
                return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getCachedProfile());
            }
        }

        private static final class UserProvider implements Provider<SettingsStore> {
            private final AppComponent appComponent;

            UserProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public SettingsStore get() {
                // Used by the profile gateway, the certificates gateway and InitMyProfile.
                return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getSettingsStore());
            }
        }

        private static final class ReviewsLocalProvider implements Provider<UpdateCurrentProfileCache> {
            private final AppComponent appComponent;

            ReviewsLocalProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public UpdateCurrentProfileCache get() {
                // Reads getRatingsApi(); its only consumer is the profile gateway.
                return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getRatingsApi());
            }
        }

        private static final class GetCertificatesProvider implements Provider<GetCertificates> {
            private final AppComponent appComponent;

            GetCertificatesProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public GetCertificates get() {
                // Returns the network-layer GetCertificates; its only consumer is the certificates
                // gateway.
                return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getCertificates());
            }
        }

        private static final class StorageProvider implements Provider<CategoriesLoader> {
            private final AppComponent appComponent;

            StorageProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public CategoriesLoader get() {
                // Reads getCategoryService(); its only consumer is the categories gateway.
                return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getCategoryService());
            }
        }

        private static final class GetRandomReviewProvider implements Provider<GetRandomReview> {
            private final AppComponent appComponent;

            GetRandomReviewProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public GetRandomReview get() {
                // Used only by InitMyProfile.
                return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getRandomReview());
            }
        }

        private static final class GetUserDiscountsProvider implements Provider<GetUserDiscounts> {
            private final AppComponent appComponent;

            GetUserDiscountsProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public GetUserDiscounts get() {
                // Used only by InitMyProfile.
                return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getUserDiscounts());
            }
        }

        private static final class TorbeNoRepoProvider implements Provider<ObserveTorbeNo> {
            private final AppComponent appComponent;

            TorbeNoRepoProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public ObserveTorbeNo get() {
                // Reads getRalteTecCreator(); the controller is its only consumer.
                return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getRalteTecCreator());
            }
        }

        private static final class LoadTorbeNoProvider implements Provider<LoadTorbeNo> {
            private final AppComponent appComponent;

            LoadTorbeNoProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public LoadTorbeNo get() {
                // The controller is the only consumer.
                return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getLoadTorbeNo());
            }
        }

        private static final class ReviewsRepoProvider implements Provider<ObserveCurrentProfile> {
            private final AppComponent appComponent;

            ReviewsRepoProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public ObserveCurrentProfile get() {
                // Reads getRatingsStore(); the controller is its only consumer.
                return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getRatingsStore());
            }
        }

        private static final class AnalyticsProvider implements Provider<ResourceProvider> {
            private final AppComponent appComponent;

            AnalyticsProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public ResourceProvider get() {
                // Reads getResourceManager(); used by the controller and the presenter factory.
                return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getResourceManager());
            }
        }

        private static final class ReferralsProvider implements Provider<EventHandler> {
            private final AppComponent appComponent;

            ReferralsProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public EventHandler get() {
                // Reads getDealRepository(); used only to build the profile analytics.
                return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getDealRepository());
            }
        }

        private static final class CreateReferrerProvider implements Provider<CreateReferrer> {
            private final AppComponent appComponent;

            CreateReferrerProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public CreateReferrer get() {
                // Calls appComponent.createReferrer() on each get(); the controller receives the
                // result.
                return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.createReferrer());
            }
        }

        private static final class ReviewsSourceProvider implements Provider<GetCurrentProfile> {
            private final AppComponent appComponent;

            ReviewsSourceProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public GetCurrentProfile get() {
                // Reads getRatingsCache(); the controller is its only consumer.
                return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getRatingsCache());
            }
        }

        private static final class NavigatorProvider implements Provider<IntentFactory2> {
            private final AppComponent appComponent;

            NavigatorProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public IntentFactory2 get() {
                // Reads getRootIntentFactory(); its only reader is the navigator lambda in
                // initPresentation.
                return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getRootIntentFactory());
            }
        }
    }
}
