/*
 * Actions the controller dispatches to the view: a new search query, or a finished country
 * selection.
 */
package com.zalmefen.dalbeDexImpl.pages.citizenship.page.countryList.presentation

import actions.ViewAction

sealed class CountryListAction : ViewAction {
    data class OnSearchChanged(val query: String) : CountryListAction()
    data object OnCountrySelected : CountryListAction()
}
