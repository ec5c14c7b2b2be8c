/*
 * Contract for building a FilterAddressPresenter bound to a given FilterAddressFragment.
 */
package com.zalmefen.torteDor.pages.filter.pages.address.presentation

import com.zalmefen.torteDor.pages.filter.pages.address.android.FilterAddressFragment

internal interface FilterAddressPresenterFactory {
    fun createPresenter(
        fragment: FilterAddressFragment
    ): FilterAddressPresenter
}
