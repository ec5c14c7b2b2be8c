// Stand-in for ML Kit face detection's settings (com.google.mlkit.vision.face.FaceDetectorOptions; face-detection is not served).
package com.google.mlkit.vision.face

class FaceDetectorOptions private constructor(
    val performanceMode: Int,
    val landmarkMode: Int,
    val classificationMode: Int,
) {
    /**
     * Unlike ML Kit's builder, this one has no setters for contour mode, minimum face size or face
     * tracking.
     */
    class Builder {
        private var performanceMode = PERFORMANCE_MODE_FAST
        private var landmarkMode = LANDMARK_MODE_NONE
        private var classificationMode = CLASSIFICATION_MODE_NONE

        fun setPerformanceMode(mode: Int): Builder = apply { performanceMode = mode }

        fun setLandmarkMode(mode: Int): Builder = apply { landmarkMode = mode }

        fun setClassificationMode(mode: Int): Builder = apply { classificationMode = mode }

        fun build(): FaceDetectorOptions = FaceDetectorOptions(performanceMode, landmarkMode, classificationMode)
    }

    companion object {
        const val PERFORMANCE_MODE_FAST = 1
        const val PERFORMANCE_MODE_ACCURATE = 2
        const val LANDMARK_MODE_NONE = 1
        const val LANDMARK_MODE_ALL = 2
        const val CLASSIFICATION_MODE_NONE = 1
        const val CLASSIFICATION_MODE_ALL = 2
    }
}
