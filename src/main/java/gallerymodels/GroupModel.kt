package gallerymodels

/**
 * A user's galleries (albums) as galleries/list returns them: the albums, their total and whether
 * the user may create another one.
 */
data class GroupModel(
    val entries: List<EntryModel>?,
    val total: Int?,
    val canCreateNewGallery: Boolean?
)
