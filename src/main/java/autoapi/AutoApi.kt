package autoapi

import com.zalmefen.data.retrofit.coroutines.CoroutineCall
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The car directory a car-related task is described with: makers, a maker's models (of a year, if
 * given) and a maker's details down to a model and variant.
 */
interface AutoApi {

    @GET("auto/makers")
    fun getAutoMakers(): CoroutineCall<List<AutoMakerDTO>>

    /** A null year leaves it out of the query: the models of every year. */
    @GET("auto/models")
    fun getAutoModels(
        @Query("makerId") makerId: Long,
        @Query("year") year: Int?
    ): CoroutineCall<List<AutoModelDTO>>

    @GET("auto/info")
    fun getAutoInfo(
        @Query("makerId") makerId: Long,
        @Query("modelId") modelId: Long?,
        @Query("variantId") variantId: Long?
    ): CoroutineCall<AutoInfoDTO>
}
