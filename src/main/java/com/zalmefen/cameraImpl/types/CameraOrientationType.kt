/*
 * Lists the two camera facings a capture can use: frontal or rear.
 */
package com.zalmefen.cameraImpl.types

enum class CameraOrientationType {
    FRONTAL, REAR
}
