// Stand-in for Fotoapparat's screen / camera orientation (io.fotoapparat.hardware.orientation.Orientation).
package io.fotoapparat.hardware.orientation

/** degrees: the clockwise rotation from natural portrait. */
sealed class Orientation(val degrees: Int) {
    sealed class Vertical(degrees: Int) : Orientation(degrees) {
        object Portrait : Vertical(0)
        object ReversePortrait : Vertical(180)
    }

    sealed class Horizontal(degrees: Int) : Orientation(degrees) {
        object Landscape : Horizontal(90)
        object ReverseLandscape : Horizontal(270)
    }
}
