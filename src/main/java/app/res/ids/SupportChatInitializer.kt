/*
 * Registers a new support-chat intent factory with the application registrar on each call.
 */
package app.res.ids

import com.zalmefen.supportChatImpl.SupportChatIntentFactory
import registrar.ApplicationRegistrar

object SupportChatInitializer {
    fun register(applicationRegistrar: ApplicationRegistrar) {
        applicationRegistrar.addIntentFactory(SupportChatIntentFactory())
    }
}
