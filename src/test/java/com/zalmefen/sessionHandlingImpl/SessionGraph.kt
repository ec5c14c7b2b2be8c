/*
 * Builds, for tests, the object graph behind a user's session: the preferences, data store,
 * repositories and interactors, joined into settingsRepository (a UserSessionHandler) and
 * profileRepository (an EnsureAppDataImpl). ApiStack supplies the context and each stack.api()
 * call the interactors use, so all network traffic goes to its server. One DataStoreImpl serves as
 * dataStore, as dataLocker and beneath repositoryDelegate, so every interactor shares its stored
 * data and its lock. The two session objects are lazy and are built on first access, after any
 * startWorkManager call made before that access. releaseWorkManager undoes the WorkManager
 * replacement, and goOffline strips the network's capabilities.
 */
package com.zalmefen.sessionHandlingImpl

import android.net.ConnectivityManager
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import app.advertising.UnrestrictedTrackingProvider
import app.imageLoading.CategoryPinIconCache
import app.res.AppInstanceIdProvider
import app.resources.AndroidResourceProvider
import app.resources.ResourceProvider
import profile.GetCurrentProfile
import app.workers.scheduling.WorkManagerScheduler
import com.google.gson.Gson
import com.zalmefen.analyticsImpl.AppMetricaErrorReporter
import com.zalmefen.analyticsImpl.AnalyticSystemsDispatcher
import com.zalmefen.config.interactors.impl.EnsureConfigImpl
import com.zalmefen.config.interactors.impl.GetCachedOrLoadConfig
import com.zalmefen.currentProfileImpl.interactors.GetCachedCurrentProfileImpl
import com.zalmefen.currentProfileImpl.interactors.GetCurrentProfileImpl
import com.zalmefen.currentProfileImpl.interactors.UpdateCurrentProfileCacheImpl
import com.zalmefen.data.preferences.impl.AppPreferenceImpl
import com.zalmefen.data.preferences.impl.TestPreferenceImpl
import com.zalmefen.data.preferences.impl.UserPreferenceImpl
import com.zalmefen.data.repositories.DataStoreImpl
import com.zalmefen.data.repositories.RepositoryDelegateImpl
import com.zalmefen.experiments.interactors.MapExperimentProvider
import com.zalmefen.featuring.data.FeaturingManagerImpl
import com.zalmefen.featuring.data.FeaturingPreferences
import com.zalmefen.featuring.interactor.SaveExperimentsToFileSystem
import com.zalmefen.needupdate.interactors.CheckAppVersionIfNeeded
import com.zalmefen.network.interactors.ApiStack
import com.zalmefen.network.interactors.appversion.CheckAppVersion
import com.zalmefen.network.interactors.service.GetSupportChatSettings
import com.zalmefen.network.interactors.tasks.GetTasksPlaceholders
import com.zalmefen.network.interactors.users.GetCachedProfile
import com.zalmefen.os.CachedThreadPoolDispatcher
import com.zalmefen.os.NetworkConnectivityChecker
import com.zalmefen.supportImpl.SupportChatManagerImpl
import com.zalmefen.testtools.testsettings.data.ExperimentalSettingsRepository
import com.zalmefen.testtools.testsettings.data.FeatureSettingsRepository
import com.zalmefen.testtools.testsettings.interactors.GetExperimentOption
import com.zalmefen.testtools.testsettings.interactors.GetFeatureOption
import app.config2.ConfigRepository
import cache.update.UpdateCacheRepository
import elviFen.SuggestPlaceholdersModule
import experiments.cache.ExperimentsRepository
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import preferences.store.PreferencesStore
import profilemapper.CurrentProfileMapper
import profilerepository.CurrentProfileRepository
import security.crypto.CryptoConfig
import java.util.concurrent.Executors

/**
 * The session classes joined as the root graph joins them (AppComponentImpl's settingsRepository,
 * profileRepository, cacheRepository and the members they take), on the app's Retrofit against
 * the server stand-in.
 */
class SessionGraph {
    /**
     * The single ApiStack whose context and API every member below is built from.
     */
    val stack = ApiStack()
    /**
     * The context every preference, store and system service here is created with.
     */
    val context = stack.context

    /**
     * settingsStore is passed to profile loading, config loading, ClearUserDataImpl and both
     * session objects, so they all read and write the same preferences.
     */
    val settingsStore = AppPreferenceImpl(context)
    val appSettings = UserPreferenceImpl(context)
    val cacheFacade = TestPreferenceImpl(context)
    /**
     * Private, but the same instance is exposed as dataLocker and wrapped by repositoryDelegate.
     */
    private val dataStore = DataStoreImpl(context, cacheFacade, CryptoConfig(null))
    /**
     * Same object as dataStore: each interactor given dataLocker locks and reads the store that
     * repositoryDelegate writes.
     */
    val dataLocker = dataStore
    /**
     * Every repository below, whether feature settings, experiments, profile, config or update
     * cache, is built over this one delegate and a single Gson.
     */
    val repositoryDelegate = RepositoryDelegateImpl(dataStore, Gson())
    val resourceManager: ResourceProvider = AndroidResourceProvider(context)
    /**
     * One error reporter, shared by the profile mapper, the pin icon cache and the session
     * handler.
     */
    val crashAnalytics = AppMetricaErrorReporter()

    /** The holder of every feature's preferences; the app's own settings are registered last. */
    val featurePreferencesHolder = PreferencesStore().apply { setPreferences(listOf(appSettings)) }

    /**
     * Preferences read by featureFlags.
     */
    val featuringPreferences = FeaturingPreferences(context)
    /**
     * Passed to both session objects, so featuring loaded by either one is what isFeaturingReady
     * reports afterwards; it fetches through its own stack.api() call and gets two separate
     * ExperimentsRepository instances over the same delegate.
     */
    val featureFlags = FeaturingManagerImpl(
        stack.api(),
        featuringPreferences,
        GetFeatureOption(dataLocker, FeatureSettingsRepository(repositoryDelegate)),
        dataLocker,
        SaveExperimentsToFileSystem(ExperimentsRepository(repositoryDelegate), dataLocker),
        MapExperimentProvider(
            ExperimentsRepository(repositoryDelegate),
            GetExperimentOption(dataLocker, ExperimentalSettingsRepository(repositoryDelegate)),
            dataLocker,
            AnalyticSystemsDispatcher(emptyMap())
        ),
        CachedThreadPoolDispatcher()
    )

    /**
     * Shared by the cached read and the cache update below, so what UpdateCurrentProfileCacheImpl
     * writes is what GetCachedCurrentProfileImpl reads back.
     */
    private val currentProfileRepository = CurrentProfileRepository(repositoryDelegate)
    private val currentProfileMapper = CurrentProfileMapper(crashAnalytics)
    /**
     * Combines a cached read, a server fetch and a cache update over the same repository and
     * mapper; both session objects and the support chat manager get this instance.
     */
    val getCurrentProfile: GetCurrentProfile = GetCurrentProfileImpl(
        GetCachedCurrentProfileImpl(dataLocker, currentProfileRepository),
        GetCachedProfile(stack.api()),
        UpdateCurrentProfileCacheImpl(currentProfileMapper, dataLocker, currentProfileRepository),
        settingsStore,
        currentProfileMapper
    )

    /**
     * The holder it receives has appSettings registered, so anything it does through the holder
     * reaches the user's settings too.
     */
    val cacheRepository = ClearUserDataImpl(settingsStore, featurePreferencesHolder)

    /**
     * Kotlin's default lazy is synchronized, so a single UserSessionHandler is built however many
     * threads access it first; its WorkManagerScheduler is created at that moment.
     */
    val settingsRepository by lazy {
        UserSessionHandler(
            settingsStore,
            appSettings,
            cacheRepository,
            featureFlags,
            WorkManagerScheduler(context),
            SuggestPlaceholdersModule.provideLoadAndUpdateSuggestPlaceholders(
                dataLocker,
                SuggestPlaceholdersModule.provideRepository(repositoryDelegate),
                SuggestPlaceholdersModule.provideGateway(GetTasksPlaceholders(stack.api())),
                cacheFacade
            ),
            getCurrentProfile,
            crashAnalytics,
            SupportChatManagerImpl(GetSupportChatSettings(stack.api()), getCurrentProfile, UnrestrictedTrackingProvider())
        )
    }

    /**
     * NetworkConnectivityChecker reads the same ConnectivityManager that goOffline changes, so
     * goOffline must run before the call under test.
     */
    val profileRepository by lazy {
        EnsureAppDataImpl(
            settingsStore,
            EnsureConfigImpl(
                GetCachedOrLoadConfig(dataStore, ConfigRepository(repositoryDelegate), settingsStore, stack.api(), cacheFacade)
            ),
            featureFlags,
            CategoryPinIconCache(context, crashAnalytics),
            getCurrentProfile,
            resourceManager,
            CheckAppVersionIfNeeded(dataLocker, UpdateCacheRepository(repositoryDelegate), CheckAppVersion(stack.api())),
            NetworkConnectivityChecker(context),
            AppInstanceIdProvider(context)
        )
    }

    /** WorkManager as the app configures it, running its work on a background thread. */
    fun startWorkManager(): WorkManager {
        // The Application (App) already initialized WorkManager with the app's graph: once its start-up
        // pass (queued first on its task executor) is done, so it schedules no work of this test, replace it.
        WorkManager.getInstance(context).getWorkInfosByTag("app-start").get()
        // Drops any delegate that was set, so getInstance goes back to the default instance.
        WorkManagerImpl.setDelegate(null)
        // Clears the static default instance by reflection; WorkManager.initialize refuses to run
        // a second time while one exists.
        WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
        // A single-thread executor runs this test's work one job at a time, off the main looper.
        WorkManager.initialize(context, Configuration.Builder().setExecutor(Executors.newSingleThreadExecutor()).build())
        // The instance just initialized, with the configuration above.
        return WorkManager.getInstance(context)
    }

    /**
     * Run after each test, so no WorkManager configured by this graph outlives it.
     */
    fun releaseWorkManager() {
        WorkManagerImpl.setDelegate(null)
        WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
    }

    /** The device loses its network: no transport is left on the active one. */
    fun goOffline() {
        // Robolectric's shadow of this service lets the test set what the active network reports.
        val connectivityManager = context.getSystemService(ConnectivityManager::class.java)
        // The active network stays, but a fresh ShadowNetworkCapabilities instance carries no
        // transport, so the network counts as having no connection.
        shadowOf(connectivityManager).setNetworkCapabilities(connectivityManager.activeNetwork, ShadowNetworkCapabilities.newInstance())
    }
}
