/*
 * Collects navigation factories and preference listeners that feature registrars add, then hands
 * each list to its root binder in a single pass. Callers use the ApplicationRegistrar add methods
 * and call registerAll last. Each list keeps insertion order, so the order of the add calls is the
 * order the binders get.
 */
package appnavigation

import android.app.Application
import app.di2.AppComponent
import app.prefs.RefreshListener
import com.zalmefen.base.navigation.ComposeDialogFactoryBinder
import com.zalmefen.base.navigation.DialogFactoryBinder
import com.zalmefen.base.navigation.FragmentFactoryBinder
import com.zalmefen.base.navigation.IntentFactoryBinder
import navigation.ComposeDialogFactory
import navigation.DialogFactory
import navigation.FragmentFactory
import navigation.IntentFactory
import registrar.ApplicationRegistrar
import preferences.store.PreferencesReceiver

class AppNavigationRegistrar(
    private val rootIntentFactoryRegistrar: IntentFactoryBinder,
    private val rootFragmentFactoryRegistrar: FragmentFactoryBinder,
    private val rootDialogFragmentFactoryRegistrar: DialogFactoryBinder,
    private val rootComposeDialogFactoryRegistrar: ComposeDialogFactoryBinder,
    private val featurePreferencesHolderRegistrar: PreferencesReceiver,
    private val application: Application,
) : ApplicationRegistrar {
    /**
     * Filled only by the add methods below. Nothing checks for duplicates, so adding a factory
     * twice puts it in the list twice.
     */
    private val intentFactories = mutableListOf<IntentFactory>()
    private val fragmentFactories = mutableListOf<FragmentFactory>()
    private val dialogFragmentFactories = mutableListOf<DialogFactory>()
    private val featurePreferences = mutableListOf<RefreshListener>()
    private val composeDialogFactories = mutableListOf<ComposeDialogFactory>()

    override fun addComposeDialogFactory(composeDialogFactory: ComposeDialogFactory) {
        composeDialogFactories.add(composeDialogFactory)
    }

    override fun addFeaturePreferences(featurePreferences: RefreshListener) {
        this.featurePreferences.add(featurePreferences)
    }

    override fun addDialogFragmentFactory(dialogFragmentFactory: DialogFactory) {
        dialogFragmentFactories.add(dialogFragmentFactory)
    }

    override fun addFragmentFactory(fragmentFactory: FragmentFactory) {
        fragmentFactories.add(fragmentFactory)
    }

    override fun addIntentFactory(intentFactory: IntentFactory) {
        intentFactories.add(intentFactory)
    }

    /**
     * Run this once, after every add call. Each call appends AppComponent's preferences again
     * before handing the list on.
     */
    fun registerAll() {
        rootIntentFactoryRegistrar.setFactories(intentFactories)
        rootFragmentFactoryRegistrar.setFactories(fragmentFactories)
        rootDialogFragmentFactoryRegistrar.setFactories(dialogFragmentFactories)
        rootComposeDialogFactoryRegistrar.setFactories(composeDialogFactories)
        // The app-wide preferences go after every feature's entry. AppComponent.factory() must be
        // usable by the time this runs.
        featurePreferences.add(AppComponent.factory().featurePreferences())
        featurePreferencesHolderRegistrar.setPreferences(featurePreferences)
    }
}
