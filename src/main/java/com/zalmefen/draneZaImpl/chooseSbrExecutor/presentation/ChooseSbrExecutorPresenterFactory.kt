/*
 * Contract for building a ChooseSbrExecutorPresenter bound to a given ChooseSbrExecutorFragment
 * instance.
 */
package com.zalmefen.draneZaImpl.chooseSbrExecutor.presentation

import com.zalmefen.draneZaImpl.chooseSbrExecutor.android.ChooseSbrExecutorFragment

interface ChooseSbrExecutorPresenterFactory {

    fun createPresenter(fragment: ChooseSbrExecutorFragment): ChooseSbrExecutorPresenter
}
