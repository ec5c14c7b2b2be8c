/*
 * Activity result carrying the list of photos picked in the media picker.
 */
package com.zalmefen.designSystem.dialogs

import com.zalmefen.navigation.results.ActivityResult
import java.io.Serializable

data class ComposeMediaPickerResult(val images: List<Photo>) : ActivityResult {

    /**
     * Each photo is a URI string plus a flag saying it came from the camera, and it implements
     * Serializable.
     */
    data class Photo(val uri: String, val isFromCamera: Boolean) : Serializable {

        override fun toString() = "Photo(uri=$uri, isFromCamera=$isFromCamera)"
    }
}
