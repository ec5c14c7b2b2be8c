/*
 * Turns a point on the camera preview into a focus area for the Camera API. The point is mapped
 * through a matrix into the camera's -1000..1000 space and checked to lie in that range. It is
 * then widened into a square with clamped edges and returned as the only area in the list, with
 * the maximum weight of 1000.
 */
package camera.focus

import android.graphics.Matrix
import android.graphics.Rect
import android.hardware.Camera
import app.focus.FocalRequest
import app.focus.PointF
import io.fotoapparat.parameter.Resolution

/**
 * Фотоаппарат требует координаты фокуса в диапазоне -1000.0 .. 1000.0 (точка (0, 0) находится в центре превью).
 */
fun FocalRequest.toFocusAreas(
    displayOrientationDegrees: Int,
    cameraIsMirrored: Boolean,
): List<Camera.Area> = listOf(Camera.Area(
    toFocusRect(
        displayOrientationDegrees = displayOrientationDegrees.toFloat(),
        cameraIsMirrored = cameraIsMirrored
    ),
    1000
))

/**
 * Throws IllegalStateException when the request has no point or no preview resolution, so both
 * must be set before calling.
 */
private fun FocalRequest.toFocusRect(
    displayOrientationDegrees: Float,
    cameraIsMirrored: Boolean,
): Rect {
    return checkNotNull(point)
        .mapToFocusPoint(
            visibleResolution = checkNotNull(previewResolution),
            displayOrientationDegrees = displayOrientationDegrees,
            cameraIsMirrored = cameraIsMirrored
        )
        .toRect()
}

/** Размер фокуса */
private const val FOCUS_SIZE = 50f

/**
 * Each edge lies FOCUS_SIZE from the point and is clamped on its own, so the square shrinks near
 * the border: a point at (990, 0) gives left 940, top -50, right 1000, bottom 50.
 */
private fun PointF.toRect(): Rect {
    val halfFocusSize = FOCUS_SIZE
    return Rect(
        (x - halfFocusSize).toCameraCoordinate(), // left
        (y - halfFocusSize).toCameraCoordinate(), // top
        (x + halfFocusSize).toCameraCoordinate(), // right
        (y + halfFocusSize).toCameraCoordinate() // bottom
    )
}

private fun PointF.mapToFocusPoint(
    visibleResolution: Resolution,
    displayOrientationDegrees: Float,
    cameraIsMirrored: Boolean,
): PointF {
    val matrix = Matrix().buildTransformMatrix(
        visibleResolution, displayOrientationDegrees, cameraIsMirrored
    )
    // mapPoints rewrites the array in place, so afterwards it holds the mapped x and y.
    val mappedPoints = floatArrayOf(x, y).also { matrix.mapPoints(it) }
    return PointF(
        x = mappedPoints[0].validateCoordinate(),
        y = mappedPoints[1].validateCoordinate()
    )
}

/** Переводит координаты превью в систему координат камеры (-1000..1000). */
private fun Matrix.buildTransformMatrix(
    visibleResolution: Resolution,
    displayOrientationDegrees: Float,
    cameraIsMirrored: Boolean,
): Matrix = apply {
    // The post calls take effect in order: scale to 0..2000, shift to -1000..1000, rotate, then
    // mirror x. For a 1000x500 preview at 0 degrees, the centre (500, 250) maps to (0, 0). The
    // corner (0, 0) maps to (-1000, -1000), or to (1000, -1000) when mirrored.
    postScale(2000f / visibleResolution.width, 2000f / visibleResolution.height)
    postTranslate(-1000f, -1000f)
    postRotate(-displayOrientationDegrees)
    postScale(if (cameraIsMirrored) -1f else 1f, 1f)
}

/**
 * Throws IllegalArgumentException for NaN or for any value outside -1000..1000, such as a point
 * that lies outside the preview.
 */
private fun Float.validateCoordinate(): Float = requireNotNull(
    value = takeIf { it >= -1000f && it <= 1000f },
    lazyMessage = { "Point value should be between -1000.0 and 1000.0. Was $this" }
)

/**
 * After clamping, toInt truncates toward zero, so 12.7 becomes 12 and -12.7 becomes -12.
 */
private fun Float.toCameraCoordinate(): Int = clamp(-1000f, 1000f).toInt()

private fun Float.clamp(min: Float, max: Float): Float = Math.max(min, Math.min(this, max))
