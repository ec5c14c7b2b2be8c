/*
 * Creates a CameraStateHolder bound to a given camera host fragment.
 */
package camera.capture

import com.zalmefen.cameraImpl.android.CameraHostFragment

interface CameraComponent {

    fun create(
        fragment: CameraHostFragment
    ): CameraStateHolder
}
