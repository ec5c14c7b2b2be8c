/*
 * Holds fixed colour sets for the two circle button styles as singleton objects. The renderers
 * choose among each object's four colours by enabled state.
 */
package ui.buttons

import app.designsystem.DesignColors

sealed class CircleButtonStyle {

    data object Outlined : CircleButtonStyle() {
        val containerColor = DesignColors.color98
        val contentColor = DesignColors.color52
        val borderColor = DesignColors.color52
        val rippleColor = DesignColors.color88
    }

    data object Solid : CircleButtonStyle() {
        val containerColor = DesignColors.color98
        val contentColor = DesignColors.color88
        val borderColor = DesignColors.color97
        val rippleColor = DesignColors.color88
    }
}
