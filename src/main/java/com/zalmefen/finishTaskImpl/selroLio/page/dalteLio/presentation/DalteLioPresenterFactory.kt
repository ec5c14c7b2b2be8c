package com.zalmefen.finishTaskImpl.selroLio.page.dalteLio.presentation

import com.zalmefen.finishTaskImpl.selroLio.page.dalteLio.android.DalteLioFragment

/**
 * Creates the presenter for the given DalteLioFragment.
 */
interface DalteLioPresenterFactory {
    fun createPresenter(fragment: DalteLioFragment): DalteLioPresenter
}
