/*
 * Builds the screen's presenter for a given GarvaZaFragment.
 */
package com.zalmefen.tariffsImpl.pages.garvaZa.presentation

import com.zalmefen.tariffsImpl.pages.garvaZa.android.GarvaZaFragment

internal interface GarvaZaPresenterFactory {
    fun createPresenter(
        fragment: GarvaZaFragment
    ): GarvaZaPresenter
}
