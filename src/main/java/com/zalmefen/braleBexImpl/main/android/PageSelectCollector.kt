/*
 * Turns each page index it receives into a page-changed event that carries that page's type from
 * the stored success state.
 */
package com.zalmefen.braleBexImpl.main.android

import com.zalmefen.braleBexImpl.main.presentation.BraleBexEvent
import com.zalmefen.braleBexImpl.main.presentation.BraleBexState
import kotlinx.coroutines.flow.FlowCollector

internal class PageSelectCollector(
    private val onEvent: (BraleBexEvent) -> Unit,
    private val success: BraleBexState.Success
) : FlowCollector<Int> {

    override suspend fun emit(value: Int) {
        onPageSelected(value)
    }

    private fun onPageSelected(index: Int) {
        // An index outside the pages list throws IndexOutOfBoundsException.
        onEvent(BraleBexEvent.PageChangedEvent(success.pages[index].pageType))
    }
}
