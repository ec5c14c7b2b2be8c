/*
 * Declares the geocoder HTTP endpoints as a Retrofit interface, each method returning a coroutine
 * call with a list of results; the suggestion, search and point lookups send coordinates as query
 * parameters.
 */
package app.geo

import com.zalmefen.data.retrofit.coroutines.CoroutineCall
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * API геокодера.
 */
interface GeoApi {

    /**
     * A null count leaves the count parameter out of the request, since Retrofit skips null query
     * values.
     */
    @GET("geo/Suggest")
    fun suggest(
        @Query("text") text: String,
        @Query("currentLongitude") longitude: Double,
        @Query("currentLatitude") latitude: Double,
        @Query("count") count: Int?,
    ): CoroutineCall<List<ItemSource>>

    @GET("geo/search")
    fun search(
        @Query("address") addressQuery: String,
        @Query("currentLongitude") longitude: Double,
        @Query("currentLatitude") latitude: Double,
        @Query("count") count: Int?,
    ): CoroutineCall<List<AddressDTO>>

    @GET("geo/point")
    fun getPointAddresses(
        @Query("longitude") longitude: Double,
        @Query("latitude") latitude: Double,
        @Query("count") count: Int,
    ): CoroutineCall<List<AddressDTO>>

    @GET("geo/recentAddresses")
    fun getRecentAddresses(): CoroutineCall<List<AddressDTO>>
}
