// Stand-in for Fotoapparat's anti-banding modes (io.fotoapparat.parameter.AntiBandingMode).
package io.fotoapparat.parameter

sealed class AntiBandingMode {
    object Auto : AntiBandingMode()
    object HZ50 : AntiBandingMode()
    object HZ60 : AntiBandingMode()
    object None : AntiBandingMode()
}
