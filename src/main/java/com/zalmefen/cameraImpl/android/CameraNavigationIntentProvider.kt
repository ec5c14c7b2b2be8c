/*
 * Intent factory that handles only CameraRequest and builds the camera activity's intent; any
 * other navigation request yields null from this factory.
 */
package com.zalmefen.cameraImpl.android

import android.content.Context
import android.content.Intent
import navigation.IntentFactory
import com.zalmefen.camera.CameraRequest
import com.zalmefen.navigation.requests.NavigationRequest

internal class CameraNavigationIntentProvider : IntentFactory {

    override fun createIntent(context: Context, request: NavigationRequest): Intent? {
        return when (request) {
            is CameraRequest -> CameraActivity.createIntent(context, request)
            else -> null
        }
    }
}
