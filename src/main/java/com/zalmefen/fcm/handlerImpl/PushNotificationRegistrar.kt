/*
 * Each call to register passes a new PushNotificationNavigationResolver instance to the given
 * registrar.
 */
package com.zalmefen.fcm.handlerImpl

import registrar.ApplicationRegistrar

object PushNotificationRegistrar {

    fun register(applicationRegistrar: ApplicationRegistrar) {
        applicationRegistrar.addIntentFactory(PushNotificationNavigationResolver())
    }
}
