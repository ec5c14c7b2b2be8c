/*
 * Input for the circle crop screen: the image URI as text plus a camera-origin flag.
 */
package com.zalmefen.circleCrop

import com.zalmefen.navigation.requests.ActivityRequest

data class CircleCropRequest(
    val isFromCamera: Boolean,
    val serializedImageUri: String
) : ActivityRequest
