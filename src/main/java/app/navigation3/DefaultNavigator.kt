package app.navigation3

import intents.IntentFactory
import intents.RootIntentFactory

/**
 * The private factory is never null here, so the root factory serves only requests the private one
 * returns null for.
 */
internal class DefaultNavigator(
    private val rootIntentFactory: RootIntentFactory,
    private val privateFeatureIntentFactory: IntentFactory
) : BaseNavigator(){
    override fun getPrivateIntentFactory(): IntentFactory? = privateFeatureIntentFactory
    override fun getRootIntentFactory(): RootIntentFactory = rootIntentFactory
}
