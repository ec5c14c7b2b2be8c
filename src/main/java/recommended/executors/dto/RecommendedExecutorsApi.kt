package recommended.executors.dto

import com.zalmefen.data.retrofit.coroutines.CoroutineCall
import jy0.f_2
import jy0.o_2
import jy0.t

interface RecommendedExecutorsApi {

    /**
     * page is sent with the same taskId; RecommendedExecutorsResult returns page, pageSize and
     * canLoadMore alongside the executors.
     */
    @f_2("recommendedexecutors/recommended")
    fun fetchRecommendedExecutors(
        @t("taskId") taskId: Long,
        @t("page") page: Int
    ): CoroutineCall<RecommendedExecutorsResult>

    @f_2("recommendedexecutors/offered")
    fun fetchOfferedExecutors(
        @t("taskId") taskId: Long
    ): CoroutineCall<OfferedExecutorsResult>

    @o_2("recommendedexecutors/offerjob")
    fun offerJob(
        @t("taskId") taskId: Long,
        @t("userId") executorId: Long,
        @t("source") source: Int
    ): CoroutineCall<SendJobOfferResponse>

}
