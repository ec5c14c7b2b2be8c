package app.navigation3

import intents.IntentFactory2
import navigation.IntentFactory

/**
 * The root factory serves the requests the private one (when given) returns null for.
 */
internal class DefaultNavigator(
    private val rootIntentFactory: IntentFactory2,
    private val privateFeatureIntentFactory: IntentFactory?
) : BaseNavigator(){
    override fun getPrivateIntentFactory(): IntentFactory? = privateFeatureIntentFactory
    override fun getRootIntentFactory(): IntentFactory2 = rootIntentFactory
}
