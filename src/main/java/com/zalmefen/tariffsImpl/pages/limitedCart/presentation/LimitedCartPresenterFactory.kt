/*
 * Declares how a LimitedCartPresenter is created for each given LimitedCartFragment instance.
 */
package com.zalmefen.tariffsImpl.pages.limitedCart.presentation

import com.zalmefen.tariffsImpl.pages.limitedCart.android.LimitedCartFragment

internal interface LimitedCartPresenterFactory {
    fun createPresenter(fragment: LimitedCartFragment): LimitedCartPresenter

}
