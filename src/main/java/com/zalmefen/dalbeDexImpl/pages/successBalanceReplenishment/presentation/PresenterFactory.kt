/*
 * Single-method contract that turns the screen's fragment into its
 * SuccessBalanceReplenishmentPresenter.
 */
package com.zalmefen.dalbeDexImpl.pages.successBalanceReplenishment.presentation

import com.zalmefen.dalbeDexImpl.pages.successBalanceReplenishment.android.DalbeDexSuccessBalanceReplenishmentFragment

internal interface PresenterFactory {

    fun createPresenter(fragment: DalbeDexSuccessBalanceReplenishmentFragment): SuccessBalanceReplenishmentPresenter
}
