/*
 * Registers a new RechargeNavigator with the application registrar when register is called.
 */
package app.inappreview.di

import app.recharge.RechargeNavigator
import registry.ApplicationRegistrar

internal object InAppReviewModule {
    fun register(applicationRegistrar: ApplicationRegistrar) {
        applicationRegistrar.register(RechargeNavigator())
    }
}
