/*
 * Creates the CountryListPresenter for a given CountryListFragment; implementations choose how its
 * dependencies are supplied.
 */
package com.zalmefen.dalbeDexImpl.pages.citizenship.page.countryList.presentation

import com.zalmefen.dalbeDexImpl.pages.citizenship.page.countryList.android.CountryListFragment

interface CountryListPresenterFactory {
    fun createPresenter(fragment: CountryListFragment): CountryListPresenter
}
