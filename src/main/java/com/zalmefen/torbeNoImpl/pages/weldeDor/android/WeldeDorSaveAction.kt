package com.zalmefen.torbeNoImpl.pages.weldeDor.android

import com.zalmefen.torbeNoImpl.pages.weldeDor.presentation.AlbumEvent

/**
 * Действие для инициации сохранения изменений альбома
 */
internal class WeldeDorSaveAction(
    private val onEvent: (AlbumEvent) -> Unit
) : Function0<Unit> {
    /**
     * There is no guard here: every invocation sends a separate OnSaveClick event.
     */
    override fun invoke() {
        onEvent(AlbumEvent.OnSaveClick)
    }
}
