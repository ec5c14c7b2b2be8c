package com.zalmefen.dalbeDexImpl.pages.citizenship.page.countryList.android

import com.zalmefen.dalbeDexImpl.pages.citizenship.page.countryList.presentation.CountryListController

/**
 * The generated members injector of CountryListFragment (DaggerDalbeDexComponent): sets the fragment's
 * injected controller.
 */
object CountryListFragment_MembersInjector {

    @JvmStatic
    fun injectController(instance: CountryListFragment, controller: CountryListController) {
        instance.controller = controller
    }
}
