package api.dto

import com.google.gson.annotations.SerializedName

/**
 * The verification part of the config: the video that explains verification.
 */
data class VerificationDTO(
	@SerializedName("YoutubeVideoId") val youtubeVideoId: String
)
