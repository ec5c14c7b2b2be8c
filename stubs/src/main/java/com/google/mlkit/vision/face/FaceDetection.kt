// Stand-in for ML Kit face detection's entry point (com.google.mlkit.vision.face.FaceDetection).
package com.google.mlkit.vision.face

object FaceDetection {
    @JvmStatic
    fun getClient(options: FaceDetectorOptions): FaceDetector = FaceDetector(options)
}
