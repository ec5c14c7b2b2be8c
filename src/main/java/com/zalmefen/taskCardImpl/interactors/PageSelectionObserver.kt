package com.zalmefen.taskCardImpl.interactors

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.c_2

class PageSelectionObserver {
    enum class PageType {
        DETAILS,
        OFFERS,
        RECOMMENDED_EXECUTORS
    }

    /**
     * New collectors get the last selected page at once. Emit never suspends, and a page is
     * dropped while a collector still lags.
     */
    private val selectedPage = MutableSharedFlow<PageType>(
        replay = 1,
        extraBufferCapacity = 0,
        onBufferOverflow = BufferOverflow.DROP_LATEST
    )

    val pageSelectionFlow: c_2<PageType>
        get() = selectedPage

    suspend fun emitPage(pageToEmit: PageType) {
        selectedPage.emit(pageToEmit)
    }
}
