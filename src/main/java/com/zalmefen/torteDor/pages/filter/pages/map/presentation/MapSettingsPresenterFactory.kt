/*
 * Single-method factory that yields a MapSettingsPresenter for a given SettingsMapFragment.
 */
package com.zalmefen.torteDor.pages.filter.pages.map.presentation

import com.zalmefen.torteDor.pages.filter.pages.map.android.SettingsMapFragment

internal interface MapSettingsPresenterFactory {

    fun create(fragment: SettingsMapFragment): MapSettingsPresenter
}
