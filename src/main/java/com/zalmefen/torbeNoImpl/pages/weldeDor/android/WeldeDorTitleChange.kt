/*
 * Wraps onEvent so that the title TextField in AlbumContent reports each edit as an
 * AlbumEvent.UpdateTitle.
 */
package com.zalmefen.torbeNoImpl.pages.weldeDor.android

import com.zalmefen.torbeNoImpl.pages.weldeDor.presentation.AlbumEvent

/**
 * Действие при изменении названия альбома
 */
internal class WeldeDorTitleChange(
    private val onEvent: (AlbumEvent) -> Unit
) : Function1<String, Unit> {
    override fun invoke(newTitle: String) {
        // The title is neither trimmed nor validated here.
        onEvent(AlbumEvent.UpdateTitle(newTitle))
    }
}
