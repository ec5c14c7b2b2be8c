/*
 * Serves as a no-argument factory lambda, and each invoke returns AutoCapture.getInstance().
 */
package ru.fendatia.cbr.internal.camera.photo.presentation.document

import ru.fendatia.cbr.internal.ml.autocapture.AutoCapture

object AutoCaptureFactory : () -> AutoCapture {
    override fun invoke(): AutoCapture {
        return AutoCapture.getInstance()
    }
}
