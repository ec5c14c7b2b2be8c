/*
 * Builds the profile screen's controller from seventeen providers by passing their values, in a
 * fixed positional order, to MyProfileModule.provideMyProfileController. create() only stores the
 * providers. get() calls each provider's get() in declaration order and passes the results to
 * provideInstance, which rejects a null result. Nothing is cached here, so each get() calls the
 * module method again; MyProfileComponent wraps this factory in DoubleCheck to keep one controller
 * per component.
 */
package app.myprofile.di;

import profile.GetCurrentProfile;
import profile.ObserveCurrentProfile;
import app.prefs.AppSettings;
import app.resources.ResourceProvider;
import com.zalmefen.myProfileImpl.interactor.GetCertificates;
import com.zalmefen.myProfileImpl.interactor.GetMyProfile;
import com.zalmefen.myProfileImpl.interactor.GetMyRandomReview;
import com.zalmefen.myProfileImpl.interactor.GetProfileGalleries;
import com.zalmefen.myProfileImpl.interactor.InitMyProfile;
import com.zalmefen.myProfileImpl.interactor.ProfileAnalytics;
import com.zalmefen.myProfileImpl.presentation.MyProfileController;
import com.zalmefen.network.interactors.userReferrals.CreateReferrer;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import com.zalmefen.presentation.updater.UiUpdater;
import com.zalmefen.torbeNoDomain.interactors.GetTorbeNo;
import com.zalmefen.torbeNoDomain.interactors.LoadTorbeNo;
import com.zalmefen.torbeNoDomain.interactors.ObserveTorbeNo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MyProfileControllerFactory implements Factory<MyProfileController> {
    private final Provider<BaseControllerDependencies> controllerProvider;

    /**
     * Supplies the coroutine context; in MyProfileComponent it is memoized and built from the
     * caller's Job and the app dispatcher.
     */
    private final Provider<kotlin.coroutines.CoroutineContext> coroutineContextProvider;

    /**
     * MyProfileComponent fills this with the memoized reducer provider through a raw cast, so
     * get() returns that reducer as the UiUpdater.
     */
    private final Provider<UiUpdater> uiUpdaterProvider;

    private final Provider<GetMyProfile> getMyProfileProvider;

    private final Provider<InitMyProfile> initMyProfileProvider;

    private final Provider<GetProfileGalleries> getProfileGalleriesProvider;

    /**
     * The profile-layer interactor, not the network-layer GetCertificates with the same simple
     * name.
     */
    private final Provider<GetCertificates> getCertificatesProvider;

    /**
     * This field holds GetTorbeNo, and statusesStoreProvider holds ObserveTorbeNo. They
     * keep the same positions in create() and provideInstance().
     */
    private final Provider<GetTorbeNo> loadStatusesProvider;

    private final Provider<ObserveTorbeNo> statusesStoreProvider;

    private final Provider<LoadTorbeNo> loadTorbeNoProvider;

    private final Provider<ObserveCurrentProfile> ratingsStoreProvider;

    /**
     * This field shares its name with the ResourceProvider type; MyProfileComponent fills it from
     * AppComponent.getResourceManager().
     */
    private final Provider<ResourceProvider> resourceProvider;

    private final Provider<ProfileAnalytics> profileAnalyticsProvider;

    private final Provider<CreateReferrer> createReferrerProvider;

    private final Provider<GetCurrentProfile> getCurrentProfileProvider;

    private final Provider<GetMyRandomReview> getMyRandomReviewProvider;

    /**
     * AppSettings is read last and passed as the final argument to the module method.
     */
    private final Provider<AppSettings> appSettingsProvider;

    /**
     * Private; create() is the only way to build an instance, and it passes every argument through
     * unchanged.
     */
    private MyProfileControllerFactory(Provider<BaseControllerDependencies> controllerProvider,
            Provider<kotlin.coroutines.CoroutineContext> coroutineContextProvider, Provider<UiUpdater> uiUpdaterProvider,
            Provider<GetMyProfile> getMyProfileProvider, Provider<InitMyProfile> initMyProfileProvider,
            Provider<GetProfileGalleries> getProfileGalleriesProvider,
            Provider<GetCertificates> getCertificatesProvider,
            Provider<GetTorbeNo> loadStatusesProvider,
            Provider<ObserveTorbeNo> statusesStoreProvider,
            Provider<LoadTorbeNo> loadTorbeNoProvider,
            Provider<ObserveCurrentProfile> ratingsStoreProvider, Provider<ResourceProvider> resourceProvider,
            Provider<ProfileAnalytics> profileAnalyticsProvider,
            Provider<CreateReferrer> createReferrerProvider,
            Provider<GetCurrentProfile> getCurrentProfileProvider,
            Provider<GetMyRandomReview> getMyRandomReviewProvider,
            Provider<AppSettings> appSettingsProvider) {
        this.controllerProvider = controllerProvider;
        this.coroutineContextProvider = coroutineContextProvider;
        this.uiUpdaterProvider = uiUpdaterProvider;
        this.getMyProfileProvider = getMyProfileProvider;
        this.initMyProfileProvider = initMyProfileProvider;
        this.getProfileGalleriesProvider = getProfileGalleriesProvider;
        this.getCertificatesProvider = getCertificatesProvider;
        this.loadStatusesProvider = loadStatusesProvider;
        this.statusesStoreProvider = statusesStoreProvider;
        this.loadTorbeNoProvider = loadTorbeNoProvider;
        this.ratingsStoreProvider = ratingsStoreProvider;
        this.resourceProvider = resourceProvider;
        this.profileAnalyticsProvider = profileAnalyticsProvider;
        this.createReferrerProvider = createReferrerProvider;
        this.getCurrentProfileProvider = getCurrentProfileProvider;
        this.getMyRandomReviewProvider = getMyRandomReviewProvider;
        this.appSettingsProvider = appSettingsProvider;
    }

    public static MyProfileControllerFactory create(
            Provider<BaseControllerDependencies> controllerProvider,
            Provider<kotlin.coroutines.CoroutineContext> coroutineContextProvider, Provider<UiUpdater> uiUpdaterProvider,
            Provider<GetMyProfile> getMyProfileProvider, Provider<InitMyProfile> initMyProfileProvider,
            Provider<GetProfileGalleries> getProfileGalleriesProvider,
            Provider<GetCertificates> getCertificatesProvider,
            Provider<GetTorbeNo> loadStatusesProvider,
            Provider<ObserveTorbeNo> statusesStoreProvider,
            Provider<LoadTorbeNo> loadTorbeNoProvider,
            Provider<ObserveCurrentProfile> ratingsStoreProvider, Provider<ResourceProvider> resourceProvider,
            Provider<ProfileAnalytics> profileAnalyticsProvider,
            Provider<CreateReferrer> createReferrerProvider,
            Provider<GetCurrentProfile> getCurrentProfileProvider,
            Provider<GetMyRandomReview> getMyRandomReviewProvider,
            Provider<AppSettings> appSettingsProvider) {
        // The argument order must match the constructor's. Neighbouring parameters have distinct
        // types, so most swaps fail to compile, but a raw Provider argument, such as the one the
        // component passes for uiUpdaterProvider, bypasses that check.
        return new MyProfileControllerFactory(controllerProvider, coroutineContextProvider,
                uiUpdaterProvider, getMyProfileProvider, initMyProfileProvider,
                getProfileGalleriesProvider, getCertificatesProvider, loadStatusesProvider,
                statusesStoreProvider, loadTorbeNoProvider, ratingsStoreProvider,
                resourceProvider, profileAnalyticsProvider, createReferrerProvider,
                getCurrentProfileProvider, getMyRandomReviewProvider, appSettingsProvider);
    }

    /**
     * Static, so a caller that already holds plain instances can build a controller without any
     * providers. If the module returns null, Preconditions throws NullPointerException.
     */
    public static MyProfileController provideInstance(
            BaseControllerDependencies controllerDependencies, kotlin.coroutines.CoroutineContext coroutineContext,
            UiUpdater uiUpdater, GetMyProfile getMyProfile, InitMyProfile initMyProfile,
            GetProfileGalleries getProfileGalleries, GetCertificates getCertificates,
            GetTorbeNo loadStatuses, ObserveTorbeNo statusesStore,
            LoadTorbeNo loadTorbeNo, ObserveCurrentProfile ratingsStore,
            ResourceProvider resourceProvider, ProfileAnalytics profileAnalytics,
            CreateReferrer createReferrer, GetCurrentProfile getCurrentProfile,
            GetMyRandomReview getMyRandomReview, AppSettings appSettings) {
        return Preconditions.checkNotNullFromProvides(MyProfileModule.provideMyProfileController(controllerDependencies, coroutineContext,
                uiUpdater, getMyProfile, initMyProfile, getProfileGalleries, getCertificates,
                loadStatuses, statusesStore, loadTorbeNo, ratingsStore, resourceProvider,
                profileAnalytics, createReferrer, getCurrentProfile, getMyRandomReview,
                appSettings));
    }

    @Override
    public MyProfileController get() {
        // Resolves every dependency on each call. Memoized providers return their single
        // instances, while forwarding ones query AppComponent again.
        return provideInstance(controllerProvider.get(), coroutineContextProvider.get(), uiUpdaterProvider.get(),
                getMyProfileProvider.get(), initMyProfileProvider.get(), getProfileGalleriesProvider.get(),
                getCertificatesProvider.get(), loadStatusesProvider.get(), statusesStoreProvider.get(),
                loadTorbeNoProvider.get(), ratingsStoreProvider.get(), resourceProvider.get(),
                profileAnalyticsProvider.get(), createReferrerProvider.get(), getCurrentProfileProvider.get(),
                getMyRandomReviewProvider.get(), appSettingsProvider.get());
    }
}
