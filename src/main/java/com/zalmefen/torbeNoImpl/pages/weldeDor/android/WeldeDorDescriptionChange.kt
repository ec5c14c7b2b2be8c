/*
 * Wraps onEvent so that the description TextArea in AlbumContent reports each edit as an event.
 */
package com.zalmefen.torbeNoImpl.pages.weldeDor.android

import com.zalmefen.torbeNoImpl.pages.weldeDor.presentation.AlbumEvent

/**
 * Действие при изменении описания альбома
 */
internal class WeldeDorDescriptionChange(
    private val onEvent: (AlbumEvent) -> Unit
) : Function1<String, Unit> {
    override fun invoke(newDescription: String) {
        // The text is passed on unchanged, an empty string included.
        onEvent(AlbumEvent.UpdateDescription(newDescription))
    }
}
