package app.photo.pager

/**
 * The photos the pager shows (their content URLs) and the one on screen.
 */
data class PhotoPagerEntity(
    val photoUrls: List<String>,
    var currentIndex: Int
)
