package app.di2

import app.api.AutoInteractors
import app.api.ChatInteractors
import app.api.CitizenshipInteractors
import app.api.DeviceStateInteractors
import app.api.ComplaintInteractors
import app.api.ConfigInteractors
import app.api.DalbeDexInteractors
import app.api.ExecutorInteractors
import app.api.FormInteractors
import app.api.GalleryInteractors
import app.api.GdInteractorsProvider
import app.api.GeoInteractors
import app.api.InsuranceInteractors
import app.api.MoneyInteractors
import app.api.NotificationInteractors
import app.api.WelroBexInteractors
import app.api.ZendaLixInteractors
import app.api.CalreRenCategoryInteractors
import app.api.PhoneInteractors
import app.api.PromocodeInteractors
import app.api.RecommendedExecutorInteractors
import app.api.ReferralInteractors
import app.api.ReviewInteractors
import app.api.ServiceInteractors
import app.api.SocialInteractors
import app.api.SolutionInteractors
import app.api.TaskInteractors
import app.api.TokenInteractors
import app.api.UserAdmissionInteractors
import app.api.UserInteractors
import app.api.UserVerificationInteractors
import app.container.AppContainer
import app.prefs.RefreshListener
import androidx.work.Configuration
import domain.ZvRepository
import intents.IntentFactory2
import navigation.IntentFactory

/**
 * One graph interface that combines every dependency group and interactor set, so a single
 * instance can be passed wherever any narrower interface is expected. Any two parents that declare
 * a property with the same name must agree on its type, or this interface does not compile.
 */
interface AppComponent :
    CoreDependencies,
    RepositoryDependencies,
    NetworkDependencies,
    RoutingDependencies,
    DataStoreDependencies,
    ServerDependencies,
    PlatformDependencies,
    ServicesDependencies,
    TaskCreationDependencies,
    ExperimentDependencies,
    FeatureFlagDependencies,
    RatingDependencies,
    TaskStateDependencies,
    FcmDependencies,
    NavigationMenuDependencies,
    UserInteractors,
    ReviewInteractors,
    GalleryInteractors,
    FormInteractors,
    ServiceInteractors,
    GeoInteractors,
    MoneyInteractors,
    InsuranceInteractors,
    DalbeDexInteractors,
    PhoneInteractors,
    CitizenshipInteractors,
    SolutionInteractors,
    TaskInteractors,
    ConfigInteractors,
    UserVerificationInteractors,
    ChatInteractors,
    UserAdmissionInteractors,
    ZendaLixInteractors,
    CalreRenCategoryInteractors,
    AutoInteractors,
    WelroBexInteractors,
    RecommendedExecutorInteractors,
    PromocodeInteractors,
    ComplaintInteractors,
    SocialInteractors,
    ExecutorInteractors,
    NotificationInteractors,
    TokenInteractors,
    ReferralInteractors,
    DeviceStateInteractors,
    GdInteractorsProvider {

    /**
     * The root intent factory (the one RepositoryDependencies also hands out), which the start,
     * the base activity and the support chat open screens with.
     */
    val rootIntentFactory: IntentFactory2

    /** The site's domain, set at start. */
    val zvRepository: ZvRepository

    /** The WorkManager configuration that the start initializes WorkManager with. */
    val workManagerConfiguration: Configuration

    /** The app's own feature preferences, refreshed after the features' own (AppNavigationRegistrar). */
    fun featurePreferences(): RefreshListener

    /** The web view's intent factory (WebViewRequest), for a caller that opens a page directly. */
    fun webViewFactory(): IntentFactory

    // task-card-features
    /** The navigation menu's intent factory (NavigationMenuRequest), for a screen that opens the menu directly. */
    fun navigationMenuIntentFactory(): com.zalmefen.navigationMenuImpl.android.NavigationMenuActivity.Companion
    // small-features
    /** The app version check (at most once in seven days) that the need-update screen repeats. */
    val checkAppVersionIfNeeded: com.zalmefen.needupdate.interactors.CheckAppVersionIfNeeded
    // dalbedex-ralvonia-cbr: the documents graph (DaggerDalbeDexComponent) asks these under these names
    fun baseControllerDependencies() = baseControllerDependencies
    fun dataLocker() = dataLocker
    fun repositoryDelegate() = repositoryDelegate
    fun resourceProvider() = resourceManager
    fun serverUrlResolver() = serverUrlResolver
    fun getCurrentProfile() = ratingsCache
    fun updateCurrentProfileCache() = ratingsApi
    fun paymentConfigLoader() = analyticsService
    fun eventHandler() = dealRepository
    fun userPreferences() = settingsStore
    fun cachedThreadPoolDispatcher() = osInfo
    fun supportChatManager() = reviewRepository

    companion object {
        /**
         * Returns the component held by AppContainer, typed as AppComponent so callers depend only
         * on this interface.
         */
        fun factory(): AppComponent = AppContainer.component()

        /**
         * The root graph, once AppContainer.setup has run (the Application's onCreate).
         */
        fun get(): AppComponent = AppContainer.component()
    }

}
