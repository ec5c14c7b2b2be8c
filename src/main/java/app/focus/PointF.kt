/*
 * Immutable two-dimensional point with float coordinates.
 */
package app.focus

data class PointF(
    val x: Float,
    val y: Float
)
