/*
 * Contract for creating the presenter bound to a given offers fragment.
 */
package com.zalmefen.taskCardImpl.pages.offers.forExecutor.presentation

import com.zalmefen.taskCardImpl.pages.offers.forExecutor.android.OffersForExecutorFragment

interface OffersForExecutorPresenterFactory {
    fun createPresenter(
        fragment: OffersForExecutorFragment,
    ): OffersForExecutorPresenter
}
