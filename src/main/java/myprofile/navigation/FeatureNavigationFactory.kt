/*
 * Lets BaseNavigator's overridden getters return the two intent factories passed to the
 * constructor, unchanged and on every call.
 */
package myprofile.navigation

import app.navigation.factory.IntentFactory
import app.navigation.factory.RootIntentFactory
import app.navigation3.BaseNavigator

class FeatureNavigationFactory(
    private val rootIntentFactory: RootIntentFactory,
    private val privateFeatureIntentFactory: IntentFactory
) : BaseNavigator() {
    override fun getPrivateIntentFactory(): IntentFactory {
        return privateFeatureIntentFactory
    }

    override fun getRootIntentFactory(): RootIntentFactory {
        return rootIntentFactory
    }
}
