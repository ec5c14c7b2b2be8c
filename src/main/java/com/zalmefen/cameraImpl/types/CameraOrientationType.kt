package com.zalmefen.cameraImpl.types

/**
 * Which camera is used; only these two values exist.
 */
internal enum class CameraOrientationType {
    FRONTAL, REAR
}
