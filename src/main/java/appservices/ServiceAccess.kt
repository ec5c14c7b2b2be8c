package appservices

import di.ComponentHolder

/**
 * Each call looks the component up again; nothing is cached here.
 */
object ServiceAccess {
    @JvmStatic
    fun readLong() = ComponentHolder.get().settingsRepository.timestamp

    @JvmStatic
    fun readFlag() = ComponentHolder.get().settingsRepository.isEnabled
}
