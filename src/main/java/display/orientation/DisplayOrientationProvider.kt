/*
 * Maps the display's current rotation to a fotoapparat Orientation. The display is obtained once
 * from the context at construction, and its rotation is read again on every call.
 */
package display.orientation

import android.content.Context
import android.view.Surface
import io.fotoapparat.hardware.orientation.Orientation

open class DisplayOrientationProvider(context: Context) {

    private val display = getDisplay(context)

    open fun getOrientation(): Orientation {
        // Rotation 90 maps to Landscape and 270 to ReverseLandscape; any value outside the four
        // Surface constants falls back to Portrait, as 0 does.
        return when (display.rotation) {
            Surface.ROTATION_270 -> Orientation.Horizontal.ReverseLandscape
            Surface.ROTATION_180 -> Orientation.Vertical.ReversePortrait
            Surface.ROTATION_90 -> Orientation.Horizontal.Landscape
            Surface.ROTATION_0 -> Orientation.Vertical.Portrait
            else -> Orientation.Vertical.Portrait
        }
    }
}
