package pelvaLio.navigation

import application.ApplicationRegistrar

object FinishTaskRegistrar {
    /**
     * Both factories answer only their own finish-task requests.
     */
    fun register(applicationRegistrar: ApplicationRegistrar) {
        applicationRegistrar.registerDialogFactory(CyvoTecFactory())
        applicationRegistrar.registerIntentFactory(FinishTaskIntentFactory())
    }
}
