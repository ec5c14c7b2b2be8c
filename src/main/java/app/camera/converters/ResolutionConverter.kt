package app.camera.converters

import io.fotoapparat.parameter.d_2

/**
 * Reads only the first two elements; an array shorter than two throws
 * ArrayIndexOutOfBoundsException.
 */
fun IntArray.toResolution() = d_2(this[0], this[1])
