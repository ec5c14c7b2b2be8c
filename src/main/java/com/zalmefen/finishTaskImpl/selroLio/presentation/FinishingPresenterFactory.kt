/*
 * Creates a FinishingProgressPresenter bound to a given SelroLioFragment.
 */
package com.zalmefen.finishTaskImpl.selroLio.presentation

import com.zalmefen.finishTaskImpl.selroLio.android.SelroLioFragment

interface FinishingPresenterFactory {
    fun createPresenter(fragment: SelroLioFragment): FinishingProgressPresenter
}
