/*
 * Creates the CountryApi proxy from Retrofit, then wraps it in GetCountryList; the proxy must
 * exist before the interactor can be built.
 */
package app.di3

import app.countries.CountryApi
import com.zalmefen.network.interactors.citizenships.GetCountryList
import retrofit2.Retrofit

object CitizenshipsModule {

    fun provideCitizenshipsApi(retrofit: Retrofit): CountryApi {
        return retrofit.create(CountryApi::class.java)
    }

    fun provideGetCountryList(apiInterface: CountryApi): GetCountryList {
        return GetCountryList(apiInterface)
    }
}
