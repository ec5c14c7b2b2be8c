/*
 * Retrofit endpoints for a user's review summary, hiding a review, paged review lists and a random
 * review. Each returns a CoroutineCall wrapping the Gson DTO.
 */
package reviews

import com.zalmefen.data.retrofit.coroutines.CoroutineCall
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
interface ReviewsApi {
    @GET("reviews/usersummary")
    fun getUserSummary(@Query("userId") userId: Long): CoroutineCall<UserReviewsSummaryDTO>

    @POST("reviews/setreviewhidden")
    fun setReviewHidden(@Body body: ChangeReviewVisibilityRequestDTO): CoroutineCall<Unit>

    /**
     * taskId is nullable, and Retrofit leaves a null query value out of the URL.
     */
    @GET("reviews/userReviewsPage")
    fun getUserReviewsPage(@Query("taskId") taskId: Long?,
                           @Query("userId") userId: Long,
                           @Query("n") count: Int,
                           @Query("score") score: Int,
                           @Query("reviewType") reviewType: Int,
                           @Query("page") page: Int): CoroutineCall<UserReviewsDTO>

    /**
     * The server picks the review; the client passes only the userId.
     */
    @GET("reviews/random")
    fun getRandomReview(@Query("userId") userId: Long): CoroutineCall<ReviewDTO>
}
