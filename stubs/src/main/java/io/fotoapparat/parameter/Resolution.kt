// Stand-in for Fotoapparat's picture / preview size (io.fotoapparat.parameter.Resolution; Fotoapparat is not served).
package io.fotoapparat.parameter

data class Resolution(val width: Int, val height: Int) {
    val area: Int get() = width * height
}
