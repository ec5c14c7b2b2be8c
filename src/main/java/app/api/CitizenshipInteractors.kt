/*
 * Exposes one accessor returning GetCountryList from the citizenships interactor package.
 */
package app.api

import com.zalmefen.network.interactors.citizenships.GetCountryList

interface CitizenshipInteractors {
    fun getCountryList(): GetCountryList
}
