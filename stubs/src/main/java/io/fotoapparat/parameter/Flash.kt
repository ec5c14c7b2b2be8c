// Stand-in for Fotoapparat's flash modes (io.fotoapparat.parameter.Flash).
package io.fotoapparat.parameter

sealed class Flash {
    object Auto : Flash()
    object Off : Flash()
    object AutoRedEye : Flash()
    object On : Flash()
    object Torch : Flash()
}
