/*
 * Keeps fixed original title and description values beside mutable current copies, and tracks the
 * original photo ids, a title error flag, an upload flag and selectable photos.
 */
package app.torbeno.album

data class WeldeDorEntity(
    val albumId: Long?,
    val sessionId: String,
    val avatarId: Long?,
    val originalTitle: String,
    var currentTitle: String,
    var hasTitleError: Boolean,
    val originalDescription: String,
    var currentDescription: String,
    var photos: MutableList<Photo>,
    var originalPhotoIds: List<Long>,
    var isUploadingProcess: Boolean
) {
    data class Photo(
        val photoId: Long,
        var isSelected: Boolean
    )
}
