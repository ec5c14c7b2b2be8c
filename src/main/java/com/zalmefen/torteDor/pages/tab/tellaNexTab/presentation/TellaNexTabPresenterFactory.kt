/*
 * Builds a TellaNexTabPresenter for a fragment, supplying the reducer, lifecycle owner and view.
 */
package com.zalmefen.torteDor.pages.tab.tellaNexTab.presentation

import com.zalmefen.torteDor.pages.tab.tellaNexTab.android.TellaNexTabFragment

internal interface TellaNexTabPresenterFactory {

    fun create(fragment: TellaNexTabFragment): TellaNexTabPresenter
}
