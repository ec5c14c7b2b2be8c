/*
 * Defers a photo-quality check: when invoked, it passes the captured bitmap to the view model's
 * checkPhotoQuality and returns that result unchanged.
 */
package ru.fendatia.cbr.internal.presentation.screen.preview.photo

import android.graphics.Bitmap
import ru.fendatia.cbr.internal.ml.core.MlModel
import ru.fendatia.cbr.internal.ml.badphotos.models.BadPhotosModel

private class ShowPhotoQualityCheck(
    private val model: CBRPreviewPhotoDocumentViewModel,
    private val bitmap: Bitmap,
) : suspend () -> MlModel.MlResult<BadPhotosModel?> {

    /**
     * The result's payload type is nullable, so callers must handle a missing BadPhotosModel.
     */
    override suspend fun invoke(): MlModel.MlResult<BadPhotosModel?> {
        return model.checkPhotoQuality(
            bitmap = bitmap,
        )
    }
}
