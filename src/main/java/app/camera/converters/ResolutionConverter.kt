package app.camera.converters

import io.fotoapparat.parameter.FpsRange

/**
 * Reads only the first two elements; an array shorter than two throws
 * ArrayIndexOutOfBoundsException.
 */
fun IntArray.toResolution() = FpsRange(this[0], this[1])
