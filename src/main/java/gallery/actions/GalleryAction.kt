/*
 * Lists the actions a gallery view can receive, as a sealed set so that when-expressions over them
 * can be exhaustive.
 */
package gallery.actions

import actions.ViewAction

sealed class GalleryAction : ViewAction {
	data object ClearTextFieldFocus : GalleryAction()

	data class PickImage(val controlName: String) : GalleryAction()

	data class OpenGallery(
		val currentImageId: Long,
		val imageIdList: List<Long>
	) : GalleryAction()
}
