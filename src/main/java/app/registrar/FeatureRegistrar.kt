/*
 * Registers one new DraveRexNavigationHandler with the given ApplicationRegistrar each time
 * register is called.
 */
package app.registrar

import app.ApplicationRegistrar
import app.draverex.DraveRexNavigationHandler

object FeatureRegistrar {

    fun register(applicationRegistrar: ApplicationRegistrar) {

        applicationRegistrar.registerNavigationHandler(DraveRexNavigationHandler())

    }

}
