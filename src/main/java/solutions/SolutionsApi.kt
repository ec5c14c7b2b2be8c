package solutions

import api.ApiResponse
import com.zalmefen.data.retrofit.coroutines.CoroutineCall
import com.zalmefen.network.data.solutions.SaveOfferRequestDTO

/**
 * Return types differ. Some calls wrap the result in ApiResponse, some return the bare DTO, and
 * some return Unit.
 */
interface SolutionsApi {

    /**
     * Both the ApiResponse and the offer fields inside it may be null, so callers must check each
     * one.
     */
    @jy0.o_2("solutions/Save")
    fun saveOffer(@jy0.a_2 data: SaveOfferRequestDTO): CoroutineCall<ApiResponse<SaveOfferResponseDTO>?>

    /**
     * The list inside the ApiResponse may be null rather than empty.
     */
    @jy0.o_2("solutions/validate")
    fun validate(@jy0.a_2 body: ValidateOfferRequestDTO): CoroutineCall<ApiResponse<List<ValidateOfferDTO>?>>

    @jy0.o_2("solutions/openChatFromOffer")
    fun openChatFromOffer(@jy0.a_2 body: ChatOpenedRequest): CoroutineCall<Unit>

    @jy0.o_2("solutions/DeleteByExecutor")
    fun deleteByExecutor(@jy0.a_2 body: UserPreference): CoroutineCall<Unit>

    @jy0.o_2("solutions/OpenExecutorPhone")
    fun openExecutorPhone(@jy0.a_2 body: PhoneOpenedRequest): CoroutineCall<Unit>

    @jy0.o_2("solutions/choseExecutorAndFinish")
    fun choseExecutorAndFinish(@jy0.a_2 body: PaymentMethodsAnalytics): CoroutineCall<ApiResponse<Unit>>

    @jy0.o_2("solutions/declinebyexecutor")
    fun declineByExecutor(@jy0.a_2 body: GetCitiesUseCase): CoroutineCall<TaskFinishingResponseDTO>

    @jy0.o_2("solutions/approvebyexecutor")
    fun approveByExecutor(@jy0.a_2 body: GetCitiesUseCase): CoroutineCall<TaskFinishingResponseDTO>

    /**
     * Offer id and source are passed as separate annotated arguments instead of a request body.
     */
    @jy0.o_2("solutions/RequestExecutorContacts")
    fun requestExecutorContacts(
        @jy0.t("offerId") offerId: Long,
        @jy0.t("contactsRequestSource") source: Int
    ): CoroutineCall<RequestExecutorContactsResponseDTO>

    @jy0.o_2("solutions/declineexecution")
    fun declineExecution(@jy0.a_2 body: GetCitiesUseCase): CoroutineCall<TaskFinishingResponseDTO>

    @jy0.o_2("solutions/choseexecutor")
    fun choseExecutor(@jy0.a_2 body: ControllerCallbacks): CoroutineCall<AutoModule>

    @jy0.o_2("solutions/approveexecution")
    fun approveExecution(@jy0.a_2 data: GetCitiesUseCase): CoroutineCall<TaskFinishingResponseDTO>

    @jy0.o_2("solutions/AcceptContactsRequest")
    fun acceptContactsRequest(@jy0.t("offerId") offerId: Long): CoroutineCall<ApiResponse<AcceptContactsResponse>>

}
