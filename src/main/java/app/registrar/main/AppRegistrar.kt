/*
 * Registers a new PushPermissionNavigator with the given ApplicationRegistrar each time register
 * is called.
 */
package app.registrar.main

import app.pushpermission.PushPermissionNavigator
import registration.ApplicationRegistrar

object AppRegistrar {

    fun register(applicationRegistrar: ApplicationRegistrar) {
        applicationRegistrar.register(PushPermissionNavigator())
    }
}
