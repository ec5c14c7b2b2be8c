/*
 * Declares the factory that creates a BottomSheetForExecutorPresenter for a given
 * BottomSheetForExecutorFragment.
 */
package com.zalmefen.taskCardImpl.pages.offers.bottomSheetForExecutor.presentation

import com.zalmefen.taskCardImpl.pages.offers.bottomSheetForExecutor.android.BottomSheetForExecutorFragment

interface BottomSheetPresenterFactory {
    fun createPresenter(
        fragment: BottomSheetForExecutorFragment
    ): BottomSheetForExecutorPresenter
}
