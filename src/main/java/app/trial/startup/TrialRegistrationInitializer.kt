package app.trial.startup

import registrar.ApplicationRegistrar
import trial.TrialRegistrationListener

/**
 * Registers the trial feature's [TrialRegistrationListener] with the given [ApplicationRegistrar].
 */
internal object TrialRegistrationInitializer {

    /**
     * Creates a new listener on every call, so calling this twice hands the registrar two
     * instances.
     */
    fun register(applicationRegistrar: ApplicationRegistrar) {
        applicationRegistrar.register(TrialRegistrationListener())
    }
}
