/*
 * Gathers the string and drawable resource ids of the work-examples screens and the album page
 * under short names, so those pages read their ids from one place instead of from R directly. Each
 * value is just the Int id taken from R when the object is first used.
 */
package app.trial.startup

import com.zalmefen.R

/** Resource ids of the work-examples (torbeNo) screens. */
object ResourceKey {
    /**
     * The nested objects copy R's own shape, so callers write ResourceKey.string.title just as
     * they would write R.string.
     */
    object string {
        val title = R.string.work_examples_title
        val work_examples_empty = R.string.work_examples_empty
        val main_menu_profile_create_album_empty = R.string.main_menu_profile_create_album_empty
    }

    object drawable {
        val work_examples_bottom_background = R.drawable.work_examples_bottom_background
    }

    val deleteAlbumMessage = R.string.work_examples_delete_album_message
    val deleteAction = R.string.work_examples_delete
    /**
     * cancelButton below holds this same id, so both cancel buttons show one string.
     */
    val cancelAction = R.string.work_examples_cancel
    val shareAlbumTitle = R.string.work_examples_share_album_title
    val albumDeletedMessage = R.string.work_examples_album_deleted

    // the album page (WeldeDor)
    val translation_name = R.string.work_examples_album_title
    val albumValidationErrorMessage = R.string.work_examples_album_validation_error
    val dismissButton = R.string.work_examples_dismiss
    val removeSelectedConfirmationMessage = R.string.work_examples_remove_selected_confirmation
    val removeButton = R.string.work_examples_remove
    val cancelButton = R.string.work_examples_cancel
    val saveUnavailableMessage = R.string.work_examples_save_unavailable
    val noPhotosMessage = R.string.work_examples_no_photos
    val noImagesSelectedMessage = R.string.work_examples_no_images_selected
}
