/*
 * Navigation request that carries the URL of the video to play.
 */
package com.zalmefen.videoPlayer

import com.zalmefen.navigation.requests.ActivityRequest

data class VideoPlayerRequest(
    val url: String
) : ActivityRequest
