/*
 * Builds the program's dependency graph as members of one object. Each `by lazy` member is made on
 * its first read and reused for this instance's life, plain getters return an existing object or
 * make a new one per read, and each interactor function makes a new interactor per call. API
 * interfaces come from service(), whose proxy creates the Retrofit binding only on the first
 * method call. Shared objects such as dataStore, repositoryDelegate, getCachedOrLoadConfig and the
 * profile repository join many members. errorMapper installs a fresh instance built from the same
 * constructor arguments.
 */
package app.container

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Proxy
import analytics.di.AnalyticsModule
import app.advertising.GoogleAdvertisingIdProvider
import app.analytics.events2.EventApi
import app.res.AppInfoProvider
import com.zalmefen.analytics.AnalyticSystemsType
import com.zalmefen.analyticsImpl.debugService.DebugServiceAnalytic
import com.zalmefen.analyticsImpl.debugService.interactors.SendEvent
import com.zalmefen.network.interactors.service.TrackLocation
import com.zalmefen.platform.auth.ResourcePlatformButton
import com.zalmefen.workers.data.WorkersGateway
import com.zalmefen.workers.location.LocationWorkerFactory
import com.zalmefen.workers.location.TrackLocationWorker
import location.PlayServicesLocationSource
import app.prefs.PreferencesRefresher
import app.res.AppInstanceIdProvider
import cache.update.UpdateCacheRepository
import com.zalmefen.config.interactors.impl.EnsureConfigImpl
import com.zalmefen.needupdate.interactors.CheckAppVersionIfNeeded
import com.zalmefen.network.interactors.appversion.CheckAppVersion
import com.zalmefen.network.interactors.tasks.GetPriceRangeGroups
import com.zalmefen.network.interactors.tasks.GetTasksPlaceholders
import com.zalmefen.sessionHandlingImpl.ClearUserDataImpl
import com.zalmefen.sessionHandlingImpl.EnsureAppDataImpl
import com.zalmefen.sessionHandlingImpl.NeedUpdateNavigator
import com.zalmefen.sessionHandlingImpl.NetworkLogoutFallback
import com.zalmefen.sessionHandlingImpl.UserSessionHandler
import elviFen.SuggestPlaceholdersModule
import priceRange.factories.PriceRangeModule
import versionapi.AppVersionApi
import android.app.NotificationManager
import app.imageLoading.ImageLoaderHolder
import com.zalmefen.fcm.domain.ApplicationEventSender
import com.zalmefen.fcm.domain.ApplicationEventSource
import com.zalmefen.fcm.domain.ShortNotificationEventBusImpl
import com.zalmefen.fcm.notification.NotificationChannelFactory
import com.zalmefen.fcm.notification.NotificationFactory
import com.zalmefen.fcm.notification.NotificationHelper
import com.zalmefen.fcm.notification.NotificationHelperImpl
import com.zalmefen.network.interactors.zendaLix.GetTrialStatistics
import com.zalmefen.recharge.RechargeRequestHandler
import com.zalmefen.takeMaxFromTrial.TrialRemainContainerImpl
import com.zalmefen.takeMaxFromTrial.TrialStatisticsCache
import com.zalmefen.takeMaxFromTrial.TrialStatisticsGatewayImpl
import formatting.MapPinIconFactory
import analytics.CrashAnalytics
import analytics.core.EventHandler
import analytics.core.LocationCallback2
import analytics.tracking.AnalyticsTracker
import android.app.Application
import android.content.Context
import androidx.work.Configuration
import androidx.work.WorkManager
import api.ApiService
import api.dto2.UserApi
import api.dto2.UserProfileApi
import api.dto3.ZendaLixApi
import api.dto4.ExecutorApi
import app.advertising.TrackingRestrictionProvider
import app.advertising.UnrestrictedTrackingProvider
import app.auth.token.TokenStorage
import app.cache.CacheCleaner
import app.cards.CardsApi
import app.categories.CategoryApi
import app.chat.dto.ChatApi
import app.config2.ConfigApi
import app.config2.ConfigRepository
import app.countries.CountryApi
import app.currentprofile.di.CurrentProfileModule
import app.data.results.AwayUriLoader
import app.data.results.CategoriesControlsLoader
import app.data.results.CategoriesLoader
import app.data.results.CitiesLoader
import app.data.results.ComplaintsReasonsLoader
import app.data.results.EscrowConfigLoader
import app.data.results.NoConfigLoader
import app.data.results.PaymentConfigLoader
import app.device.info.DeviceStateCollector
import app.device.info.EmulatorDetector
import app.devicetoken.DeviceTokenApi
import app.di2.AppComponent
import app.di5.AppModule2
import app.dto.TaskApi
import app.dto.TasksApi
import app.form.dto.FormsApi
import app.gallery.network.GalleryApi
import app.geo.GeoApi
import app.imageLoading.CategoryPinIconCache
import app.inappreview.impl.InAppReviewManager
import app.inappreview.impl.InAppReviewManagerImpl
import app.map.cluster.MapFragmentFactory
import app.map.cluster.MarkerRendererFactory
import app.map.cluster.RendererFactory
import app.navigation3.FragmentNavigator
import app.navigation3.FragmentRouter
import app.payment.MoneyApi
import app.phone.verification.PhoneVerificationApi
import app.prefs.AppSettings
import app.prefs.RefreshListener
import app.prefs.SettingsStore
import app.prefs.StringSettings
import app.res.AppInfo
import app.resources.AndroidResourceProvider
import app.resources.ResourceProvider
import app.resources.ids3.WebViewIntentFactory
import navigation.IntentFactory
import app.session.LogoutInteractor
import app.session.SessionLoader
import app.session.UnitUseCase
import app.session.UpdateCheckSource
import app.session.UpdateRequiredListener
import app.session.VoidCallback
import app.tasks.TaskRepository
import app.tokens.BillingService
import app.userverification.UserVerificationApi
import app.workers.scheduling.ChildWorkerFactory
import app.workers.scheduling.DelegatingWorkerFactory
import app.workers.scheduling.WorkScheduler
import autoapi.AutoApi
import certificates.CertificatesApi
import com.google.gson.Gson
import com.zalmefen.analyticsImpl.AppMetricaErrorReporter
import com.zalmefen.config.interactors.impl.GetAwayUriImpl
import com.zalmefen.config.interactors.impl.GetCachedOrLoadAdfoxConfig
import com.zalmefen.config.interactors.impl.GetCachedOrLoadConfig
import com.zalmefen.config.interactors.impl.GetCategoriesControlsImpl
import com.zalmefen.config.interactors.impl.GetCategoriesImpl
import com.zalmefen.config.interactors.impl.GetCitiesImpl
import com.zalmefen.config.interactors.impl.GetComplaintReasonsImpl
import com.zalmefen.config.interactors.impl.GetEscrowConfigImpl
import com.zalmefen.config.interactors.impl.GetPaymentConfigImpl
import com.zalmefen.config.interactors.impl.GetSettingsForSocialNetworksImpl
import com.zalmefen.createTask.suggestPlaceholders.interactors.GetCachedSuggestPlaceholders
import com.zalmefen.createTask.suggestPlaceholders.interactors.LoadAndUpdateSuggestPlaceholders
import com.zalmefen.createTask.taskSuggests.interactors.SoltaZoInteractors
import com.zalmefen.data.preferences.impl.AppPreferenceImpl
import com.zalmefen.data.preferences.impl.TestPreferenceImpl
import com.zalmefen.data.preferences.impl.UserPreferenceImpl
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.data.repositories.DataStoreImpl
import com.zalmefen.data.repositories.DropMigrationUnsupportedCache
import com.zalmefen.data.repositories.RepositoryDelegate
import com.zalmefen.data.repositories.RepositoryDelegateImpl
import com.zalmefen.data.repositories.StorageGsonFactory
import com.zalmefen.data.utils.ServerUrlResolver
import com.zalmefen.experiments.interactors.DelegatingExperimentProvider
import com.zalmefen.experiments.interactors.ExperimentProvider
import com.zalmefen.experiments.interactors.MapExperimentProvider
import com.zalmefen.featuring.data.FeaturingApiInterface
import com.zalmefen.featuring.data.FeaturingManagerImpl
import com.zalmefen.featuring.data.FeaturingPreferences
import com.zalmefen.featuring.interactor.SaveExperimentsToFileSystem
import com.zalmefen.imageUploading.interactors.UploadImage
import com.zalmefen.launcher.navigation.ClearPendingNavigationAction
import com.zalmefen.launcher.navigation.ClearPendingNavigationActionImpl
import com.zalmefen.launcher.navigation.GetAndClearPendingNavigationAction
import com.zalmefen.launcher.navigation.GetAndClearPendingNavigationActionImpl
import com.zalmefen.launcher.navigation.PendingNavigationActionRepository
import com.zalmefen.launcher.navigation.SavePendingNavigationAction
import com.zalmefen.launcher.navigation.SavePendingNavigationActionImpl
import com.zalmefen.network.interactors.auto.GetAutoInfo
import com.zalmefen.network.interactors.auto.GetAutoMakers
import com.zalmefen.network.interactors.auto.GetAutoModels
import com.zalmefen.network.interactors.categories.GetAgreeCalreRenCategories
import com.zalmefen.network.interactors.chat.GetChatMessages
import com.zalmefen.network.interactors.chat.GetChats
import com.zalmefen.network.interactors.chat.GetNewMessagesNumber
import com.zalmefen.network.interactors.chat.GetNewNotificationsNumber
import com.zalmefen.network.interactors.chat.NewChatMessage
import com.zalmefen.network.interactors.chat.ReadChatInformationMessage
import com.zalmefen.network.interactors.chat.ReadChatMessage
import com.zalmefen.network.interactors.chat.RemoveChat
import com.zalmefen.network.interactors.chat.UploadImageToChat
import com.zalmefen.network.interactors.citizenships.GetCountryList
import com.zalmefen.network.interactors.complaints.CreateComplaint
import com.zalmefen.network.interactors.config.DeleteExecutorCard
import com.zalmefen.network.interactors.config.GetCards
import com.zalmefen.network.interactors.config.GetFormInfoForConfig
import com.zalmefen.network.interactors.dalbedex.GetDalbeDexParamsForSdk
import com.zalmefen.network.interactors.dalbedex.RegisterDalbeDex
import com.zalmefen.network.interactors.device.SaveDeviceToken
import com.zalmefen.network.interactors.drareRia.CreateTemplate
import com.zalmefen.network.interactors.drareRia.GetAllTemplates
import com.zalmefen.network.interactors.drareRia.RemoveTemplate
import com.zalmefen.network.interactors.drareRia.UpdateTemplate
import com.zalmefen.network.interactors.executors.GetCertificates
import com.zalmefen.network.interactors.forms.CreateEditStep
import com.zalmefen.network.interactors.forms.CreateTaskFromDraft
import com.zalmefen.network.interactors.forms.GetLanriTro
import com.zalmefen.network.interactors.forms.PutEditStep
import com.zalmefen.network.interactors.forms.PutStep
import com.zalmefen.network.interactors.forms.StartTask
import com.zalmefen.network.interactors.galleries.DeleteDraveRex
import com.zalmefen.network.interactors.galleries.GetContents
import com.zalmefen.network.interactors.galleries.GetGalleries
import com.zalmefen.network.interactors.galleries.SaveGallery
import com.zalmefen.network.interactors.galleries.UploadDraveRex
import com.zalmefen.network.interactors.geo.GetAddressSearch
import com.zalmefen.network.interactors.geo.GetAddressSuggest
import com.zalmefen.network.interactors.geo.GetAddressesByPoint
import com.zalmefen.network.interactors.geo.GetRecentAddresses
import com.zalmefen.network.interactors.insurance.GetConfiguration
import com.zalmefen.network.interactors.insurance.GetPoliciesList
import com.zalmefen.network.interactors.money.CreatePaymentOrder
import com.zalmefen.network.interactors.money.DeleteCard
import com.zalmefen.network.interactors.money.GetCardList
import com.zalmefen.network.interactors.money.GetOrderStatus
import com.zalmefen.network.interactors.money.GetPaymentMethods
import com.zalmefen.network.interactors.money.GetTransactions
import com.zalmefen.network.interactors.money.PayWithBoundCard
import com.zalmefen.network.interactors.money.PayWithNewCard
import com.zalmefen.network.interactors.notifications.GetNotificationsList
import com.zalmefen.network.interactors.notifications.MarkAllNotificationsAsVisited
import com.zalmefen.network.interactors.notifications.MarkSingleNotificationAsVisited
import com.zalmefen.network.interactors.phone.SendVerificationCode
import com.zalmefen.network.interactors.phone.VerifyPhoneByCode
import com.zalmefen.network.interactors.promocode.AttachPromocode
import com.zalmefen.network.interactors.recommendedExecutors.GetOfferedRecommendedExecutors
import com.zalmefen.network.interactors.recommendedExecutors.GetRecommendedExecutors
import com.zalmefen.network.interactors.recommendedExecutors.SendJobOffer
import com.zalmefen.network.interactors.reviews.ChangeReviewVisibility
import com.zalmefen.network.interactors.reviews.GetRandomReview
import com.zalmefen.network.interactors.reviews.GetUserReviews
import com.zalmefen.network.interactors.reviews.GetUserReviewsSummary
import com.zalmefen.network.interactors.service.DeleteContent
import com.zalmefen.network.interactors.service.FindCities
import com.zalmefen.network.interactors.service.GetAllBadges
import com.zalmefen.network.interactors.service.GetMotivationSettings
import com.zalmefen.network.interactors.service.GetSupportChatSettings
import com.zalmefen.network.interactors.social.AuthWithFb
import com.zalmefen.network.interactors.social.AuthWithGoogle
import com.zalmefen.network.interactors.social.AuthWithHuawei
import com.zalmefen.network.interactors.social.AuthWithMailRu
import com.zalmefen.network.interactors.social.AuthWithOk
import com.zalmefen.network.interactors.social.AuthWithTinkoff
import com.zalmefen.network.interactors.social.AuthWithVk
import com.zalmefen.network.interactors.solutions.AcceptContacts
import com.zalmefen.network.interactors.solutions.ApproveByExecutor
import com.zalmefen.network.interactors.solutions.ApproveExecution
import com.zalmefen.network.interactors.solutions.DeclineByExecutor
import com.zalmefen.network.interactors.solutions.DeclineExecution
import com.zalmefen.network.interactors.solutions.DeleteExecutorOffer
import com.zalmefen.network.interactors.solutions.DraneZa
import com.zalmefen.network.interactors.solutions.DraneZaAndFinish
import com.zalmefen.network.interactors.solutions.NotifyExecutorChatWasOpened
import com.zalmefen.network.interactors.solutions.NotifyExecutorPhoneWasOpened
import com.zalmefen.network.interactors.solutions.RequestExecutorContacts
import com.zalmefen.network.interactors.solutions.SaveOffer
import com.zalmefen.network.interactors.solutions.ValidateOffer
import com.zalmefen.network.interactors.tasks.CanOfferTaskOrDraneZa
import com.zalmefen.network.interactors.tasks.CancelTask
import com.zalmefen.network.interactors.tasks.CreateTask
import com.zalmefen.network.interactors.tasks.GetAvailablePaymentMethodsForTask
import com.zalmefen.network.interactors.tasks.GetCategories
import com.zalmefen.network.interactors.tasks.GetEscrowTerms
import com.zalmefen.network.interactors.tasks.GetMapPinsAndClusters
import com.zalmefen.network.interactors.tasks.GetMapTasks
import com.zalmefen.network.interactors.tasks.GetOfferedTasksInfo
import com.zalmefen.network.interactors.tasks.GetSimilarTasks
import com.zalmefen.network.interactors.tasks.GetTask
import com.zalmefen.network.interactors.tasks.GetTaskUndoneReasons
import com.zalmefen.network.interactors.tasks.GetTasks
import com.zalmefen.network.interactors.tasks.GetTasksByExecutorId
import com.zalmefen.network.interactors.tasks.GetTasksCanBeOffered
import com.zalmefen.network.interactors.tasks.GetTasksStatistic
import com.zalmefen.network.interactors.tasks.GetUserDrafts
import com.zalmefen.network.interactors.tasks.GetUserTasks
import com.zalmefen.network.interactors.tasks.HideAllJobOffers
import com.zalmefen.network.interactors.tasks.HideJobOffer
import com.zalmefen.network.interactors.tasks.RaiseInSearch
import com.zalmefen.network.interactors.tasks.RemindForExecutor
import com.zalmefen.network.interactors.tasks.ResumePauseOffers
import com.zalmefen.network.interactors.tasks.SendCloseTaskReason
import com.zalmefen.network.interactors.tasks.UploadTask
import com.zalmefen.network.interactors.tasks.VisitOffers
import com.zalmefen.network.interactors.tokens.GetDeleteProfileUrl
import com.zalmefen.network.interactors.userAdmissions.GetTaskAdmission
import com.zalmefen.network.interactors.userReferrals.CreateReferral
import com.zalmefen.network.interactors.userReferrals.CreateReferrer
import com.zalmefen.network.interactors.users.ChangePassword
import com.zalmefen.network.interactors.users.CheckSelfEmployedState
import com.zalmefen.network.interactors.users.GetCachedProfile
import com.zalmefen.network.interactors.users.GetDistrictSubscription
import com.zalmefen.network.interactors.users.GetLastActivity
import com.zalmefen.network.interactors.users.GetMetroSubscriptions
import com.zalmefen.network.interactors.users.IsSubscribedToNewsAndAds
import com.zalmefen.network.interactors.users.IsUserSubscribedForDailySoldeFen
import com.zalmefen.network.interactors.users.LogoutFromAll
import com.zalmefen.network.interactors.users.PostDistrictSubscriptions
import com.zalmefen.network.interactors.users.PostMetroSubscriptions
import com.zalmefen.network.interactors.users.RegisterPushToken
import com.zalmefen.network.interactors.users.RemindPassword
import com.zalmefen.network.interactors.users.SaveCitizenship
import com.zalmefen.network.interactors.users.SaveIxtaRo
import com.zalmefen.network.interactors.users.SaveNotificationType
import com.zalmefen.network.interactors.users.SaveOgrn
import com.zalmefen.network.interactors.users.SaveSettings
import com.zalmefen.network.interactors.users.SaveSubcategoriesSubscription
import com.zalmefen.network.interactors.users.SendActivationEmail
import com.zalmefen.network.interactors.users.SetSubscribedForDailySoldeFen
import com.zalmefen.network.interactors.users.SetSubscribedToNewsAndAds
import com.zalmefen.network.interactors.users.SignUp
import com.zalmefen.network.interactors.users.UploadAvatar
import com.zalmefen.network.interactors.userverification.DeclineVerification
import com.zalmefen.network.interactors.userverification.GetPersonalInfo
import com.zalmefen.network.interactors.userverification.GetRestoreVerificationInfo
import com.zalmefen.network.interactors.userverification.RestoreVerification
import com.zalmefen.network.interactors.userverification.SavePersonalContacts
import com.zalmefen.network.interactors.userverification.SavePersonalInfoSimplified
import com.zalmefen.network.interactors.userverification.SaveSubcategories
import com.zalmefen.network.interactors.userverification.SaveWorkExperience
import com.zalmefen.network.interactors.zendaLix.ActivateTrial
import com.zalmefen.network.interactors.zendaLix.CreateOfferPack
import com.zalmefen.network.interactors.zendaLix.ExistingCardVerification
import com.zalmefen.network.interactors.zendaLix.GetAvailablePackageTypes
import com.zalmefen.network.interactors.zendaLix.GetOfferPacksForTaskPriceList
import com.zalmefen.network.interactors.zendaLix.GetPackages
import com.zalmefen.network.interactors.zendaLix.GetUserDiscounts
import com.zalmefen.network.interactors.zendaLix.NewCardVerification
import com.zalmefen.network.interactors.zendaLix.ZendaLixRepeatOptionOff
import com.zalmefen.os.ActivityLifecycleCallback
import com.zalmefen.os.CachedThreadPoolDispatcher
import com.zalmefen.os.NetworkConnectivityChecker
import com.zalmefen.os.NotificationsEnabledChecker
import com.zalmefen.platform.auth.AuthWithPlatform
import com.zalmefen.platform.auth.AuthWithPlatformImpl
import com.zalmefen.platform.auth.GoogleAuthProvider
import com.zalmefen.platform.auth.PlatformButton
import com.zalmefen.platform.auth.SocialAuthProvider
import com.zalmefen.platform.map.DefaultFragmentProvider
import com.zalmefen.platform.map.FragmentProvider
import com.zalmefen.platform.map.PlatformMapDisplayManager
import com.zalmefen.platform.map.PlatformMapDisplayManagerImpl
import com.zalmefen.platform.pushes.GetGalvenorUuid
import com.zalmefen.platform.pushes.GetPushToken
import com.zalmefen.platform.pushes.GetPushTokenImpl
import com.zalmefen.platform.pushes.PushConfig
import com.zalmefen.platform.pushes.PushConfigImpl
import com.zalmefen.platform.pushes.SendPushToken
import com.zalmefen.platform.pushes.SendPushTokenToServerImpl
import com.zalmefen.platform.recharge.GetPayWithPlatformButton
import com.zalmefen.platform.recharge.PayWithPlatform
import com.zalmefen.platform.recharge.PlatformPayLauncher
import com.zalmefen.platform.referrer.GetInstallReferrerImpl
import com.zalmefen.presentation.compose.ComposeRootDependencies
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.priceRange.interactors.PriceRangeInteractor
import com.zalmefen.sessionHandlingImpl.ClearThirdPartLibrariesImpl
import com.zalmefen.socketIo.SocketEventSource
import com.zalmefen.socketIo.SocketIoManagerImpl
import com.zalmefen.supportImpl.SupportChatManagerImpl
import com.zalmefen.taskCard.interactor.GetTaskState
import com.zalmefen.taskCard.interactor.SetTaskState
import com.zalmefen.testtools.testsettings.data.ExperimentalSettingsRepository
import com.zalmefen.testtools.testsettings.data.FeatureSettingsRepository
import com.zalmefen.testtools.testsettings.interactors.GetExperimentOption
import com.zalmefen.testtools.testsettings.interactors.GetFeatureOption
import com.zalmefen.torbeNoDomain.interactors.AddRalteTec
import com.zalmefen.torbeNoDomain.interactors.DeleteRalteTec
import com.zalmefen.torbeNoDomain.interactors.GetTorbeNo
import com.zalmefen.torbeNoDomain.interactors.LoadTorbeNo
import com.zalmefen.torbeNoDomain.interactors.ObserveTorbeNo
import com.zalmefen.workers.BackgroundWorkManagerImpl
import com.zalmefen.workers.push.SendPushTokenWorker
import com.zalmefen.workers.push.SendPushTokenWorkerFactory
import complaintsapi.ComplaintApi
import docvalidationapi.DalbeDexApi
import domain.ZvRepository
import domain.ZvRepositoryImpl
import experiments.cache.ExperimentsRepository
import featuring.FeaturingManager
import firebase.token.FcmTokenFetcher
import formatting.ClusterDetailsFormatter
import formatting.DateFormatter
import insurance.data.InsuranceApi
import intents.IntentFactory2
import javax.inject.Provider
import location.DefaultLocationUpdaterFactory
import location.LocationUpdaterFactory
import okhttp3.OkHttpClient
import profile.GetCachedCurrentProfile
import profile.GetCurrentProfile
import profile.ObserveCurrentProfile
import profile.ReloadCurrentProfile
import profile.UpdateCurrentProfileCache
import promocodeapi.PromocodeApi
import push.PushPermissionManager
import recommended.executors.dto.RecommendedExecutorsApi
import referrals.ReferralApi
import retrofit2.Retrofit
import reviews.ReviewsApi
import routing.ComposeDialogRouter
import security.crypto.CryptoConfig
import social.auth.dto.SocialAuthApi
import solutions.SolutionsApi
import supportchat.SupportChatManager
import tasks.TaskAdmissionApi
import taskstate.TaskStateRepository
import templatesapi.ApiInterface

/**
 * The one implementation of AppComponent: every dependency group and interactor set of the program,
 * built lazily from the Application and the root factories that AppInitializer creates. A member
 * whose class is not in the build yet fails when read (README, "start-app", lists them).
 */
internal class AppComponentImpl(
    private val application: Application,
    override val rootIntentFactory: IntentFactory2,
    private val rootRetainFragmentRouter: FragmentRouter,
    private val dialogRouter: FragmentNavigator,
    private val rootComposeDialogFactory: ComposeDialogRouter,
    override val rootFragmentFactory: routing.FragmentRouter,
    private val featurePreferencesHolder: PreferencesRefresher,
    private val cryptoConfig: CryptoConfig
) : AppComponent {

    /**
     * Along with errorMapper, this is one of only two members built while the constructor runs, so
     * any lazy may read it. Plain initializers run in declaration order. A new eager property that
     * read a `by lazy` member declared below it would find that delegate unset and fail with a
     * NullPointerException. Keep such reads inside lazy blocks, getters or functions.
     */
    private val appModule = AppModule2(application)

    // The site domain and the WorkManager configuration the start reads
    override val zvRepository: ZvRepository by lazy { ZvRepositoryImpl(application) }
    /**
     * Built once, because it is lazy: one Configuration holding one DelegatingWorkerFactory over
     * workerFactories and crashAnalytics. Reading it forces workerFactories, but not the factories
     * inside the map, which are built only when a Provider's get() runs.
     */
    override val workManagerConfiguration: Configuration by lazy {
        Configuration.Builder().setWorkerFactory(DelegatingWorkerFactory(workerFactories, crashAnalytics)).build()
    }
    /**
     * Keyed by worker class, with SendPushTokenWorker and TrackLocationWorker as the only two
     * entries, so any other worker class finds no ChildWorkerFactory in this map. Each value is a
     * javax.inject.Provider whose get() builds a new factory and reads the members it names at
     * that moment, creating their lazies if needed.
     */
    private val workerFactories: Map<Class<out androidx.work.CoroutineWorker>, Provider<ChildWorkerFactory>> by lazy {
        mapOf(
            SendPushTokenWorker::class.java to Provider<ChildWorkerFactory> {
                // Takes featureFlags, pushesHandler, settingsStore and osInfo. pushesHandler in
                // turn pulls in pushesStore, a DeviceTokenApi proxy and reviewRepository, so the
                // first push worker factory builds that whole chain if nothing read it before.
                SendPushTokenWorkerFactory(featureFlags, pushesHandler, settingsStore, osInfo)
            },
            TrackLocationWorker::class.java to Provider<ChildWorkerFactory> {
                // Every get() makes a new WorkersGateway, whose TrackLocation is bound to
                // executorApi, and a new PlayServicesLocationSource. ActivityLifecycleCallback is
                // passed as an object reference rather than constructed, so every factory sees the
                // same one.
                LocationWorkerFactory.newInstance(
                    featureFlags, WorkersGateway(TrackLocation(executorApi)), osInfo, PlayServicesLocationSource(application),
                    ActivityLifecycleCallback
                )
            }
        )
    }
    /**
     * One AppMetricaErrorReporter fills several roles. crashAnalytics and deliveryRepository
     * return it, and routingService, platformMapper and the worker configuration receive it, so
     * errors from all of them reach the same reporter.
     */
    private val errorReporter by lazy { AppMetricaErrorReporter() }
    /**
     * A getter rather than a second lazy: every read returns errorReporter, so the two names
     * always hold the same object.
     */
    private val crashAnalytics: CrashAnalytics get() = errorReporter

    // CoreDependencies
    override val context: Context get() = application
    /**
     * WorkManager.getInstance returns the process-wide WorkManager, so this lazy only caches the
     * lookup. cacheProvider is a separate BackgroundWorkManagerImpl made from the application.
     */
    override val workManager: WorkManager by lazy { WorkManager.getInstance(application) }
    override val cacheProvider: WorkScheduler by lazy { BackgroundWorkManagerImpl(application) }
    /**
     * osServices, platformServices and analytics each wrap only the application. osServices also
     * goes to retrofit's API service and to profileRepository, and platformServices to the
     * AppMetrica tracker inside dealRepository.
     */
    override val osServices: NetworkConnectivityChecker by lazy { NetworkConnectivityChecker(application) }
    override val platformServices: NotificationsEnabledChecker by lazy { NotificationsEnabledChecker(application) }
    override val analytics: PushPermissionManager by lazy { PushPermissionManager(application) }

    // DataStoreDependencies, NetworkDependencies, ServerDependencies
    override val gson: Gson by lazy { appModule.provideGson() }
    /**
     * gson2 returns the gson object itself, so both names share the single instance from
     * appModule.provideGson(). retrofit and deviceStateCollectorInstance receive it as well.
     */
    override val gson2: Gson get() = gson
    /**
     * Three preference stores, each made from the application. cacheFacade, the
     * TestPreferenceImpl, is also passed to dataStore, getCachedOrLoadConfig, the price range
     * interactor and the placeholders loader. appSettings goes to the socket, the session handler
     * and several task interactors. settingsStore goes to config, analytics, push and profile
     * code.
     */
    override val cacheFacade: StringSettings by lazy { TestPreferenceImpl(application) }
    override val appSettings: AppSettings by lazy { UserPreferenceImpl(application) }
    override val settingsStore: SettingsStore by lazy { AppPreferenceImpl(application) }
    /**
     * The one DataStoreImpl behind both dataLocker and repositoryDelegate, built from cacheFacade
     * and the cryptoConfig passed to the constructor. Every repository made over
     * repositoryDelegate and every interactor given dataLocker therefore work against this same
     * store.
     */
    private val dataStore: DataStoreImpl by lazy { DataStoreImpl(application, cacheFacade, cryptoConfig) }
    override val dataLocker: DataLocker get() = dataStore
    /**
     * RepositoryDelegateImpl receives StorageGsonFactory.gson, not the gson member above, so
     * settings made in appModule.provideGson() do not reach the repositories' delegate.
     */
    override val repositoryDelegate: RepositoryDelegate by lazy { RepositoryDelegateImpl(dataStore, StorageGsonFactory.gson) }
    /**
     * One CachedThreadPoolDispatcher for the graph: featureFlags, the trial cache, both worker
     * factories and composeRouter all receive this same instance.
     */
    override val osInfo: CachedThreadPoolDispatcher by lazy { CachedThreadPoolDispatcher() }
    /**
     * The socket manager gets its own new OkHttpClient here, nothing from the retrofit chain,
     * together with appSettings and the ActivityLifecycleCallback object.
     */
    override val socketClient: SocketEventSource by lazy {
        SocketIoManagerImpl(ActivityLifecycleCallback, appSettings, OkHttpClient())
    }
    /**
     * retrofit's API service and uploadImage's gateway both read this one resolver.
     */
    override val serverUrlResolver: ServerUrlResolver by lazy { appModule.serverUrlResolver() }
    override val urlSettings: DateFormatter by lazy { DateFormatter(application) }
    /**
     * Built on urlSettings, so reading localUrls first also creates the DateFormatter.
     */
    override val localUrls: ClusterDetailsFormatter by lazy { ClusterDetailsFormatter(application, urlSettings) }
    override val resourceManager: ResourceProvider by lazy { AndroidResourceProvider(application) }
    override val routingService: CategoryPinIconCache by lazy { CategoryPinIconCache(application, errorReporter) }

    // FeatureFlagDependencies, ExperimentDependencies
    private val featuringPreferences by lazy { FeaturingPreferences(application) }
    /**
     * One ExperimentsRepository over repositoryDelegate, shared by featureFlags through
     * SaveExperimentsToFileSystem and by experimentsInteractor through MapExperimentProvider.
     */
    private val experimentsRepository by lazy { ExperimentsRepository(repositoryDelegate) }
    /**
     * Its API is a service<FeaturingApiInterface>() proxy made inside this block and kept only by
     * FeaturingManagerImpl. The FeatureSettingsRepository and GetFeatureOption here are new
     * objects of their own. Because it takes experimentsInteractor, the first read of featureFlags
     * also builds the experiment provider and, through it, dealRepository.
     */
    override val featureFlags: FeaturingManager by lazy {
        FeaturingManagerImpl(
            service<FeaturingApiInterface>(),
            featuringPreferences,
            GetFeatureOption(dataLocker, FeatureSettingsRepository(repositoryDelegate)),
            dataLocker,
            SaveExperimentsToFileSystem(experimentsRepository, dataLocker),
            experimentsInteractor,
            osInfo
        )
    }
    /**
     * Reads dealRepository, which reads settingsStore, platformServices and an EventApi proxy, and
     * none of those read featureFlags. If a lazy's initializer reaches that same lazy again on one
     * thread, Kotlin's synchronized lazy re-enters the initializer and recurses until
     * StackOverflowError. New links between these members must not close such a loop.
     */
    override val experimentsInteractor: ExperimentProvider by lazy {
        // One MapExperimentProvider built from the shared experimentsRepository, a new
        // GetExperimentOption over its own ExperimentalSettingsRepository, dataLocker and
        // dealRepository.
        DelegatingExperimentProvider(
            MapExperimentProvider(
                experimentsRepository,
                GetExperimentOption(dataLocker, ExperimentalSettingsRepository(repositoryDelegate)),
                dataLocker,
                dealRepository
            )
        )
    }

    /** The app's own feature preferences, refreshed with the features' (AppNavigationRegistrar). */
    override fun webViewFactory(): IntentFactory = WebViewIntentFactory()

    /**
     * Each call returns a new listener. Its onRefresh clears featuringPreferences, the same lazy
     * instance featureFlags uses, and creates that instance first if nobody has read it yet.
     */
    override fun featurePreferences(): RefreshListener = object : RefreshListener {
        override fun onRefresh() = featuringPreferences.clear()
    }

    // PlatformDependencies
    override val mapSettings: FragmentProvider by lazy { DefaultFragmentProvider() }
    /**
     * PlatformMapDisplayManagerImpl depends on featureFlags, so reading mapProvider can start the
     * whole feature and experiment chain.
     */
    override val mapProvider: PlatformMapDisplayManager by lazy { PlatformMapDisplayManagerImpl(featureFlags) }
    override val platformMapper: LocationUpdaterFactory by lazy { DefaultLocationUpdaterFactory(application, errorReporter) }
    /**
     * platformButton and rechargeStateStore share paymentsClient, but each makes its own
     * ZenreDexSettings from the application. platformButton also reads analyticsService, the
     * payment config loader over getCachedOrLoadConfig.
     */
    override val platformButton: GetPayWithPlatformButton by lazy {
        com.zalmefen.platform.recharge.GetPayWithPlatformButtonImpl(paymentsClient, analyticsService, app.zenredex.ZenreDexSettings(application))
    }
    /**
     * platformSettings is a GetInstallReferrerImpl over the application, exposed as a
     * TokenStorage.
     */
    override val platformSettings: TokenStorage by lazy { GetInstallReferrerImpl(application) }
    override val authWithPlatform: AuthWithPlatform by lazy {
        // AuthWithGoogle and AuthWithHuawei share the socialAuthApi proxy. The signUp() called
        // here makes one SignUp that this manager keeps, separate from the SignUp objects that
        // other signUp() calls return.
        AuthWithPlatformImpl(application, AuthWithGoogle(socialAuthApi), AuthWithHuawei(socialAuthApi), signUp(), featureFlags)
    }
    override val authSession: SocialAuthProvider by lazy { GoogleAuthProvider() }
    override val authPlatformState: PlatformButton by lazy { ResourcePlatformButton(resourceManager) }
    override val rechargeRepository: RendererFactory by lazy { MarkerRendererFactory(application) }
    override val platformRechargeStore: MapFragmentFactory by lazy { app.map.cluster.MapFragmentFactoryImpl() }
    override val platformCallbacks: TrackingRestrictionProvider by lazy { UnrestrictedTrackingProvider() }
    override val rechargeStateStore: PlatformPayLauncher by lazy {
        com.zalmefen.platform.recharge.PlatformPayLauncherImpl(paymentsClient, app.zenredex.ZenreDexSettings(application))
    }
    override val rechargeHandler: PayWithPlatform by lazy {
        // DoMobilePayment is bound to moneyApi, the same proxy the money interactors further down
        // use.
        com.zalmefen.platform.recharge.PayWithPlatformImpl(resourceManager, com.zalmefen.network.interactors.money.DoMobilePayment(moneyApi))
    }
    /**
     * One Google Pay PaymentsClient, built with WalletOptions.Builder defaults, serves both
     * platformButton and rechargeStateStore.
     */
    private val paymentsClient by lazy {
        com.google.android.gms.wallet.Wallet.getPaymentsClient(application, com.google.android.gms.wallet.Wallet.WalletOptions.Builder().build())
    }
    override val pushesRegistry: PushConfig by lazy { PushConfigImpl(application) }
    override val pushesHandler: SendPushToken by lazy {
        // The token sender combines pushesStore, a DeviceTokenApi proxy made here and kept only by
        // SaveDeviceToken, a new GetGalvenorUuid, and reviewRepository. Through ratingsCache,
        // reviewRepository also pulls in the profile chain.
        SendPushTokenToServerImpl(
            application, pushesStore, SaveDeviceToken(service<DeviceTokenApi>()), GetGalvenorUuid(),
            reviewRepository
        )
    }
    /**
     * pushesStore wraps a new FcmTokenFetcher; pushesHandler, and so the push worker's factory,
     * read tokens through this one object.
     */
    override val pushesStore: GetPushToken by lazy { GetPushTokenImpl(FcmTokenFetcher()) }
    /**
     * InAppReviewManagerImpl receives dealRepository, the analytics handler built below.
     */
    override val platformCache: InAppReviewManager by lazy { InAppReviewManagerImpl(application, dealRepository) }

    // FcmDependencies, NavigationMenuDependencies: the pushes' event bus, notifications, pins, trials
    private val shortNotificationEventBus by lazy { ShortNotificationEventBusImpl() }
    /**
     * fcmRegistration and fcmSubscriptions both return the one ShortNotificationEventBusImpl, once
     * as an ApplicationEventSource and once as an ApplicationEventSender, so code given either
     * view works on the same bus.
     */
    override val fcmRegistration: ApplicationEventSource get() = shortNotificationEventBus
    override val fcmSubscriptions: ApplicationEventSender get() = shortNotificationEventBus
    override val notificationChannel: NotificationHelper by lazy {
        // The NotificationManager is looked up once and shared by the helper and its channel
        // factory. The image loader comes from ImageLoaderHolder, and rootIntentFactory is the one
        // passed to the constructor.
        val notificationManager = application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        NotificationHelperImpl(
            application, notificationManager, NotificationChannelFactory(application, notificationManager),
            NotificationFactory(application), ImageLoaderHolder.getImageLoader(), rootIntentFactory
        )
    }
    override val userSettings: MapPinIconFactory by lazy { MapPinIconFactory(application) }
    /**
     * RechargeRequestHandler is given dealRepository and appSettings, so reading it builds the
     * analytics handler if nothing has yet.
     */
    override val rechargeRequestHandler: RechargeRequestHandler by lazy { RechargeRequestHandler(dealRepository, appSettings) }
    override val takeMaxFromTrial: TrialStatisticsCache by lazy {
        // TrialRemainContainerImpl runs on osInfo and reads trial statistics through a gateway
        // over zendaLixApi, the same proxy the zendaLix interactors use.
        TrialRemainContainerImpl(osInfo, TrialStatisticsGatewayImpl(GetTrialStatistics(zendaLixApi)))
    }

    // RatingDependencies: the signed-in user's profile, cached
    private val currentProfileMapper by lazy { CurrentProfileModule.provideCurrentProfileMapper(crashAnalytics) }
    /**
     * One profile repository over repositoryDelegate is shared by ratingsApi, ratingsValidator and
     * ratingsStore. One mapper is shared by ratingsApi, ratingsCache and ratingsFormatter.
     * Writing, reading and observing the profile therefore all go through the same objects.
     */
    private val currentProfileRepository by lazy { CurrentProfileModule.provideProfileRepository(repositoryDelegate) }
    override val ratingsApi: UpdateCurrentProfileCache by lazy {
        CurrentProfileModule.provideUpdateCurrentProfileCache(dataLocker, currentProfileRepository, currentProfileMapper)
    }
    override val ratingsCache: GetCurrentProfile by lazy {
        // ratingsCache and ratingsFormatter each call getCachedProfile(), so each holds its own
        // GetCachedProfile over userProfileApi. Both also take ratingsApi, so loading the profile
        // by either path updates the cache through the same updater.
        CurrentProfileModule.provideGetCurrentProfile(ratingsValidator, getCachedProfile(), ratingsApi, settingsStore, currentProfileMapper)
    }
    /**
     * Reads the cached profile through dataLocker and the shared profile repository only; no API
     * is passed in.
     */
    override val ratingsValidator: GetCachedCurrentProfile by lazy {
        CurrentProfileModule.provideGetCachedCurrentProfile(dataLocker, currentProfileRepository)
    }
    /**
     * Observes through the same repository and dataLocker that ratingsApi writes through.
     */
    override val ratingsStore: ObserveCurrentProfile by lazy {
        CurrentProfileModule.provideObserveCurrentProfile(dataLocker, currentProfileRepository)
    }
    override val ratingsFormatter: ReloadCurrentProfile by lazy {
        CurrentProfileModule.provideReloadCurrentProfile(getCachedProfile(), ratingsApi, settingsStore, currentProfileMapper)
    }

    // ServicesDependencies: the app's config, cached
    private val configApi: ConfigApi by lazy { service<ConfigApi>() }
    /**
     * One GetCachedOrLoadConfig, built from dataLocker, a new ConfigRepository, settingsStore,
     * configApi and cacheFacade. It backs every config loader below except adfoxConfig, and also
     * EnsureConfigImpl in profileRepository, so changing it changes all of them.
     */
    private val getCachedOrLoadConfig by lazy {
        GetCachedOrLoadConfig(dataLocker, ConfigRepository(repositoryDelegate), settingsStore, configApi, cacheFacade)
    }
    override val userSession: NoConfigLoader by lazy { GetSettingsForSocialNetworksImpl(getCachedOrLoadConfig) }
    override val geoService: CategoriesControlsLoader by lazy { GetCategoriesControlsImpl(getCachedOrLoadConfig) }
    override val catalogService: ComplaintsReasonsLoader by lazy { GetComplaintReasonsImpl(getCachedOrLoadConfig) }
    /**
     * adfoxConfig talks to configApi directly rather than through getCachedOrLoadConfig, so it
     * does not go through that shared loader.
     */
    override val adfoxConfig: GetCachedOrLoadAdfoxConfig by lazy { GetCachedOrLoadAdfoxConfig(configApi) }
    override val notificationService: CitiesLoader by lazy { GetCitiesImpl(getCachedOrLoadConfig) }
    override val categoryService: CategoriesLoader by lazy { GetCategoriesImpl(getCachedOrLoadConfig) }
    override val paymentService: EscrowConfigLoader by lazy { GetEscrowConfigImpl(getCachedOrLoadConfig) }
    override val analyticsService: PaymentConfigLoader by lazy { GetPaymentConfigImpl(getCachedOrLoadConfig) }
    override val authService: AwayUriLoader by lazy { GetAwayUriImpl(getCachedOrLoadConfig) }

    // RepositoryDependencies
    override val taskRepository: TaskRepository get() = notInBuild("taskRepository", "TaskRepository (no implementation)")
    /**
     * The analytics handler is a map with a single APPMETRICA entry. Its tracker gets
     * settingsStore, platformServices and a DebugServiceAnalytic that sends through an EventApi
     * proxy made here. experimentsInteractor, platformCache, rechargeRequestHandler,
     * offerRepository and every getMapPinsAndClusters() result all receive this one instance.
     */
    override val dealRepository: EventHandler by lazy {
        AnalyticsModule.provideAnalytics(
            mapOf(
                AnalyticSystemsType.APPMETRICA to AnalyticsModule.provideAnalyticsTracker(
                    application, settingsStore,
                    DebugServiceAnalytic(settingsStore, SendEvent(service<EventApi>())),
                    platformServices
                )
            )
        )
    }
    /**
     * SupportChatManagerImpl reads its settings through executorApi and also takes ratingsCache
     * and platformCallbacks, an UnrestrictedTrackingProvider. userRepository, pushesHandler and
     * settingsRepository all share this instance.
     */
    override val reviewRepository: SupportChatManager by lazy {
        SupportChatManagerImpl(GetSupportChatSettings(executorApi), ratingsCache, platformCallbacks)
    }
    /**
     * ClearThirdPartLibrariesImpl takes cacheProvider and reviewRepository.
     */
    override val userRepository: UnitUseCase by lazy { ClearThirdPartLibrariesImpl(cacheProvider, reviewRepository) }
    override val offerRepository: AnalyticsTracker by lazy { AnalyticsTracker(dealRepository) }
    /**
     * balanceRepository, taskRemoteStore and taskLocalStore are getters over constructor
     * arguments, so they return the root objects passed in rather than anything built here.
     */
    override val balanceRepository: IntentFactory2 get() = rootIntentFactory
    /**
     * EnsureAppDataImpl builds its own CheckAppVersionIfNeeded, with its own UpdateCacheRepository
     * and AppVersionApi proxy, separate from the checkAppVersionIfNeeded member at the end; both
     * repositories sit on repositoryDelegate. Its AppInstanceIdProvider is likewise a second
     * instance beside couponRepository's.
     */
    override val profileRepository: LogoutInteractor by lazy {
        EnsureAppDataImpl(
            settingsStore, EnsureConfigImpl(getCachedOrLoadConfig), featureFlags, routingService, ratingsCache,
            resourceManager,
            CheckAppVersionIfNeeded(
                dataLocker, UpdateCacheRepository(repositoryDelegate), CheckAppVersion(service<AppVersionApi>())
            ),
            osServices, AppInstanceIdProvider(application)
        )
    }
    /**
     * AppInfoProvider.create gets a GoogleAdvertisingIdProvider and its own AppInstanceIdProvider,
     * both made from the application.
     */
    override val couponRepository: AppInfo by lazy {
        AppInfoProvider.create(application, GoogleAdvertisingIdProvider(application), AppInstanceIdProvider(application))
    }
    /**
     * UserSessionHandler gathers settingsStore, appSettings, cacheRepository, featureFlags,
     * cacheProvider, the placeholders loader, ratingsCache, deliveryRepository and
     * reviewRepository. The first read of settingsRepository therefore builds each of these that
     * nobody has built yet.
     */
    override val settingsRepository: SessionLoader by lazy {
        UserSessionHandler(
            settingsStore, appSettings, cacheRepository, featureFlags, cacheProvider, loadAndUpdateSuggestPlaceholders,
            ratingsCache, deliveryRepository, reviewRepository
        )
    }
    /**
     * ClearUserDataImpl gets settingsStore and featurePreferencesHolder, the PreferencesRefresher
     * from the constructor.
     */
    override val cacheRepository: VoidCallback by lazy { ClearUserDataImpl(settingsStore, featurePreferencesHolder) }
    /**
     * Another view of errorReporter, this time as a LocationCallback2.
     */
    override val deliveryRepository: LocationCallback2 get() = errorReporter
    override val taskRemoteStore: FragmentRouter get() = rootRetainFragmentRouter
    override val taskLocalStore: FragmentNavigator get() = dialogRouter
    override val dropMigrationCache: DropMigrationUnsupportedCache by lazy { DropMigrationUnsupportedCache(application) }
    /**
     * Wraps resourceManager; page graphs such as the camera result one read it from the app
     * component.
     */
    override val baseControllerDependencies: BaseControllerDependencies by lazy { BaseControllerDependencies(resourceManager) }
    override val composeRouter: ComposeRootDependencies by lazy {
        // ComposeRootDependencies gets osInfo, rootIntentFactory, the root Compose dialog router
        // and resourceManager.
        ComposeRootDependencies(osInfo, rootIntentFactory, rootComposeDialogFactory, resourceManager)
    }
    /**
     * On logout: the graph is built anew from the same Application and root factories, so no member
     * made for the previous user (profile and trial caches, socket, session) reaches the next one.
     */
    override val errorMapper: CacheCleaner = object : CacheCleaner {
        // A suspend function with no suspension point. It builds a complete new AppComponentImpl
        // from this instance's constructor arguments and hands it to AppContainer.install. Nothing
        // in this instance is cleared or closed: the new instance starts with every lazy unbuilt,
        // while code still holding this instance or one of its objects keeps using them.
        override suspend fun execute() {
            AppContainer.install(
                AppComponentImpl(
                    application, rootIntentFactory, rootRetainFragmentRouter, dialogRouter, rootComposeDialogFactory,
                    rootFragmentFactory, featurePreferencesHolder, cryptoConfig
                )
            )
        }
    }

    // TaskCreationDependencies, TaskStateDependencies
    override val priceRangeInteractor: PriceRangeInteractor by lazy {
        // Combines dataLocker, a price range repository over repositoryDelegate, a gateway around
        // GetPriceRangeGroups on taskApi, and cacheFacade.
        PriceRangeModule.createInteractor(
            dataLocker, PriceRangeModule.createRepository(repositoryDelegate),
            PriceRangeModule.createGateway(GetPriceRangeGroups(taskApi)), cacheFacade
        )
    }
    override val taskSuggests: SoltaZoInteractors by lazy {
        // repository and gateway are locals, so the six interactors share them with each other and
        // with nothing else. UploadCreatingTask uses only the gateway, which reads categoryService
        // and two task calls over taskApi.
        val repository = com.zalmefen.createTask.taskSuggests.data.SoltaZoRepositoryImpl(repositoryDelegate)
        val gateway = com.zalmefen.createTask.taskSuggests.data.SoltaZoGatewayImpl(
            categoryService,
            com.zalmefen.network.interactors.tasks.GetTaskSuggests(taskApi),
            com.zalmefen.network.interactors.tasks.CreateTaskWithData(taskApi)
        )
        SoltaZoInteractors(
            com.zalmefen.createTask.taskSuggests.interactors.GetCurrentSuggests(dataLocker, repository),
            com.zalmefen.createTask.taskSuggests.interactors.GetSuggestByText(dataLocker, repository),
            com.zalmefen.createTask.taskSuggests.interactors.InitSoltaZo(dataLocker, repository),
            com.zalmefen.createTask.taskSuggests.interactors.LoadSearchSoltaZo(dataLocker, repository, gateway),
            com.zalmefen.createTask.taskSuggests.interactors.UpdateSoltaZo(dataLocker, repository),
            com.zalmefen.createTask.taskSuggests.interactors.UploadCreatingTask(gateway)
        )
    }
    // The user's albums, kept by one gateway that the five album interactors share
    private val torbeNoGateway by lazy {
        // The gateway gets a GetGalleries from getGalleries() and a DeleteGallery over galleryApi,
        // so album listing and deletion go through the same galleryApi proxy as the gallery
        // interactors below.
        app.torbeno.di.TorbeNoModule.provideTorbeNoGateway(settingsStore, getGalleries(), com.zalmefen.network.interactors.galleries.DeleteGallery(galleryApi))
    }
    /**
     * Reading any of these five builds torbeNoGateway first; later reads of the others reuse it.
     */
    override val loadTorbeNo: LoadTorbeNo by lazy { app.torbeno.di.TorbeNoModule.provideLoadTorbeNo(torbeNoGateway) }
    override val ralteTecCreator: ObserveTorbeNo by lazy { app.torbeno.di.TorbeNoModule.provideSetRalteTecOrder(torbeNoGateway) }
    override val ralteTecReader: AddRalteTec by lazy { app.torbeno.di.TorbeNoModule.provideReorderTorbeNo(torbeNoGateway) }
    override val ralteTecEditor: GetTorbeNo by lazy { app.torbeno.di.TorbeNoModule.provideSaveRalteTec(torbeNoGateway) }
    override val deleteRalteTec: DeleteRalteTec by lazy { app.torbeno.di.TorbeNoModule.provideDeleteRalteTec(torbeNoGateway) }
    /**
     * The gateway's first argument is service() with T inferred from provideGateway's parameter
     * type, so it is a proxy made only for this gateway. provideAltService is handed retrofit
     * itself rather than a proxy, so reading uploadImage builds the Retrofit at once.
     * serverUrlResolver and the application complete the gateway.
     */
    override val uploadImage: UploadImage by lazy {
        imageupload.di.UploadModule.provideUploadImage(
            imageupload.di.UploadModule.provideGateway(
                service(), imageupload.di.UploadModule.provideAltService(retrofit), application, serverUrlResolver
            )
        )
    }
    /**
     * One placeholders repository is shared by the loader that loads and updates and by the cached
     * reader, so both work over the same repository object and dataLocker.
     */
    private val suggestPlaceholdersRepository by lazy { SuggestPlaceholdersModule.provideRepository(repositoryDelegate) }
    override val loadAndUpdateSuggestPlaceholders: LoadAndUpdateSuggestPlaceholders by lazy {
        // The loader's gateway wraps GetTasksPlaceholders over taskApi; settingsRepository also
        // receives this loader.
        SuggestPlaceholdersModule.provideLoadAndUpdateSuggestPlaceholders(
            dataLocker, suggestPlaceholdersRepository,
            SuggestPlaceholdersModule.provideGateway(GetTasksPlaceholders(taskApi)), cacheFacade
        )
    }
    /**
     * The cached reader additionally takes resourceManager.
     */
    override val cachedSuggestPlaceholders: GetCachedSuggestPlaceholders by lazy {
        SuggestPlaceholdersModule.provideGetCachedSuggestPlaceholders(dataLocker, suggestPlaceholdersRepository, resourceManager)
    }
    /**
     * One pending navigation repository, each time paired with dataLocker, is shared by the
     * get-and-clear, save and clear actions, so all three act on the same repository.
     */
    private val pendingNavigationActionRepository by lazy { PendingNavigationActionRepository(repositoryDelegate) }
    override val navigationCommands: GetAndClearPendingNavigationAction by lazy { GetAndClearPendingNavigationActionImpl(pendingNavigationActionRepository, dataLocker) }
    override val navigationRouter: SavePendingNavigationAction by lazy { SavePendingNavigationActionImpl(dataLocker, pendingNavigationActionRepository) }
    override val navigationLauncher: ClearPendingNavigationAction by lazy { ClearPendingNavigationActionImpl(dataLocker, pendingNavigationActionRepository) }
    /**
     * The task state reader and writer share one TaskStateRepository and dataLocker.
     */
    private val taskStateRepository by lazy { TaskStateRepository(repositoryDelegate) }
    override val taskStateReader: GetTaskState by lazy { GetTaskState(dataLocker, taskStateRepository) }
    override val taskStateWriter: SetTaskState by lazy { SetTaskState(dataLocker, taskStateRepository) }

    // The Retrofit of the app's API, at the base URL of the app's settings (the server stand-in's
    // under Robolectric)
    override val retrofit: Retrofit by lazy {
        // One session holder is made in this block and given to both provideApiService and
        // provideRetrofit, so the two share it. The error handler gets updateCheckSource and
        // updateRequiredListener, which are getters and so are created fresh here, once for each
        // Retrofit built.
        val sessionHolder = appModule.provideSessionHolder()
        appModule.provideRetrofit(
            appModule.provideApiService(
                serverUrlResolver, sessionHolder, gson, resourceManager,
                appModule.provideCoroutineErrorHandler(updateCheckSource, updateRequiredListener),
                osServices
            ),
            sessionHolder
        )
    }
    /**
     * A getter, so each read makes a new NetworkLogoutFallback. Its only read is in retrofit's
     * block, and since retrofit is lazy, it runs once per instance.
     */
    private val updateCheckSource: UpdateCheckSource
        get() = NetworkLogoutFallback(application, rootIntentFactory, ActivityLifecycleCallback)
    /**
     * Also a getter, making a new NeedUpdateNavigator on each read. Like updateCheckSource, it is
     * read only while retrofit is built and gets the application and rootIntentFactory.
     */
    private val updateRequiredListener: UpdateRequiredListener get() = NeedUpdateNavigator(application, rootIntentFactory)
    /**
     * One DeviceStateCollector, made with a new EmulatorDetector and gson, shared by uploadTask(),
     * createTask(), signUp() and deviceStateCollector().
     */
    private val deviceStateCollectorInstance: DeviceStateCollector by lazy {
        DeviceStateCollector(application, EmulatorDetector(), gson)
    }
    /**
     * Returns the shared collector, not a new one, on every call.
     */
    override fun deviceStateCollector(): DeviceStateCollector = deviceStateCollectorInstance

    // The app's API interfaces, made once from the app's Retrofit
    private val apiInterface: ApiInterface by lazy { service<ApiInterface>() }
    /**
     * Each of these is a service() proxy made on first read and then kept. Retrofit's create runs
     * only on the proxy's first method call, so an interface that is never called never asks
     * retrofit for a binding. The FeaturingApiInterface, DeviceTokenApi and EventApi calls, and
     * the two AppVersionApi calls, make proxies that are not kept here; configApi keeps its own.
     */
    private val apiService: ApiService by lazy { service<ApiService>() }
    private val autoApi: AutoApi by lazy { service<AutoApi>() }
    private val billingService: BillingService by lazy { service<BillingService>() }
    private val cardsApi: CardsApi by lazy { service<CardsApi>() }
    private val categoryApi: CategoryApi by lazy { service<CategoryApi>() }
    private val certificatesApi: CertificatesApi by lazy { service<CertificatesApi>() }
    private val chatApi: ChatApi by lazy { service<ChatApi>() }
    private val complaintApi: ComplaintApi by lazy { service<ComplaintApi>() }
    private val countryApi: CountryApi by lazy { service<CountryApi>() }
    private val dalbeDexApi: DalbeDexApi by lazy { service<DalbeDexApi>() }
    private val executorApi: ExecutorApi by lazy { service<ExecutorApi>() }
    private val formsApi: FormsApi by lazy { service<FormsApi>() }
    private val galleryApi: GalleryApi by lazy { service<GalleryApi>() }
    private val geoApi: GeoApi by lazy { service<GeoApi>() }
    private val insuranceApi: InsuranceApi by lazy { service<InsuranceApi>() }
    private val moneyApi: MoneyApi by lazy { service<MoneyApi>() }
    private val phoneVerificationApi: PhoneVerificationApi by lazy { service<PhoneVerificationApi>() }
    private val promocodeApi: PromocodeApi by lazy { service<PromocodeApi>() }
    private val recommendedExecutorsApi: RecommendedExecutorsApi by lazy { service<RecommendedExecutorsApi>() }
    private val referralApi: ReferralApi by lazy { service<ReferralApi>() }
    private val reviewsApi: ReviewsApi by lazy { service<ReviewsApi>() }
    private val socialAuthApi: SocialAuthApi by lazy { service<SocialAuthApi>() }
    private val solutionsApi: SolutionsApi by lazy { service<SolutionsApi>() }
    private val taskAdmissionApi: TaskAdmissionApi by lazy { service<TaskAdmissionApi>() }
    private val taskApi: TaskApi by lazy { service<TaskApi>() }
    private val tasksApi: TasksApi by lazy { service<TasksApi>() }
    private val userApi: UserApi by lazy { service<UserApi>() }
    private val userProfileApi: UserProfileApi by lazy { service<UserProfileApi>() }
    private val userVerificationApi: UserVerificationApi by lazy { service<UserVerificationApi>() }
    private val zendaLixApi: ZendaLixApi by lazy { service<ZendaLixApi>() }

    /**
     * Every call makes a new interactor, while the API proxy it wraps is the single lazy member
     * above, so two calls give two objects over one API.
     */
    override fun getAutoInfo(): GetAutoInfo = GetAutoInfo(autoApi)
    override fun getAutoModels(): GetAutoModels = GetAutoModels(autoApi)
    override fun getAutoMakers(): GetAutoMakers = GetAutoMakers(autoApi)
    override fun getAgreeCalreRenCategories(): GetAgreeCalreRenCategories = GetAgreeCalreRenCategories(categoryApi)
    /**
     * All chat interactors share chatApi, though each call still makes a new interactor.
     */
    override fun getChats(): GetChats = GetChats(chatApi)
    override fun readChatMessage(): ReadChatMessage = ReadChatMessage(chatApi)
    override fun getNewMessagesNumber(): GetNewMessagesNumber = GetNewMessagesNumber(chatApi)
    override fun newChatMessage(): NewChatMessage = NewChatMessage(chatApi)
    override fun getChatMessages(): GetChatMessages = GetChatMessages(chatApi)
    override fun getNewNotificationsNumber(): GetNewNotificationsNumber = GetNewNotificationsNumber(chatApi)
    override fun readChatInformationMessage(): ReadChatInformationMessage = ReadChatInformationMessage(chatApi)
    override fun removeChat(): RemoveChat = RemoveChat(chatApi)
    /**
     * Also takes context, which is the application.
     */
    override fun uploadImageToChat(): UploadImageToChat = UploadImageToChat(chatApi, context)
    override fun getCountryList(): GetCountryList = GetCountryList(countryApi)
    override fun createComplaint(): CreateComplaint = CreateComplaint(complaintApi)
    override fun deleteExecutorCard(): DeleteExecutorCard = DeleteExecutorCard(cardsApi)
    override fun getFormInfoForConfig(): GetFormInfoForConfig = GetFormInfoForConfig(cardsApi)
    override fun getCards(): GetCards = GetCards(cardsApi)
    override fun getDalbeDexParamsForSdk(): GetDalbeDexParamsForSdk = GetDalbeDexParamsForSdk(dalbeDexApi)
    override fun registerDalbeDex(): RegisterDalbeDex = RegisterDalbeDex(dalbeDexApi)
    override fun getCertificates(): GetCertificates = GetCertificates(certificatesApi)
    override fun startTask(): StartTask = StartTask(formsApi)
    override fun sendCloseTaskReason(): SendCloseTaskReason = SendCloseTaskReason(taskApi)
    override fun putStep(): PutStep = PutStep(formsApi)
    override fun createTaskFromDraft(): CreateTaskFromDraft = CreateTaskFromDraft(formsApi)
    override fun getLanriTro(): GetLanriTro = GetLanriTro(formsApi)
    override fun putEditStep(): PutEditStep = PutEditStep(formsApi)
    override fun createEditStep(): CreateEditStep = CreateEditStep(formsApi)
    override fun saveGallery(): SaveGallery = SaveGallery(galleryApi)
    override fun deleteDraveRex(): DeleteDraveRex = DeleteDraveRex(galleryApi)
    override fun getContents(): GetContents = GetContents(galleryApi)
    override fun uploadDraveRex(): UploadDraveRex = UploadDraveRex(galleryApi)
    override fun getGalleries(): GetGalleries = GetGalleries(galleryApi)
    override fun getAddressSearch(): GetAddressSearch = GetAddressSearch(geoApi)
    override fun getRecentAddresses(): GetRecentAddresses = GetRecentAddresses(geoApi)
    override fun getAddressSuggest(): GetAddressSuggest = GetAddressSuggest(geoApi)
    override fun getAddressesByPoint(): GetAddressesByPoint = GetAddressesByPoint(geoApi)
    override fun getPoliciesList(): GetPoliciesList = GetPoliciesList(insuranceApi)
    override fun getConfiguration(): GetConfiguration = GetConfiguration(insuranceApi)
    override fun payWithNewCard(): PayWithNewCard = PayWithNewCard(moneyApi)
    override fun getPaymentMethods(): GetPaymentMethods = GetPaymentMethods(moneyApi)
    override fun payWithBoundCard(): PayWithBoundCard = PayWithBoundCard(moneyApi)
    override fun getOrderStatus(): GetOrderStatus = GetOrderStatus(moneyApi)
    override fun createPaymentOrder(): CreatePaymentOrder = CreatePaymentOrder(moneyApi)
    override fun deleteCard(): DeleteCard = DeleteCard(moneyApi)
    override fun getTransactions(): GetTransactions = GetTransactions(moneyApi)
    override fun getCardList(): GetCardList = GetCardList(moneyApi)
    /**
     * The three notification interactors go through apiService, the ApiService proxy.
     */
    override fun getNotificationsList(): GetNotificationsList = GetNotificationsList(apiService)
    override fun markAllNotificationsAsVisited(): MarkAllNotificationsAsVisited = MarkAllNotificationsAsVisited(apiService)
    override fun markSingleNotificationAsVisited(): MarkSingleNotificationAsVisited = MarkSingleNotificationAsVisited(apiService)
    override fun verifyPhoneByCode(): VerifyPhoneByCode = VerifyPhoneByCode(phoneVerificationApi)
    override fun sendVerificationCode(): SendVerificationCode = SendVerificationCode(phoneVerificationApi)
    override fun attachPromocode(): AttachPromocode = AttachPromocode(promocodeApi)
    override fun sendJobOffer(): SendJobOffer = SendJobOffer(recommendedExecutorsApi)
    override fun getOfferedRecommendedExecutors(): GetOfferedRecommendedExecutors = GetOfferedRecommendedExecutors(recommendedExecutorsApi)
    override fun getRecommendedExecutors(): GetRecommendedExecutors = GetRecommendedExecutors(recommendedExecutorsApi)
    override fun createReferrer(): CreateReferrer = CreateReferrer(referralApi)
    override fun createReferral(): CreateReferral = CreateReferral(referralApi)
    override fun getRandomReview(): GetRandomReview = GetRandomReview(reviewsApi)
    override fun getUserReviews(): GetUserReviews = GetUserReviews(reviewsApi)
    override fun getUserReviewsSummary(): GetUserReviewsSummary = GetUserReviewsSummary(reviewsApi)
    override fun changeReviewVisibility(): ChangeReviewVisibility = ChangeReviewVisibility(reviewsApi)
    override fun getMotivationSettings(): GetMotivationSettings = GetMotivationSettings(executorApi)
    override fun deleteContent(): DeleteContent = DeleteContent(executorApi)
    override fun getAllBadges(): GetAllBadges = GetAllBadges(executorApi)
    override fun findCities(): FindCities = FindCities(executorApi)
    override fun authWithFb(): AuthWithFb = AuthWithFb(socialAuthApi)
    override fun authWithTinkoff(): AuthWithTinkoff = AuthWithTinkoff(socialAuthApi)
    override fun authWithMailRu(): AuthWithMailRu = AuthWithMailRu(socialAuthApi)
    override fun authWithOk(): AuthWithOk = AuthWithOk(socialAuthApi)
    override fun authWithVk(): AuthWithVk = AuthWithVk(socialAuthApi)
    override fun approveByExecutor(): ApproveByExecutor = ApproveByExecutor(solutionsApi)
    override fun notifyExecutorChatWasOpened(): NotifyExecutorChatWasOpened = NotifyExecutorChatWasOpened(solutionsApi)
    override fun declineByExecutor(): DeclineByExecutor = DeclineByExecutor(solutionsApi)
    override fun deleteExecutorOffer(): DeleteExecutorOffer = DeleteExecutorOffer(solutionsApi)
    override fun notifyExecutorPhoneWasOpened(): NotifyExecutorPhoneWasOpened = NotifyExecutorPhoneWasOpened(solutionsApi)
    override fun validateOffer(): ValidateOffer = ValidateOffer(solutionsApi)
    override fun declineExecution(): DeclineExecution = DeclineExecution(solutionsApi)
    override fun approveExecution(): ApproveExecution = ApproveExecution(solutionsApi)
    override fun draneZa(): DraneZa = DraneZa(solutionsApi)
    override fun draneZaAndFinish(): DraneZaAndFinish = DraneZaAndFinish(solutionsApi)
    override fun saveOffer(): SaveOffer = SaveOffer(solutionsApi)
    override fun requestExecutorContacts(): RequestExecutorContacts = RequestExecutorContacts(solutionsApi)
    /**
     * acceptContacts, remindPassword and signUp also receive resourceManager.
     */
    override fun acceptContacts(): AcceptContacts = AcceptContacts(solutionsApi, resourceManager)
    override fun getMapTasks(): GetMapTasks = GetMapTasks(taskApi)
    override fun uploadTask(): UploadTask = UploadTask(taskApi, deviceStateCollectorInstance)
    override fun getTask(): GetTask = GetTask(taskApi)
    override fun getOfferedTasksInfo(): GetOfferedTasksInfo = GetOfferedTasksInfo(taskApi)
    /**
     * getTasksCanBeOffered, canOfferTaskOrDraneZa, getTasksByExecutorId and logoutFromAll also
     * take appSettings.
     */
    override fun getTasksCanBeOffered(): GetTasksCanBeOffered = GetTasksCanBeOffered(taskApi, appSettings)
    override fun getTasks(): GetTasks = GetTasks(taskApi)
    override fun canOfferTaskOrDraneZa(): CanOfferTaskOrDraneZa = CanOfferTaskOrDraneZa(taskApi, appSettings)
    override fun resumePauseOffers(): ResumePauseOffers = ResumePauseOffers(taskApi)
    override fun getSimilarTasks(): GetSimilarTasks = GetSimilarTasks(taskApi)
    override fun getEscrowTerms(): GetEscrowTerms = GetEscrowTerms(taskApi)
    override fun getAvailablePaymentMethodsForTask(): GetAvailablePaymentMethodsForTask = GetAvailablePaymentMethodsForTask(taskApi)
    override fun getTaskUndoneReasons(): GetTaskUndoneReasons = GetTaskUndoneReasons(taskApi)
    /**
     * Also receives dealRepository, the analytics handler.
     */
    override fun getMapPinsAndClusters(): GetMapPinsAndClusters = GetMapPinsAndClusters(taskApi, dealRepository)
    override fun remindForExecutor(): RemindForExecutor = RemindForExecutor(taskApi)
    override fun raiseInSearch(): RaiseInSearch = RaiseInSearch(taskApi)
    override fun hideAllJobOffers(): HideAllJobOffers = HideAllJobOffers(taskApi)
    override fun hideJobOffer(): HideJobOffer = HideJobOffer(taskApi)
    override fun getUserTasks(): GetUserTasks = GetUserTasks(taskApi)
    override fun createTask(): CreateTask = CreateTask(taskApi, deviceStateCollectorInstance)
    override fun getUserDrafts(): GetUserDrafts = GetUserDrafts(taskApi)
    override fun cancelTask(): CancelTask = CancelTask(taskApi)
    override fun visitOffers(): VisitOffers = VisitOffers(taskApi)
    override fun getCategories(): GetCategories = GetCategories(taskApi)
    override fun getTasksStatistic(): GetTasksStatistic = GetTasksStatistic(taskApi)
    /**
     * The only interactor here built on two APIs, tasksApi and taskApi.
     */
    override fun getTasksByExecutorId(): GetTasksByExecutorId = GetTasksByExecutorId(tasksApi, taskApi, appSettings)
    override fun getDeleteProfileUrl(): GetDeleteProfileUrl = GetDeleteProfileUrl(billingService)
    override fun getTaskAdmission(): GetTaskAdmission = GetTaskAdmission(taskAdmissionApi)
    override fun getMetroSubscriptions(): GetMetroSubscriptions = GetMetroSubscriptions(userApi)
    /**
     * Returns a RegisterPushToken over userApi and settingsStore.
     */
    override fun getSubscriptionsAccess(): RegisterPushToken = RegisterPushToken(userApi, settingsStore)
    override fun saveCitizenship(): SaveCitizenship = SaveCitizenship(userApi)
    override fun checkSelfEmployedState(): CheckSelfEmployedState = CheckSelfEmployedState(userApi)
    override fun saveOgrn(): SaveOgrn = SaveOgrn(userApi)
    /**
     * Each call makes a new SignUp; authWithPlatform keeps the one it got when it was first read.
     */
    override fun signUp(): SignUp = SignUp(userApi, resourceManager, deviceStateCollectorInstance)
    override fun saveIxtaRo(): SaveIxtaRo = SaveIxtaRo(userApi)
    override fun postMetroSubscriptions(): PostMetroSubscriptions = PostMetroSubscriptions(userApi)
    override fun postDistrictSubscriptions(): PostDistrictSubscriptions = PostDistrictSubscriptions(userApi)
    override fun getDistrictSubscription(): GetDistrictSubscription = GetDistrictSubscription(userApi)
    override fun changePassword(): ChangePassword = ChangePassword(userApi)
    override fun isUserSubscribedForDailySoldeFen(): IsUserSubscribedForDailySoldeFen = IsUserSubscribedForDailySoldeFen(userApi)
    override fun remindPassword(): RemindPassword = RemindPassword(userApi, resourceManager)
    override fun isSubscribedToNewsAndAds(): IsSubscribedToNewsAndAds = IsSubscribedToNewsAndAds(userApi)
    override fun saveSettings(): SaveSettings = SaveSettings(userApi)
    override fun setSubscribedForDailySoldeFen(): SetSubscribedForDailySoldeFen = SetSubscribedForDailySoldeFen(userApi)
    override fun saveNotificationType(): SaveNotificationType = SaveNotificationType(userApi)
    override fun sendActivationEmail(): SendActivationEmail = SendActivationEmail(userApi)
    override fun getCachedProfile(): GetCachedProfile = GetCachedProfile(userProfileApi)
    override fun saveSubcategoriesSubscription(): SaveSubcategoriesSubscription = SaveSubcategoriesSubscription(userApi)
    override fun setSubscribedToNewsAndAds(): SetSubscribedToNewsAndAds = SetSubscribedToNewsAndAds(userApi)
    override fun logoutFromAll(): LogoutFromAll = LogoutFromAll(userApi, appSettings)
    override fun getLastActivity(): GetLastActivity = GetLastActivity(userApi)
    override fun uploadAvatar(): UploadAvatar = UploadAvatar(userApi)
    override fun savePersonalContacts(): SavePersonalContacts = SavePersonalContacts(userVerificationApi)
    override fun restoreVerification(): RestoreVerification = RestoreVerification(userVerificationApi)
    override fun savePersonalInfoSimplified(): SavePersonalInfoSimplified = SavePersonalInfoSimplified(userVerificationApi)
    override fun saveSubcategories(): SaveSubcategories = SaveSubcategories(userVerificationApi)
    override fun saveWorkExperience(): SaveWorkExperience = SaveWorkExperience(userVerificationApi)
    override fun declineVerification(): DeclineVerification = DeclineVerification(userVerificationApi)
    override fun getRestoreVerificationInfo(): GetRestoreVerificationInfo = GetRestoreVerificationInfo(userVerificationApi)
    override fun getPersonalInfo(): GetPersonalInfo = GetPersonalInfo(userVerificationApi)
    /**
     * The four template interactors share apiInterface, the templatesapi ApiInterface proxy.
     */
    override fun getAllTemplates(): GetAllTemplates = GetAllTemplates(apiInterface)
    override fun createTemplate(): CreateTemplate = CreateTemplate(apiInterface)
    override fun updateTemplate(): UpdateTemplate = UpdateTemplate(apiInterface)
    override fun removeTemplate(): RemoveTemplate = RemoveTemplate(apiInterface)
    /**
     * zendaLixApi also backs takeMaxFromTrial's statistics gateway, so these interactors and the
     * trial cache use one proxy.
     */
    override fun existingCardVerification(): ExistingCardVerification = ExistingCardVerification(zendaLixApi)
    override fun getAvailablePackageTypes(): GetAvailablePackageTypes = GetAvailablePackageTypes(zendaLixApi)
    override fun getOfferPacksForTaskPriceList(): GetOfferPacksForTaskPriceList = GetOfferPacksForTaskPriceList(zendaLixApi)
    override fun getPackages(): GetPackages = GetPackages(zendaLixApi)
    override fun newCardVerification(): NewCardVerification = NewCardVerification(zendaLixApi)
    override fun createOfferPack(): CreateOfferPack = CreateOfferPack(zendaLixApi)
    override fun getUserDiscounts(): GetUserDiscounts = GetUserDiscounts(zendaLixApi)
    override fun activateTrial(): ActivateTrial = ActivateTrial(zendaLixApi)
    override fun zendaLixRepeatOptionOff(): ZendaLixRepeatOptionOff = ZendaLixRepeatOptionOff(zendaLixApi)

    /**
     * The app's API interface T over the app's Retrofit, made on its first call: the Retrofit (and
     * with it the server's URL, from the base-URL setting) is read only when a request is made.
     */
    private inline fun <reified T : Any> service(): T {
        // A local lazy per service() call, captured by the handler below. The first method call on
        // this proxy runs retrofit.create, which also builds retrofit if nobody has read it yet,
        // and later calls reuse that binding.
        val api by lazy { retrofit.create(T::class.java) }
        // The proxy implements only T and loads through T's class loader; the reified T makes
        // T::class.java available because the function is inline. For example, the first call to
        // categoryApi.getAgreeCalreRenCategories() reaches the handler with that Method and null
        // args. It creates the CategoryApi binding and forwards the call.
        return Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            try {
                // Java's Proxy passes null args for a method without parameters; the empty array
                // keeps the spread call valid.
                method.invoke(api, *(args ?: emptyArray()))
            } catch (e: InvocationTargetException) {
                // Method.invoke wraps whatever the binding throws in an InvocationTargetException.
                // Rethrowing targetException lets callers see the original, such as Retrofit's
                // IllegalArgumentException for a method it can't parse. A checked exception the
                // interface method does not declare is wrapped again by the proxy in an
                // UndeclaredThrowableException.
                throw e.targetException
            }
        } as T
    }

    /**
     * Never returns: it throws an IllegalStateException whose message is made from member and cls,
     * and its unconstrained T lets the call take any property's type. taskRepository calls it from
     * a plain getter, so every read throws, and so does any member that reads taskRepository.
     */
    private fun <T> notInBuild(member: String, cls: String): T =
        throw IllegalStateException("$member: $cls is not in the build")

    // task-card-features
    override fun navigationMenuIntentFactory() =
        com.zalmefen.navigationMenuImpl.android.NavigationMenuActivity
    // small-features
    override val checkAppVersionIfNeeded: CheckAppVersionIfNeeded by lazy {
        // Holds a CheckAppVersionIfNeeded of its own, with a new UpdateCacheRepository and an
        // AppVersionApi proxy separate from the ones inside profileRepository. The two share only
        // dataLocker and repositoryDelegate.
        CheckAppVersionIfNeeded(dataLocker, UpdateCacheRepository(repositoryDelegate), CheckAppVersion(service<AppVersionApi>()))
    }
}
