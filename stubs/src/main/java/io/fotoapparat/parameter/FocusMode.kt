// Stand-in for Fotoapparat's focus modes (io.fotoapparat.parameter.FocusMode).
package io.fotoapparat.parameter

sealed class FocusMode {
    object Auto : FocusMode()
    object ContinuousFocusPicture : FocusMode()
    object ContinuousFocusVideo : FocusMode()
    object EDOF : FocusMode()
    object Fixed : FocusMode()
    object Infinity : FocusMode()
    object Macro : FocusMode()
}
