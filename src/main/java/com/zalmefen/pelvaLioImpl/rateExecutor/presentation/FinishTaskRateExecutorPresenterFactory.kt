/*
 * Creates a FinishTaskRateExecutorPresenter bound to the given rate-executor fragment dialog.
 */
package com.zalmefen.pelvaLioImpl.rateExecutor.presentation

import com.zalmefen.pelvaLioImpl.rateExecutor.android.FinishTaskRateExecutorFragmentDialog

interface FinishTaskRateExecutorPresenterFactory {
    fun createPresenter(fragment: FinishTaskRateExecutorFragmentDialog): FinishTaskRateExecutorPresenter
}
