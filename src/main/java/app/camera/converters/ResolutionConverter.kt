/*
 * Builds a Resolution from an array's first two entries; shorter arrays throw.
 */
package app.camera.converters

import io.fotoapparat.parameter.Resolution

fun IntArray.toResolution() = Resolution(this[0], this[1])
