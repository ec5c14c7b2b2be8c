/*
 * Declares the Retrofit endpoints for recommended executors, with paths relative to the client's
 * base URL. Every argument travels as a query parameter, including those of the POST.
 */
package recommended.executors.dto

import com.zalmefen.data.retrofit.coroutines.CoroutineCall
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
interface RecommendedExecutorsApi {

    @GET("recommendedexecutors/recommended")
    fun fetchRecommendedExecutors(
        @Query("taskId") taskId: Long,
        @Query("page") page: Int
    ): CoroutineCall<RecommendedExecutorsResult>

    @GET("recommendedexecutors/offered")
    fun fetchOfferedExecutors(
        @Query("taskId") taskId: Long
    ): CoroutineCall<OfferedExecutorsResult>

    /**
     * executorId is sent as userId. For example, offerJob(7, 9, 1) requests
     * offerjob?taskId=7&userId=9&source=1.
     */
    @POST("recommendedexecutors/offerjob")
    fun offerJob(
        @Query("taskId") taskId: Long,
        @Query("userId") executorId: Long,
        @Query("source") source: Int
    ): CoroutineCall<SendJobOfferResponse>

}
