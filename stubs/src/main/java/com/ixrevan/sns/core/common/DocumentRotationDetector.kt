// Stand-in for the ixrevan SNS SDK's document rotation detector contract (com.ixrevan.sns.core.common.DocumentRotationDetector; missing from the vendored SDK).
package com.ixrevan.sns.core.common

import android.graphics.Bitmap

/** Tells by how many degrees a document photo is turned. */
interface DocumentRotationDetector {
    suspend fun detectRotation(bitmap: Bitmap): Int
}
