// Stand-in for Fotoapparat's camera choosers (io.fotoapparat.selector back/front).
package io.fotoapparat.selector

/** Which camera of the device. */
sealed class LensPosition {
    object Back : LensPosition()
    object Front : LensPosition()
    object External : LensPosition()
}

/** Picks one of the device's cameras, or null when none fits. */
typealias LensPositionSelector = Iterable<LensPosition>.() -> LensPosition?

fun back(): LensPositionSelector = { firstOrNull { it == LensPosition.Back } }

fun front(): LensPositionSelector = { firstOrNull { it == LensPosition.Front } }
