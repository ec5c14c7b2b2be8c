/*
 * Registers one new CameraNavigationIntentProvider with the registrar on each register call.
 */
package app.camera

import com.zalmefen.cameraImpl.android.CameraNavigationIntentProvider
import registration.ApplicationRegistrar

object CameraModule {

    fun register(registrar: ApplicationRegistrar) {
        registrar.addComponent(CameraNavigationIntentProvider())
    }
}
