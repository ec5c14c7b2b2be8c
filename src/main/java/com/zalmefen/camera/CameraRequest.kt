/*
 * Navigation request for the camera screen, carrying which camera orientation to use.
 */
package com.zalmefen.camera

import com.zalmefen.navigation.requests.ActivityRequest

data class CameraRequest(
    val orientation: Orientation
) : ActivityRequest {

    enum class Orientation {
        FRONTAL, REAR
    }
}
