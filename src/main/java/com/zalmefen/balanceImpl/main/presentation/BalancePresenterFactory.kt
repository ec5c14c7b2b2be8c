/*
 * Builds the BalancePresenter bound to the given BalanceFragment.
 */
package com.zalmefen.balanceImpl.main.presentation

import com.zalmefen.balanceImpl.main.android.BalanceFragment

interface BalancePresenterFactory {
    fun createPresenter(fragment: BalanceFragment): BalancePresenter
}
