/*
 * Registers this module's navigation factories with an ApplicationRegistrar.
 */
package registration

import myprofile.navigation.MyProfileFragmentFactory
import myprofile.navigation.MyProfileIntentFactory
import registrar.ApplicationRegistrar

/**
 * Точка для регистрации всех IntentFactory в сервис локаторе.
 */
internal object AppModuleRegistrar {

    /**
     * Adds MyProfileIntentFactory and BadgesNavigationResolver as intent factories and
     * MyProfileFragmentFactory as a fragment factory, creating new instances on each call.
     */
    fun register(applicationRegistrar: ApplicationRegistrar) {
        with(applicationRegistrar) {
            addIntentFactory(MyProfileIntentFactory())
            addIntentFactory(app.navigation2.BadgesNavigationResolver())

            addFragmentFactory(MyProfileFragmentFactory())
        }
    }
}
