/*
 * Groups the four geo-package address accessors: search, recent, suggest and by-point, each
 * returning a distinct interactor type for its lookup.
 */
package app.api

import com.zalmefen.network.interactors.geo.GetAddressSearch
import com.zalmefen.network.interactors.geo.GetAddressSuggest
import com.zalmefen.network.interactors.geo.GetAddressesByPoint
import com.zalmefen.network.interactors.geo.GetRecentAddresses

interface GeoInteractors {
    fun getAddressSearch(): GetAddressSearch
    fun getRecentAddresses(): GetRecentAddresses
    fun getAddressSuggest(): GetAddressSuggest
    fun getAddressesByPoint(): GetAddressesByPoint
}
