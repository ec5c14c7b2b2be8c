/*
 * Holds an image URI and whether that image came from the camera.
 */
package app.circlecrop

data class CircleCropEntity(
    val isFromCamera: Boolean,
    val imageUri: String
)
