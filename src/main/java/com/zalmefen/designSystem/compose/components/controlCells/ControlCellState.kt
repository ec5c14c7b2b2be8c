/*
 * Models the states a control cell can be in as a sealed hierarchy, where each case supplies its
 * own container and content colors so callers read colors from the state instead of branching on
 * it. Only the two filled cases carry the entered text. The non-error cases share one container
 * color and differ in content color, while every error case uses color52 for both.
 */
package com.zalmefen.designSystem.compose.components.controlCells

import androidx.compose.ui.graphics.Color
import app.designsystem.DesignColors

/**
 * Because the class is sealed, a when expression over it must cover all seven cases, so adding a
 * case breaks every such when until it is handled.
 */
sealed class ControlCellState {
    abstract val containerColor: Color
    abstract val contentColor: Color

    data object Disabled : ControlCellState() {
        /**
         * Colors are getters, so DesignColors is read on each access rather than stored in the
         * object.
         */
        override val containerColor: Color get() = DesignColors.color101
        override val contentColor: Color get() = DesignColors.color98
    }

    data object Empty : ControlCellState() {
        override val containerColor: Color get() = DesignColors.color101
        override val contentColor: Color get() = DesignColors.color93
    }

    /**
     * Two Filled states with the same value compare equal, so only a change in value makes them
     * differ.
     */
    data class Filled(
        val value: String,
    ) : ControlCellState() {
        override val containerColor: Color get() = DesignColors.color101
        override val contentColor: Color get() = DesignColors.color92
    }

    data object Active : ControlCellState() {
        override val containerColor: Color get() = DesignColors.color101
        override val contentColor: Color get() = DesignColors.color72
    }

    data object EmptyError : ControlCellState() {
        override val containerColor: Color get() = DesignColors.color52
        override val contentColor: Color get() = DesignColors.color52
    }

    data class FilledError(
        val value: String,
    ) : ControlCellState() {
        override val containerColor: Color get() = DesignColors.color52
        override val contentColor: Color get() = DesignColors.color52
    }

    data object ActiveError : ControlCellState() {
        override val containerColor: Color get() = DesignColors.color52
        override val contentColor: Color get() = DesignColors.color52
    }
}
