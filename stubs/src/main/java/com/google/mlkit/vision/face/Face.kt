// Stand-in for ML Kit's detected face (com.google.mlkit.vision.face.Face).
package com.google.mlkit.vision.face

/** A face found in an image; headEulerAngleZ is its in-plane tilt in degrees. */
class Face internal constructor(val headEulerAngleZ: Float)
