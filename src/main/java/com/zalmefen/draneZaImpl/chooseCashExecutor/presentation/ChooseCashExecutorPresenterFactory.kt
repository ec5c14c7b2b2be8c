/*
 * Declares how a presenter is built for a given fragment of this screen.
 */
package com.zalmefen.draneZaImpl.chooseCashExecutor.presentation

import com.zalmefen.draneZaImpl.chooseCashExecutor.android.ChooseCashExecutorFragment

interface ChooseCashExecutorPresenterFactory {
    fun createPresenter(fragment: ChooseCashExecutorFragment) : ChooseCashExecutorPresenter
}
