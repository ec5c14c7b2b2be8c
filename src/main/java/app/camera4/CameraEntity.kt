/*
 * Holds a camera orientation type as one immutable value.
 */
package app.camera4

import com.zalmefen.cameraImpl.types.CameraOrientationType

data class CameraEntity(val cameraOrientationType: CameraOrientationType)
