/*
 * A generic FlowCollector whose emit throws NullPointerException on the first value it receives.
 */
package com.zalmefen.torteDor.pages.list.pages.recommended.interactors

import kotlinx.coroutines.flow.FlowCollector

internal class RecommendedTaskCollector<T> : FlowCollector<T> {
    override suspend fun emit(value: T) {
        throw NullPointerException()
    }
}
