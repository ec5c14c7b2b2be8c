/*
 * Runs the app's start-up sequence once and blocks the calling thread until it is finished. It
 * first builds the navigation factories and an optional streaming-encryption primitive, then hands
 * them to AppContainer.setup. Ordered synchronous steps that read AppComponent.get() follow: the
 * push registry, analytics, activity callbacks, domain selection, feature-flag binding and the
 * Galvenor SDK. Independent tasks then run at the same time on Dispatchers.IO: cache migration,
 * navigation registration, time zone, WorkManager, emoji fonts, temp-file cleanup and the flag
 * reset. Support chat is wired only after all of those tasks have finished.
 */
package com.zalmefen.initializer

import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.work.WorkManager
import app.container.AppContainer
import app.container.setup
import app.di2.AppComponent
import app.timezone.TimeZoneInitializer
import appnavigation.AppNavigationInstaller
import cloud.galvenor.mobile_sdk.Galvenor
import cloud.galvenor.mobile_sdk.GalvenorConfiguration
import cloud.galvenor.mobile_sdk.pushes.GalvenorPushService
import com.google.crypto.tink.CleartextKeysetHandle
import com.google.crypto.tink.JsonKeysetReader
import com.google.crypto.tink.KeysetHandle
import com.sebbia.youdo.R
import com.zalmefen.base.navigation.LocationFragmentFactory
import com.zalmefen.base.navigation.RootComposeDialogFactoryImpl
import com.zalmefen.base.navigation.RootDialogRouter
import com.zalmefen.base.navigation.RootFragmentFactoryImpl
import com.zalmefen.base.navigation.RootIntentFactoryImpl
import com.zalmefen.base.navigation.RootRetainFragmentRouter
import com.zalmefen.data.repositories.DropMigrationUnsupportedCache
import com.zalmefen.os.ActivityLifecycleCallback
import com.zalmefen.supportChat.SupportChatRequest
import com.google.crypto.tink.StreamingAead
import com.google.crypto.tink.JsonKeysetWriter
import com.google.crypto.tink.KeyTemplates
import com.google.crypto.tink.streamingaead.StreamingAeadConfig
import domain.DomainProvider
import androidx.emoji2.text.EmojiCompat
import androidx.emoji2.text.FontRequestEmojiCompatConfig
import flags.FeatureFlags
import androidx.core.provider.FontRequest
import io.appmetrica.analytics.AppMetrica
import io.appmetrica.analytics.AppMetricaConfig
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.runBlocking
import preferences.store.PreferencesStore
import remoteconfig.FeatureFlagsBinder
import security.crypto.CryptoConfig
import tempcamera.TempCameraFiles
import java.io.File
import java.io.IOException
import java.security.GeneralSecurityException

object AppInitializer {
    fun init(application: Application) {
        // runBlocking keeps init from returning until every step, including the IO jobs, has
        // completed. A failure in any async job cancels the other jobs and is rethrown from here.
        runBlocking {
            val jobs = ArrayList<Deferred<*>>()

            // The same factory instances go to AppContainer.setup and later to
            // AppNavigationInstaller as registrars, so anything the installer registers ends up in
            // the objects the container already holds.
            val factories = createFactories()
            // This is null when crypto cannot be set up, and CryptoConfig is built with it either
            // way.
            val cryptoPrimitive = loadCryptoPrimitive()

            // This runs before the first AppComponent.get() call below. RootDialogRouter serves
            // both as the dialog fragment factory and as the dialog router.
            AppContainer.setup(
                application = application,
                rootDialogFragmentFactory = factories.rootDialogFragmentFactory,
                rootRetainFragmentFactory = factories.rootRetainFragmentFactory,
                locationFragmentAdapterRouter = RootRetainFragmentRouter(factories.rootRetainFragmentFactory),
                dialogRouter = factories.rootDialogFragmentFactory,
                rootIntentFactory = factories.rootIntentFactory,
                rootFragmentFactory = factories.rootFragmentFactory,
                featurePreferencesHolder = factories.featurePreferencesHolder,
                rootComposeDialogFactory = factories.rootComposeDialogFactory,
                cryptoConfig = CryptoConfig(cryptoPrimitive)
            )

            // The registry is initialised before initGalvenor, which reads getPushServices() from
            // it.
            AppComponent.get().pushesRegistry.init()

            startAppMetrica(application)
            application.registerActivityLifecycleCallbacks(ActivityLifecycleCallback)
            setDefaultDomain()
            FeatureFlagsBinder.bind(AppComponent.get().featureFlags)
            noOpInit(application)

            initGalvenor(application, AppComponent.get().pushesRegistry.getPushServices())

            // Each async block runs concurrently on the IO pool with no ordering between blocks,
            // so none of them can rely on another block's result.
            jobs.add(async(Dispatchers.IO) { migrateCache(application) })
            jobs.add(async(Dispatchers.IO) {
                AppNavigationInstaller.install(
                    rootIntentFactoryRegistrar = factories.rootIntentFactory,
                    rootFragmentFactoryRegistrar = factories.rootFragmentFactory,
                    rootDialogFragmentFactoryRegistrar = factories.rootDialogFragmentFactory,
                    featurePreferencesHolderRegistrar = factories.featurePreferencesHolder,
                    rootComposeDialogFactoryRegistrar = factories.rootComposeDialogFactory,
                    application = application
                )
            })
            jobs.add(async(Dispatchers.IO) { TimeZoneInitializer.init(application) })
            jobs.add(async(Dispatchers.IO) {
                // Once a process: under Robolectric every test's Application starts in the same one.
                if (!WorkManager.isInitialized()) {
                    WorkManager.initialize(application, AppComponent.get().workManagerConfiguration)
                }
            })
            jobs.add(async(Dispatchers.IO) { setupEmojiCompat(application) })
            jobs.add(async(Dispatchers.IO) { TempCameraFiles.clearTempFiles(application) })
            jobs.add(async(Dispatchers.IO) { FeatureFlags.setHasChanges(false) })

            // Waits for every job to finish, and the first failure is thrown from this call.
            jobs.awaitAll()

            // This comes after awaitAll, so the intent factory already holds the navigation
            // installer's registrations before the support chat can ask it for an intent.
            setupSupportChat(application)
        }
    }

    /**
     * The unsupported cache is dropped only on an upgrade, never on a first install.
     */
    private fun migrateCache(application: Application) {
        if (hasVersionChanged(application)) {
            DropMigrationUnsupportedCache(application).invoke()
        }
    }

    /**
     * The method always stores 1019 and then compares it with the value stored before. With
     * nothing stored it reads -1 and returns false; a stored 1018 returns true; a stored 1019
     * returns false. As a result, the migration runs once per change. apply() writes to disk
     * asynchronously, but the in-memory value updates at once.
     */
    private fun hasVersionChanged(context: Context): Boolean {
        val sharedPrefs = context.getSharedPreferences("app_info", Context.MODE_PRIVATE)
        val oldVersion = sharedPrefs.getInt("versionCode", -1)

        sharedPrefs.edit().putInt("versionCode", 1019).apply()

        return oldVersion != -1 && oldVersion != 1019
    }

    /**
     * Returns a StreamingAead built from the keyset in ydks.json. When that file is absent, it
     * creates and saves an AES128_GCM_HKDF_1MB keyset instead. A file that exists but cannot be
     * read is never overwritten: it becomes an IOException and the result is null, just as with
     * any GeneralSecurityException.
     */
    private fun loadCryptoPrimitive(): StreamingAead? {
        var result: StreamingAead? = null
        try {
            // Registration has to come before getPrimitive, which looks up the registered
            // StreamingAead key managers.
            StreamingAeadConfig.register()
            val keysetHandle = try {
                CleartextKeysetHandle.read(JsonKeysetReader.withFile(File("ydks.json")))
            } catch (e: Exception) {
                if (File("ydks.json").exists()) throw IOException("keyset could not be read", e)
                val newKeyset = KeysetHandle.generateNew(
                    KeyTemplates.get("AES128_GCM_HKDF_1MB")
                )

                CleartextKeysetHandle.write(newKeyset, JsonKeysetWriter.withFile(File("ydks.json")))

                newKeyset
            }
            result = keysetHandle.getPrimitive(StreamingAead::class.java)
        } catch (e: GeneralSecurityException) {
            // crypto is unavailable, result stays null
        } catch (e: IOException) {
            // keyset could not be read or stored, result stays null
        }
        return result
    }

    private fun startAppMetrica(application: Application) {
        // The product's API key is not part of the tree: a key of the form AppMetrica accepts
        // (a UUID) stands for it, so activation runs as written.
        val configBuilder = AppMetricaConfig.newConfigBuilder("00000000-0000-0000-0000-000000000000")
        AppMetrica.activate(application, configBuilder.build())
    }

    private fun createFactories(): FactoriesResult {
        return FactoriesResult(
            LocationFragmentFactory(),
            RootFragmentFactoryImpl(),
            RootIntentFactoryImpl(),
            RootDialogRouter(),
            PreferencesStore(),
            RootComposeDialogFactoryImpl()
        )
    }

    /**
     * A domain saved from a deep link takes priority and is used only once: it is cleared from the
     * cache and the timestamp is reset to 0. Otherwise a fallback domain is written only when the
     * repository has none, so a domain that is already stored is kept.
     */
    private fun setDefaultDomain() {
        DomainProvider.setRepository(AppComponent.get().zvRepository)
        val deepLinkZvDomain = AppComponent.get().cacheFacade.getDeepLinkDomain()
        if (deepLinkZvDomain != null) {
            AppComponent.get().zvRepository.setDomain(deepLinkZvDomain)
            AppComponent.get().cacheFacade.setDeepLinkDomain(null)
            AppComponent.get().zvRepository.setTimestamp(0L)
            return
        }
        if (AppComponent.get().zvRepository.getDomain() == null) {
            AppComponent.get().zvRepository.setDomain(if ("".isEmpty()) "app-service.example" else "")
        }
    }

    private fun initGalvenor(application: Application, pushServices: List<GalvenorPushService>) {
        val configuration = GalvenorConfiguration.Builder(application, "api.galvenor.ru", "YOUR_GALVENOR_ENDPOINT_ID").build()

        Galvenor.init(application, configuration, pushServices)
    }

    /**
     * Requests the emoji font through the Google Play services downloadable-font provider, checked
     * against the certificate array resource, and installs the global EmojiCompat instance with
     * that config.
     */
    private fun setupEmojiCompat(application: Application) {
        val fontRequest = FontRequest(
            "com.google.android.gms.fonts",
            "com.google.android.gms",
            "Noto Color Emoji Compat",
            R.array.com_google_android_gms_fonts_certs
        )

        val config = FontRequestEmojiCompatConfig(application, fontRequest)
        EmojiCompat.init(config)
    }

    private fun noOpInit(application: Application) {
    }

    /**
     * A lambda is passed instead of an Intent, so the intent is built only when reviewRepository
     * invokes it.
     */
    private fun setupSupportChat(application: Application) {
        AppComponent.get().reviewRepository.init(application) {
            createSupportChatIntent(application)
        }
    }

    /**
     * checkNotNull throws IllegalStateException with the given message when no registered factory
     * returns an intent for SupportChatRequest.
     */
    private fun createSupportChatIntent(application: Application): Intent {
        val rootIntentFactory = AppComponent.get().rootIntentFactory

        return checkNotNull(rootIntentFactory.createIntent(application, SupportChatRequest)) {
            "no registered screen opens the support chat"
        }
    }

    /**
     * Bundles the six factories that createFactories builds together, so init can pass each one to
     * both AppContainer.setup and AppNavigationInstaller.
     */
    private data class FactoriesResult(
        val rootRetainFragmentFactory: LocationFragmentFactory,
        val rootFragmentFactory: RootFragmentFactoryImpl,
        val rootIntentFactory: RootIntentFactoryImpl,
        val rootDialogFragmentFactory: RootDialogRouter,
        val featurePreferencesHolder: PreferencesStore,
        val rootComposeDialogFactory: RootComposeDialogFactoryImpl
    )
}
