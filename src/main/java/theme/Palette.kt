package theme

import androidx.compose.ui.graphics.Color

/** Colours of the Compose wizard step's photo slots (wizard-ixsara). */
object Palette {
    val emptySlotBorder = Color(0xFFA199AA)
    val uploadingSlotBorder = Color(0xFF4A2275)
}
