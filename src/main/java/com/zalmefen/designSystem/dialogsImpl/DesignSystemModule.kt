package com.zalmefen.designSystem.dialogsImpl

import j80.ApplicationRegistrar

object DesignSystemModule {
    /**
     * Each factory handles only its own request types and returns false or null otherwise.
     */
    fun register(applicationRegistrar: ApplicationRegistrar) {
        applicationRegistrar.registerComposeDialogFactory(DesignSystemComposeDialogFactory())
        applicationRegistrar.registerIntentFactory(DesignSystemIntentFactory())
    }
}
