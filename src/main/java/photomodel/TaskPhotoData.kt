package photomodel

/**
 * The photo page's stored photos (the files name it also as photodata.TaskPhotoData), each with
 * its selection flag, in the order they were added.
 */
data class TaskPhotoData(
    var photos: List<PhotoSelectionItem>
) {
    data class PhotoSelectionItem(
        val id: Long,
        var isSelected: Boolean
    )
}
