package app.container

import android.app.Application
import app.di2.AppComponent
import com.zalmefen.base.navigation.LocationFragmentFactory
import com.zalmefen.base.navigation.RootComposeDialogFactoryImpl
import com.zalmefen.base.navigation.RootDialogRouter
import com.zalmefen.base.navigation.RootFragmentFactoryImpl
import com.zalmefen.base.navigation.RootIntentFactoryImpl
import com.zalmefen.base.navigation.RootRetainFragmentRouter
import preferences.store.PreferencesStore
import security.crypto.CryptoConfig

/**
 * Holds the root graph of the process. AppInitializer builds it once from the Application's
 * onCreate; every other way to the graph (AppComponent.get()/factory()) reads it from here.
 */
object AppContainer {

    @Volatile
    private var component: AppComponent? = null

    fun setup(
        application: Application,
        rootDialogFragmentFactory: RootDialogRouter,
        rootRetainFragmentFactory: LocationFragmentFactory,
        locationFragmentAdapterRouter: RootRetainFragmentRouter,
        dialogRouter: RootDialogRouter,
        rootIntentFactory: RootIntentFactoryImpl,
        rootFragmentFactory: RootFragmentFactoryImpl,
        featurePreferencesHolder: PreferencesStore,
        rootComposeDialogFactory: RootComposeDialogFactoryImpl,
        cryptoConfig: CryptoConfig
    ) {
        component = AppComponentImpl(
            application = application,
            rootDialogFragmentFactory = rootDialogFragmentFactory,
            rootRetainFragmentFactory = rootRetainFragmentFactory,
            locationFragmentAdapterRouter = locationFragmentAdapterRouter,
            dialogRouter = dialogRouter,
            rootIntentFactory = rootIntentFactory,
            rootFragmentFactory = rootFragmentFactory,
            featurePreferencesHolder = featurePreferencesHolder,
            rootComposeDialogFactory = rootComposeDialogFactory,
            cryptoConfig = cryptoConfig
        )
    }

    fun component(): AppComponent =
        checkNotNull(component) { "AppContainer.setup has not run: the Application's onCreate builds the graph" }
}
