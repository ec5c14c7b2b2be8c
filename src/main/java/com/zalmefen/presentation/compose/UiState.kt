/*
 * Snapshot of screen data plus whether progress should show.
 */
package com.zalmefen.presentation.compose

data class UiState<UI_DATA>(
    val data: UI_DATA,
    val hasProgress: Boolean
)
