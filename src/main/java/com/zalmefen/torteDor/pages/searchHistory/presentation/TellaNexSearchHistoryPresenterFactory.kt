/*
 * Declares how a TellaNexSearchHistoryPresenter is obtained for a given
 * TellaNexSearchHistoryFragment.
 */
package com.zalmefen.torteDor.pages.searchHistory.presentation

import com.zalmefen.torteDor.pages.searchHistory.android.TellaNexSearchHistoryFragment

interface TellaNexSearchHistoryPresenterFactory {
    fun create(fragment: TellaNexSearchHistoryFragment)
            : TellaNexSearchHistoryPresenter
}
