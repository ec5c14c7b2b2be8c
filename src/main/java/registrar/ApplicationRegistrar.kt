package registrar

import app.prefs.RefreshListener
import navigation.ComposeDialogFactory
import navigation.DialogFactory
import navigation.FragmentFactory
import navigation.IntentFactory

/**
 * What a feature hands to the program at start (AppNavigationInstaller calls each feature's
 * register with one of these): its intent, fragment, dialog and Compose dialog factories, and its
 * preferences to refresh.
 */
interface ApplicationRegistrar {
    fun addIntentFactory(intentFactory: IntentFactory)
    fun addFragmentFactory(fragmentFactory: FragmentFactory)
    fun addDialogFragmentFactory(dialogFragmentFactory: DialogFactory)
    fun addComposeDialogFactory(composeDialogFactory: ComposeDialogFactory)
    fun addFeaturePreferences(featurePreferences: RefreshListener)
}
