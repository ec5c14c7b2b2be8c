// Stand-in for the fendatia CBR SDK's photo preview view model (ru.fendatia.cbr.internal.presentation.screen.preview.photo.CBRPreviewPhotoDocumentViewModel; missing from the vendored SDK): its photo state and reloading it, the documents picked, the photo shown, the debug tag, and a photo's quality check (its ML model can't be had: no finding).
package ru.fendatia.cbr.internal.presentation.screen.preview.photo

import android.graphics.Bitmap
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import ru.fendatia.cbr.internal.core.data.model.DocumentModel
import ru.fendatia.cbr.internal.ml.badphotos.models.BadPhotosModel
import ru.fendatia.cbr.internal.ml.core.MlModel

class CBRPreviewPhotoDocumentViewModel(private val debugTag: String? = null) : ViewModel() {

    data class PhotoState(
        val showContent: Boolean = false,
        val imageRotation: Int = 0,
        val document: DocumentModel? = null,
    )

    val photoState = MutableStateFlow(PhotoState())

    private val documents = MutableStateFlow<List<DocumentModel>>(emptyList())

    /** The photo is shown again from the start: content hidden until it loads. */
    fun reload() {
        photoState.value = PhotoState(document = photoState.value.document)
    }

    fun debugTag(): String? = debugTag

    fun documents(): List<DocumentModel> = documents.value

    fun updateDocuments(values: List<DocumentModel>) {
        documents.value = values
    }

    /** Shows [document], then runs [afterAction]. */
    fun showPhoto(document: DocumentModel, afterAction: () -> Unit) {
        photoState.value = photoState.value.copy(document = document)
        afterAction()
    }

    fun checkPhotoQuality(bitmap: Bitmap): MlModel.MlResult<BadPhotosModel?> = MlModel.MlResult.Success(null)
}
