/*
 * Estimates a bitmap's in-plane tilt by running accurate ML Kit face detection and reading the
 * roll angle of the first face found. The callback-based task is bridged into a suspend call, and
 * no face, a cancelled task or any failure all yield 0.
 */
package com.ixrevan.sns.core.common

import android.graphics.Bitmap
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.face.FaceDetection
import com.google.mlkit.vision.face.FaceDetectorOptions
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resumeWithException

internal class MLKitDocumentRotationDetector : DocumentRotationDetector {

    override suspend fun detectRotation(bitmap: Bitmap): Int {
        return runCatching {
            val options = FaceDetectorOptions.Builder()
                .setPerformanceMode(FaceDetectorOptions.PERFORMANCE_MODE_ACCURATE)
                .setLandmarkMode(FaceDetectorOptions.LANDMARK_MODE_ALL)
                .setClassificationMode(FaceDetectorOptions.CLASSIFICATION_MODE_ALL)
                .build()
            val detector = FaceDetection.getClient(options)
            // Rotation 0 makes ML Kit treat the pixels as upright, so the angle is measured
            // against the bitmap as stored.
            val image = InputImage.fromBitmap(bitmap, 0)
            suspendCancellableCoroutine<Int> { cont ->
                detector
                    .process(image)
                    .addOnCanceledListener {
                        detector.close()
                        cont.resume(0, null)
                    }
                    .addOnFailureListener { err ->
                        detector.close()
                        // The exception escapes the coroutine bridge but is caught by runCatching,
                        // so callers still get 0.
                        cont.resumeWithException(err)
                    }
                    .addOnSuccessListener { faces ->
                        val face = faces.firstOrNull()
                        detector.close()
                        if (face == null) {
                            cont.resume(0, null)
                            detector.close()
                        } else {
                            // headEulerAngleZ is a float in degrees; toInt truncates toward zero,
                            // so 12.7 gives 12 and -12.7 gives -12.
                            cont.resume(face.headEulerAngleZ.toInt(), null)
                        }
                    }
            }
        }.getOrDefault(0)
    }
}
