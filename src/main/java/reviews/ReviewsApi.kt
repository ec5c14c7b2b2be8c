package reviews

import com.zalmefen.data.retrofit.coroutines.CoroutineCall
import jy0.a_2
import jy0.f_2
import jy0.o_2
import jy0.t

/**
 * Every call returns a CoroutineCall. Query names are sent as written, so count travels as n.
 */
interface ReviewsApi {
    @f_2("reviews/usersummary")
    fun getUserSummary(@t("userId") userId: Long): CoroutineCall<UserReviewsSummaryDTO>

    /**
     * Sends the DTO as the body; the response carries no content.
     */
    @o_2("reviews/setreviewhidden")
    fun setReviewHidden(@a_2 body: ChangeReviewVisibilityRequestDTO): CoroutineCall<Unit>

    @f_2("reviews/userReviewsPage")
    fun getUserReviewsPage(@t("taskId") taskId: Long?,
                           @t("userId") userId: Long,
                           @t("n") count: Int,
                           @t("score") score: Int,
                           @t("reviewType") reviewType: Int,
                           @t("page") page: Int): CoroutineCall<UserReviewsDTO>

    @f_2("reviews/random")
    fun getRandomReview(@t("userId") userId: Long): CoroutineCall<ReviewDTO>
}
