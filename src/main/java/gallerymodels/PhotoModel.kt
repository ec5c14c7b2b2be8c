package gallerymodels

/**
 * A photo or video of an album; youtubeId is set for a video.
 */
data class PhotoModel(
    val id: Long,
    val isAvatar: Boolean?,
    val contentType: Int?,
    val youtubeId: String?,
    val galleryId: Long?
)
