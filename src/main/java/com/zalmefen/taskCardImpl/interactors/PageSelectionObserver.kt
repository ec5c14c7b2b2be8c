/*
 * Broadcasts the selected page (details, offers or recommended executors) through
 * pageSelectionFlow, replaying the latest selection to each new collector.
 */
package com.zalmefen.taskCardImpl.interactors

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.Flow

class PageSelectionObserver {
    enum class PageType {
        DETAILS,
        OFFERS,
        RECOMMENDED_EXECUTORS
    }

    /**
     * With one replay slot and DROP_LATEST, emitPage never suspends. If a subscriber has not yet
     * taken the previous page, the new one is discarded.
     */
    private val selectedPage = MutableSharedFlow<PageType>(
        replay = 1,
        extraBufferCapacity = 0,
        onBufferOverflow = BufferOverflow.DROP_LATEST
    )

    val pageSelectionFlow: Flow<PageType>
        get() = selectedPage

    suspend fun emitPage(pageToEmit: PageType) {
        selectedPage.emit(pageToEmit)
    }
}
