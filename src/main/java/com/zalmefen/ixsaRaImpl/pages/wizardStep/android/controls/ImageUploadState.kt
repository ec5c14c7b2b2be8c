/*
 * Tracks one image upload: empty, in progress, or ready with its URL and id.
 */
package com.zalmefen.ixsaRaImpl.pages.wizardStep.android.controls

sealed class ImageUploadState {
    data object Empty : ImageUploadState()
    data object Uploading : ImageUploadState()
    data class Ready(val url: String, val imageId: Long) : ImageUploadState()
}
