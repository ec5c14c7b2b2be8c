package com.zalmefen.torbeNoImpl.pages.weldeDor.android

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.zalmefen.designSystem.compose.components.navbar.NavbarTextAction
import com.zalmefen.presentation.compose.UiState as ScreenState
import com.zalmefen.torbeNoImpl.pages.weldeDor.presentation.AlbumEvent
import com.zalmefen.torbeNoImpl.pages.weldeDor.presentation.UiState
import resources.Strings

/**
 * Заголовок экрана с действием сохранения
 *
 * Действие показывается только для загруженного содержимого с isSaveButtonVisible
 */
@Composable
internal fun NavbarActions(
    state: ScreenState<UiState>?,
    onEvent: (AlbumEvent) -> Unit
) {
    // The as? cast yields null for a null state, null data or any other UiState, and all
    // of these show no action.
    val content: UiState.Data? = state?.data as? UiState.Data
    if (content != null && content.isSaveButtonVisible) {
        val title: String = stringResource(Strings.save)
        // The save handler is rebuilt only when onEvent changes.
        val onClick = remember(onEvent) { WeldeDorSaveAction(onEvent) }
        NavbarTextAction(title, onClick = onClick)
    }
}
