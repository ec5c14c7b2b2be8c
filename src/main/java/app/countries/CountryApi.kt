/*
 * Retrofit interface with one GET call that returns the citizenship countries as DTOs.
 */
package app.countries

import com.zalmefen.data.retrofit.coroutines.CoroutineCall
import retrofit2.http.GET

interface CountryApi {
    @GET("citizenships/list")
    fun getCitizenships(): CoroutineCall<List<CountryDTO>>
}
