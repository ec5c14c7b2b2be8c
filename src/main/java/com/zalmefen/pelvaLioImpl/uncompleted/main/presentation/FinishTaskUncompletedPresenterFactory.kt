/*
 * Creates a FinishTaskUncompletedPresenter bound to the FinishTaskUncompletedFragment passed in;
 * implementations supply the wiring.
 */
package com.zalmefen.pelvaLioImpl.uncompleted.main.presentation

import com.zalmefen.pelvaLioImpl.uncompleted.main.android.FinishTaskUncompletedFragment

interface FinishTaskUncompletedPresenterFactory {
    fun createPresenter(fragment: FinishTaskUncompletedFragment): FinishTaskUncompletedPresenter
}
