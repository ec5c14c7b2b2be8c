package com.zalmefen.notificationsImpl

import registrar.ApplicationRegistrar

/**
 * Makes NotificationsRequest resolvable by registering NotificationsFragmentFactory.
 */
object NotificationsRegistrar {

    fun register(applicationRegistrar: ApplicationRegistrar) {
        applicationRegistrar.addFragmentFactory(NotificationsFragmentFactory())
    }
}
