/*
 * Declares Retrofit POST endpoints under "solutions/" for saving and validating offers, opening a
 * chat or phone, choosing executors, approving or declining execution, and handling contacts
 * requests. Each returns a CoroutineCall. Some wrap the result in ApiResponse2, while others
 * return a DTO directly or Unit. All but two send a request body; requestExecutorContacts and
 * acceptContactsRequest pass offerId as a query parameter instead.
 */
package solutions

import api.ApiResponse2
import com.zalmefen.data.retrofit.coroutines.CoroutineCall
import com.zalmefen.network.data.solutions.SaveOfferRequestDTO

interface SolutionsApi {

    /**
     * The offer fields inside the ApiResponse may be null, so callers must check each one.
     */
    @retrofit2.http.POST("solutions/Save")
    fun saveOffer(@retrofit2.http.Body data: SaveOfferRequestDTO): CoroutineCall<ApiResponse2<SaveOfferResponseDTO>>

    /**
     * The list itself is nullable, so callers must handle both an absent list and an empty one.
     */
    @retrofit2.http.POST("solutions/validate")
    fun validate(@retrofit2.http.Body body: ValidateOfferRequestDTO): CoroutineCall<ApiResponse2<List<ValidateOfferDTO>?>>

    @retrofit2.http.POST("solutions/openChatFromOffer")
    fun openChatFromOffer(@retrofit2.http.Body body: ChatOpenedRequest): CoroutineCall<Unit>

    @retrofit2.http.POST("solutions/DeleteByExecutor")
    fun deleteByExecutor(@retrofit2.http.Body body: DeleteByExecutorRequestDTO): CoroutineCall<Unit>

    @retrofit2.http.POST("solutions/OpenExecutorPhone")
    fun openExecutorPhone(@retrofit2.http.Body body: PhoneOpenedRequest): CoroutineCall<Unit>

    /**
     * Unlike choseExecutor, this variant wraps an empty payload in ApiResponse2.
     */
    @retrofit2.http.POST("solutions/choseExecutorAndFinish")
    fun choseExecutorAndFinish(@retrofit2.http.Body request: DraneZaAndFinishRequest): CoroutineCall<ApiResponse2<Unit>>

    /**
     * Shares its request and response types with declineExecution, but posts to a different path.
     */
    @retrofit2.http.POST("solutions/declinebyexecutor")
    fun declineByExecutor(@retrofit2.http.Body body: DeclineRequestDTO): CoroutineCall<TaskFinishingResponseDTO>

    @retrofit2.http.POST("solutions/approvebyexecutor")
    fun approveByExecutor(@retrofit2.http.Body body: ApproveByExecutorRequestDTO): CoroutineCall<TaskFinishingResponseDTO>

    /**
     * Sent with no body; both values go in the URL query, for example
     * ?offerId=5&contactsRequestSource=1.
     */
    @retrofit2.http.POST("solutions/RequestExecutorContacts")
    fun requestExecutorContacts(
        @retrofit2.http.Query("offerId") offerId: Long,
        @retrofit2.http.Query("contactsRequestSource") source: Int
    ): CoroutineCall<RequestExecutorContactsResponseDTO>

    @retrofit2.http.POST("solutions/declineexecution")
    fun declineExecution(@retrofit2.http.Body body: DeclineRequestDTO): CoroutineCall<TaskFinishingResponseDTO>

    @retrofit2.http.POST("solutions/choseexecutor")
    fun choseExecutor(@retrofit2.http.Body body: DraneZaRequest): CoroutineCall<DraneZaResponseDTO>

    @retrofit2.http.POST("solutions/approveexecution")
    fun approveExecution(@retrofit2.http.Body data: ApproveExecutionRequest): CoroutineCall<TaskFinishingResponseDTO>

    @retrofit2.http.POST("solutions/AcceptContactsRequest")
    fun acceptContactsRequest(@retrofit2.http.Query("offerId") offerId: Long): CoroutineCall<ApiResponse2<AcceptContactsResponse>>

}
