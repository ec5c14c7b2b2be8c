/*
 * Creates GeoApi once from Retrofit and shares it across four address interactors. None of them
 * takes any dependency besides the API, so the API provider is the only one that needs Retrofit.
 */
package app.di3

import app.geo.GeoApi
import com.zalmefen.network.interactors.geo.GetAddressSearch
import com.zalmefen.network.interactors.geo.GetAddressSuggest
import com.zalmefen.network.interactors.geo.GetAddressesByPoint
import com.zalmefen.network.interactors.geo.GetRecentAddresses
import retrofit2.Retrofit

internal object GeoModule {

    fun provideGeoApi(retrofit: Retrofit) = retrofit.create(GeoApi::class.java)

    fun provideGetAddressSearch(apiInterface: GeoApi) = GetAddressSearch(apiInterface)

    fun provideGetAddressSuggest(apiInterface: GeoApi) = GetAddressSuggest(apiInterface)

    fun provideGetAddressesByPoint(apiInterface: GeoApi) = GetAddressesByPoint(apiInterface)

    fun provideGetRecentAddresses(apiInterface: GeoApi) = GetRecentAddresses(apiInterface)

}
