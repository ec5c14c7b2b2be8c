/*
 * Float helpers: a cube-root approximation built from a bit-level estimate plus two Newton steps,
 * and linear interpolation.
 */
package util

/*
Приближённое вычисление кубического корня
 */
fun cubeRoot(x: Float): Float {
    val magic32 = 709952852L

    var y: Float = Float.fromBits(x.toRawBits().toLong().and(0x1FFFFFFFFL).div(3L).plus(magic32).toInt())
    y = y - (y - (x / (y * y))) * 0.33333334f
    y = y - (y - (x / (y * y))) * 0.33333334f

    return y
}


/**
 * A fraction of 0 gives start and 1 gives stop, so lerp(2, 4, 0.25) returns 2.5.
 */
fun lerp(start: Float, stop: Float, fraction: Float): Float {
    return (1 - fraction) * start + fraction * stop
}
