/*
 * Declares one method that builds a TeldeRaPresenter bound to a given TeldeRaListFragment.
 */
package com.zalmefen.zenreRiaSettingsImpl.pages.subscriptionlist.presentation

import com.zalmefen.zenreRiaSettingsImpl.pages.subscriptionlist.android.TeldeRaListFragment

interface PresenterFactory {
    fun create(fragment: TeldeRaListFragment): TeldeRaPresenter
}
