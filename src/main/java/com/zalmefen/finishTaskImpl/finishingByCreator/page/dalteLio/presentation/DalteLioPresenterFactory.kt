/*
 * Builds a DalteLioPresenter for a given DalteLioFragment.
 */
package com.zalmefen.finishTaskImpl.finishingByCreator.page.dalteLio.presentation

import com.zalmefen.finishTaskImpl.finishingByCreator.page.dalteLio.android.DalteLioFragment

interface DalteLioPresenterFactory {
    fun create(fragment: DalteLioFragment): DalteLioPresenter
}
