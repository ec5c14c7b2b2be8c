/*
 * Activity result type whose only field is a photo URL string.
 */
package com.zalmefen.camera

import com.zalmefen.navigation.results.ActivityResult

data class CameraResult(
    val photoUrl: String
) : ActivityResult
