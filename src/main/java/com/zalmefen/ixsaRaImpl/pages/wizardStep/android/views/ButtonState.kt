/*
 * Models a button's visual states, each supplying the color to draw; the two filled states also
 * carry the entered value. ActiveError, EmptyError and FilledError all return color52, so color
 * alone cannot tell them apart.
 */
package com.zalmefen.ixsaRaImpl.pages.wizardStep.android.views

import androidx.compose.ui.graphics.Color
import app.designsystem.DesignColors

internal sealed class ButtonState {
    abstract val color: Color

    internal data object Empty : ButtonState() {
        override val color: Color get() = DesignColors.color93
    }

    internal data object Disabled : ButtonState() {
        override val color: Color get() = DesignColors.color98
    }

    internal data object ActiveError : ButtonState() {
        override val color: Color get() = DesignColors.color52
    }

    internal data object EmptyError : ButtonState() {
        override val color: Color get() = DesignColors.color52
    }

    internal data class Filled(val value: String) : ButtonState() {
        override val color: Color get() = DesignColors.color92
    }

    internal data class FilledError(val value: String) : ButtonState() {
        override val color: Color get() = DesignColors.color52
    }
}
