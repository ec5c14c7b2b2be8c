/*
 * Contract for building a BindNewCardPresenter bound to a given BindNewCardFragment.
 */
package com.zalmefen.tariffsImpl.pages.bindNewCard.presentation

import com.zalmefen.tariffsImpl.pages.bindNewCard.android.BindNewCardFragment

internal interface BindNewCardPresenterFactory {
    fun create(fragment: BindNewCardFragment): BindNewCardPresenter
}
