// Stand-in for the fendatia CBR SDK's photo preview view model (ru.fendatia.cbr.internal.presentation.screen.preview.photo.CBRPreviewPhotoDocumentViewModel; missing from the vendored SDK): its photo state and reloading it.
package ru.fendatia.cbr.internal.presentation.screen.preview.photo

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

class CBRPreviewPhotoDocumentViewModel : ViewModel() {

    data class PhotoState(
        val showContent: Boolean = false,
        val imageRotation: Int = 0,
    )

    val photoState = MutableStateFlow(PhotoState())

    /** The photo is shown again from the start: content hidden until it loads. */
    fun reload() {
        photoState.value = PhotoState()
    }
}
