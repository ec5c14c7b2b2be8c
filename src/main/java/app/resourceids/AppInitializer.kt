/*
 * Registers the three app modules with the given registrar in order, then a TaskVariantPreferences
 * instance.
 */
package app.resourceids

import app.di2.AppComponent
import appmodules.FirstModule
import appmodules.SecondModule
import appmodules.ThirdModule
import registrar.ApplicationRegistrar
import app.tellanex.cache.TaskVariantPreferences

/**
 * Initializer of application dependencies
 */
object AppInitializer {

  /**
   * @param registry dependency registry
   */
  fun registerApplicationModules(registry: ApplicationRegistrar) {
    registry.registerFirst(FirstModule())

    registry.registerSecond(SecondModule())

    registry.registerThird(ThirdModule())

    // The context and the gson come from two separate AppComponent.factory.create() calls.
    registry.register(
      TaskVariantPreferences(
        context = AppComponent.factory.create().context,
        gson = AppComponent.factory.create().gson
      )
    )
  }
}
