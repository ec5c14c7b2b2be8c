/*
 * Creates the UnlimCartPresenter bound to a given UnlimCartFragment.
 */
package com.zalmefen.tariffsImpl.pages.unlimCart.presentation

import com.zalmefen.tariffsImpl.pages.unlimCart.android.UnlimCartFragment

internal interface UnlimCartPresenterFactory {

    fun create(fragment: UnlimCartFragment): UnlimCartPresenter
}
