/*
 * Passes its stored video id and 0F to the player handed to it.
 */
package com.zalmefen.myProfileImpl.android

class VideoCueListener(private val videoId: String) : uj.b_2 {
	override fun a(youTubePlayer: tj.b_2) {
		youTubePlayer.c(videoId, 0F)
	}
}
