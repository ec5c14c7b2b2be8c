package gallerymodels

/**
 * A picture uploaded into a photo session (a task's or a gallery's), as the session lists it.
 */
data class SnapshotModel(
    val id: Long,
    val type: Long,
    val galleryId: Long,
    val ownerId: Long,
    val isDeleted: Boolean,
    val youtubeId: String
)
