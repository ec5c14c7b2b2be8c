package com.zalmefen.tariffsImpl.pages.cardInfo.presentation

import app.tariff.ui.BoundCardInfoPresenter
import com.zalmefen.tariffsImpl.pages.cardInfo.android.BoundCardInfoFragment

/**
 * Builds the bound card page's presenter for its fragment.
 */
internal interface BoundCardInfoPresenterFactory {
    fun createPresenter(fragment: BoundCardInfoFragment): BoundCardInfoPresenter
}
