package camera.capture

import com.zalmefen.cameraImpl.android.CameraHostFragment

/**
 * Makes the camera host's state holder, observing the host's reducer for the given host fragment.
 */
interface CameraStateHolderFactory {
    fun create(fragment: CameraHostFragment): CameraStateHolder
}
