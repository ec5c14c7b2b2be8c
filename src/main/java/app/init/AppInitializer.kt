package app.init

import app.certificates.navigation.CertificatesIntentFactory
import registrar.ApplicationRegistrar

object AppInitializer {
    fun register(registrar: ApplicationRegistrar) {
        with(registrar) {
            // Inside with, register resolves to the registrar's method rather than this object's.
            register(CertificatesIntentFactory())
        }
    }
}
