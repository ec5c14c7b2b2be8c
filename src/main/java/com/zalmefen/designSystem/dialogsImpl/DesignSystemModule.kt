/*
 * Registers this module's Compose dialog factory and intent factory with the application
 * registrar, one instance of each.
 */
package com.zalmefen.designSystem.dialogsImpl

import registrar.ApplicationRegistrar

object DesignSystemModule {
    fun register(applicationRegistrar: ApplicationRegistrar) {
        applicationRegistrar.addComposeDialogFactory(DesignSystemComposeDialogFactory())
        applicationRegistrar.addIntentFactory(DesignSystemIntentFactory())
    }
}
