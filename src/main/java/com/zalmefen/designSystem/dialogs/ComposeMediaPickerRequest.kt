/*
 * Activity request for a media picker. It says whether several items may be picked and which
 * source to open with, defaulting to a single item and NONE.
 */
package com.zalmefen.designSystem.dialogs

import com.zalmefen.navigation.requests.ActivityRequest

data class ComposeMediaPickerRequest(
    val isMultipleAllowed: Boolean = false,
    val openingSource: OpeningSource = OpeningSource.NONE
) : ActivityRequest {

    /**
     * NONE, the default, asks for neither camera nor gallery.
     */
    enum class OpeningSource {
        NONE, CAMERA, GALLERY
    }

    override fun toString() = "ComposeMediaPickerRequest(isMultipleAllowed=$isMultipleAllowed, openingSource=$openingSource)"
}
