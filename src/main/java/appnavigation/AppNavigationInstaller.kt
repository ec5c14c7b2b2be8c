package appnavigation

import android.app.Application
import com.zalmefen.base.navigation.ComposeDialogFactoryBinder
import com.zalmefen.base.navigation.DialogFactoryBinder
import com.zalmefen.base.navigation.FragmentFactoryBinder
import com.zalmefen.base.navigation.IntentFactoryBinder
import preferences.store.PreferencesReceiver

object AppNavigationInstaller {
    /**
     * Builds one registrar, lets each feature and module add its factories and preferences, then
     * registers everything in one step.
     */
    fun install(
        rootIntentFactoryRegistrar: IntentFactoryBinder,
        rootFragmentFactoryRegistrar: FragmentFactoryBinder,
        rootDialogFragmentFactoryRegistrar: DialogFactoryBinder,
        featurePreferencesHolderRegistrar: PreferencesReceiver,
        rootComposeDialogFactoryRegistrar: ComposeDialogFactoryBinder,
        application: Application
    ) {
        val registrar = AppNavigationRegistrar(
            rootIntentFactoryRegistrar = rootIntentFactoryRegistrar,
            rootFragmentFactoryRegistrar = rootFragmentFactoryRegistrar,
            rootDialogFragmentFactoryRegistrar = rootDialogFragmentFactoryRegistrar,
            rootComposeDialogFactoryRegistrar = rootComposeDialogFactoryRegistrar,
            featurePreferencesHolderRegistrar,
            application = application
        )
        // Call order here sets the order of entries in each list handed to the binders. Blog,
        // vacancies, push notification and design-system registrars are interleaved and take the
        // same registrar.
        feature01.FeatureNavigation.register(registrar)
        feature02.FeatureNavigation.register(registrar)
        feature03.FeatureNavigation.register(registrar)
        feature04.FeatureNavigation.register(registrar)
        feature05.FeatureNavigation.register(registrar)
        feature06.FeatureNavigation.register(registrar)
        feature07.FeatureNavigation.register(registrar)
        feature08.FeatureNavigation.register(registrar)
        com.zalmefen.blogImpl.BlogRegistrar.register(registrar)
        com.zalmefen.vacanciesImpl.VacanciesRegistrar.register(registrar)
        feature09.FeatureNavigation.register(registrar)
        feature10.FeatureNavigation.register(registrar)
        feature11.FeatureNavigation.register(registrar)
        feature12.FeatureNavigation.register(registrar)
        feature13.FeatureNavigation.register(registrar)
        feature14.FeatureNavigation.register(registrar)
        feature15.FeatureNavigation.register(registrar)
        feature16.FeatureNavigation.register(registrar)
        feature17.FeatureNavigation.register(registrar)
        feature18.FeatureNavigation.register(registrar)
        feature19.FeatureNavigation.register(registrar)
        feature20.FeatureNavigation.register(registrar)
        feature21.FeatureNavigation.register(registrar)
        feature22.FeatureNavigation.register(registrar)
        feature23.FeatureNavigation.register(registrar)
        feature24.FeatureNavigation.register(registrar)
        feature25.FeatureNavigation.register(registrar)
        feature26.FeatureNavigation.register(registrar)
        feature27.FeatureNavigation.register(registrar)
        feature28.FeatureNavigation.register(registrar)
        feature29.FeatureNavigation.register(registrar)
        feature30.FeatureNavigation.register(registrar)
        feature31.FeatureNavigation.register(registrar)
        feature32.FeatureNavigation.register(registrar)
        feature33.FeatureNavigation.register(registrar)
        feature34.FeatureNavigation.register(registrar)
        feature35.FeatureNavigation.register(registrar)
        feature36.FeatureNavigation.register(registrar)
        feature37.FeatureNavigation.register(registrar)
        feature38.FeatureNavigation.register(registrar)
        feature39.FeatureNavigation.register(registrar)
        feature40.FeatureNavigation.register(registrar)
        feature41.FeatureNavigation.register(registrar)
        feature42.FeatureNavigation.register(registrar)
        feature43.FeatureNavigation.register(registrar)
        feature44.FeatureNavigation.register(registrar)
        feature45.FeatureNavigation.register(registrar)
        feature46.FeatureNavigation.register(registrar)
        feature47.FeatureNavigation.register(registrar)
        feature48.FeatureNavigation.register(registrar)
        feature49.FeatureNavigation.register(registrar)
        feature50.FeatureNavigation.register(registrar)
        feature51.FeatureNavigation.register(registrar)
        feature52.FeatureNavigation.register(registrar)
        feature53.FeatureNavigation.register(registrar)
        feature54.FeatureNavigation.register(registrar)
        com.zalmefen.fcm.handlerImpl.PushNotificationRegistrar.register(registrar)
        feature55.FeatureNavigation.register(registrar)
        feature56.FeatureNavigation.register(registrar)
        feature57.FeatureNavigation.register(registrar)
        feature58.FeatureNavigation.register(registrar)
        feature59.FeatureNavigation.register(registrar)
        feature60.FeatureNavigation.register(registrar)
        feature61.FeatureNavigation.register(registrar)
        feature62.FeatureNavigation.register(registrar)
        feature63.FeatureNavigation.register(registrar)
        com.zalmefen.designSystem.dialogsImpl.DesignSystemModule.register(registrar)
        feature64.FeatureNavigation.register(registrar)
        feature65.FeatureNavigation.register(registrar)
        feature66.FeatureNavigation.register(registrar)
        // Keep this last: the binders get their lists only here, so any feature registered after
        // this call misses that step.
        registrar.registerAll()
    }
}
