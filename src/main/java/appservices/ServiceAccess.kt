/*
 * Gives static access to the shared component's settings-store duration and playing flag.
 */
package appservices

import app.di2.AppComponent

object ServiceAccess {
    @JvmStatic
    fun readLong() = AppComponent.get().settingsStore.duration

    @JvmStatic
    fun readFlag() = AppComponent.get().settingsStore.isPlaying
}
