// Stand-in for Fotoapparat's preview frame rate range (io.fotoapparat.parameter.FpsRange), in frames per second x1000 as the camera API gives it.
package io.fotoapparat.parameter

data class FpsRange(val min: Int, val max: Int) {
    val isFixed: Boolean get() = min == max
}
