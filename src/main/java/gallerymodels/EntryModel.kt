package gallerymodels

/**
 * One album: its id, cover (avatar) id, title, description and the photos and videos in it.
 */
data class EntryModel(
    val id: Long,
    val avatarId: Long?,
    val title: String,
    val description: String,
    val objectId: Long?,
    val type: Int?,
    val isPresentation: Boolean?,
    val photos: List<PhotoModel>?
)
