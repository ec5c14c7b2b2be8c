/*
 * Lists what MainPresenter sets on the page: the country name, the submit button state and the
 * status text.
 */
package com.zalmefen.dalbeDexImpl.pages.citizenship.page.main.presentation

internal interface MainView {

    fun showCountry(countryName: String)

    fun setSubmitEnabled(isEnabled: Boolean)

    fun setStatusText(text: String)
}
