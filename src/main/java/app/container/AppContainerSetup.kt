/*
 * Wraps the Application and the root navigation, preferences and crypto objects in one
 * AppComponentImpl and hands it to AppContainer.install. After that, AppContainer.component()
 * returns this graph instead of failing its checkNotNull. The router passed as
 * locationFragmentAdapterRouter reaches the graph under the name rootRetainFragmentRouter.
 */
package app.container

import android.app.Application
import com.zalmefen.base.navigation.LocationFragmentFactory
import com.zalmefen.base.navigation.RootComposeDialogFactoryImpl
import com.zalmefen.base.navigation.RootDialogRouter
import com.zalmefen.base.navigation.RootFragmentFactoryImpl
import com.zalmefen.base.navigation.RootIntentFactoryImpl
import com.zalmefen.base.navigation.RootRetainFragmentRouter
import preferences.store.PreferencesStore
import security.crypto.CryptoConfig

/**
 * Builds the root graph from the Application and the root factories that AppInitializer creates,
 * and installs it in AppContainer.
 */
fun AppContainer.setup(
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
    // install only assigns the volatile field. A second setup therefore replaces the graph for
    // later component() calls, while objects already taken from the first graph keep using it.
    install(
        AppComponentImpl(
            application = application,
            rootIntentFactory = rootIntentFactory,
            rootRetainFragmentRouter = locationFragmentAdapterRouter,
            dialogRouter = dialogRouter,
            rootComposeDialogFactory = rootComposeDialogFactory,
            rootFragmentFactory = rootFragmentFactory,
            featurePreferencesHolder = featurePreferencesHolder,
            cryptoConfig = cryptoConfig
        )
    )
}
