/*
 * Describes a cell subtitle: Filled carries text plus a color that defaults to color27, while
 * Active carries no data.
 */
package com.zalmefen.designSystem.compose.components.controlCells

import androidx.compose.ui.graphics.Color
import app.designsystem.DesignColors

sealed class ControlCellSubtitleState {

    data class Filled(
        val subtitle: String,
        val subtitleTextColor: Color = DesignColors.color27,
    ) : ControlCellSubtitleState()

    data object Active : ControlCellSubtitleState()
}
