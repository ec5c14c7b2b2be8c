/*
 * Declares Retrofit HTTP endpoints for creating, saving, listing, closing and cancelling tasks,
 * plus offer, price-range and map data. Retrofit builds the implementation from the annotations: a
 * @Body object is serialized as the request body, @Query arguments become URL parameters, @Path
 * fills a URL segment and @Header sets msid. Every method returns a CoroutineCall, some wrapping
 * ApiResponse2 and some wrapping a bare DTO, list or Unit, so callers unwrap each one according to
 * its declared type.
 */
package app.dto

import com.zalmefen.data.retrofit.coroutines.CoroutineCall
import java.util.UUID
import api.ApiResponse2
import dto.TaskDTO
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface TaskApi {
    @POST("tasks/create")
    fun createTask(
        @Body taskCreateRequestDTO: TaskCreateRequestDto
    ): CoroutineCall<ApiResponse2<TaskDTO>>

    @PUT("tasks/raiseInSearch")
    fun raiseInSearch(
        @Body raiseInSearchDTO: RaiseInSearchDTO
    ): CoroutineCall<ApiResponse2<Unit>>

    /**
     * Unlike raiseInSearch, the result is a bare Unit with no ApiResponse2 envelope.
     */
    @POST("tasks/HideJobOffer")
    fun hideJobOffer(
        @Body hideJobOfferRequestDTO: HideJobOfferRequestDto
    ): CoroutineCall<Unit>

    @GET("tasks/task")
    fun getTask(
        @Query("id") taskId: Long
    ): CoroutineCall<ApiResponse2<TaskDTO>>

    @GET("tasks/similartasks")
    fun getSimilarTasks(
        @Query("taskid") taskId: Long,
        @Query("pagesize") pageSize: Int,
        @Query("page") page: Int,
    ): CoroutineCall<SimilarTasksResult>

    @GET("tasks/tasks")
    fun getTasks(
        @Query("Page") page: Int?,
        @Query("PageSize") pageSize: Int?,
        @Query("q") q: String?,
        @Query("onlySbr") onlySbr: Boolean,
        @Query("onlyB2B") onlyB2B: Boolean,
        @Query("onlyVirtual") onlyVirtual: Boolean,
        @Query("onlyVacancies") onlyVacancies: Boolean?,
        @Query("noOffers") noOffers: Boolean,
        @Query("City") city: Long?,
        @Query("sub") sub: Collection<Long>?,
        @Query("Category") category: Long,
        @Query("Status") status: String?,
        @Query("priceMin") minPrice: Int?,
        @Query("lat") latitude: Double?,
        @Query("lng") longitude: Double?,
        @Query("radius") radius: Float?,
        @Query("searchRequestId") searchRequestId: java.util.UUID?,
    ): CoroutineCall<TaskItemListDTO>

    @GET("tasks/categories")
    fun `getCategories`(): CoroutineCall<List<CategoriesItemDTO>>

    /**
     * The ne and sw pairs give the corners of a bounding box, and lat, lng and radius give a
     * separate search centre. Only radius, q, priceMin and searchRequestId can be dropped as null.
     * The flag key here is spelled onlyB2b, while getTasks sends onlyB2B.
     */
    @GET("tasks/mappinsclusters")
    fun getMapPinsClusters(
        @Query("neLat") northEastLatitude: Double,
        @Query("neLng") northEastLongitude: Double,
        @Query("swLat") southWestLatitude: Double,
        @Query("swLng") southWestLongitude: Double,
        @Query("Category") categoryMask: Long,
        @Query("sub") subcategoriesIds: List<Long>,
        @Query("lat") searchCenterLatitude: Double,
        @Query("lng") searchCenterLongitude: Double,
        @Query("radius") searchCenterRadius: Float?,
        @Query("noOffers") showWithoutOffers: Boolean,
        @Query("onlySbr") showOnlySbr: Boolean,
        @Query("onlyB2b") showOnlyB2b: Boolean,
        @Query("onlyRecommended") showOnlyRecommended: Boolean,
        @Query("q") searchText: String?,
        @Query("priceMin") minPrice: Int?,
        @Query("searchRequestId") searchRequestId: UUID?,
        @Query("onlyVacancies") onlyVacancies: Boolean,
        @Query("onlyVirtual") onlyVirtual: Boolean,
    ): CoroutineCall<MapPinsAndClustersResultDTO>

    /**
     * customerId is non-null, so the msid header is always sent. In canOfferTaskOrDraneZa
     * and getTasksByExecutorId, a null value leaves the header out.
     */
    @GET("tasks/GetTasksCanBeOffered")
    fun getTasksCanBeOffered(
        @Query("userId") userId: Long?,
        @Query("onlyCanDraneZa") onlyCanDraneZa: Boolean,
        @Header("msid") customerId: String?,
    ): CoroutineCall<List<TaskCanBeOfferedDto>>

    /**
     * A null userId drops that parameter, and listType, state and category are sent as raw
     * numbers.
     */
    @GET("tasks/userTasks")
    fun getUserTasks(
        @Query("userId") userId: Long?,
        @Query("listType") listType: Int,
        @Query("state") state: Int,
        @Query("category") category: Long,
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int
    ): CoroutineCall<List<TasksListItemDTO>>

    /**
     * part is always sent, and a null subcategoryId leaves the filter out.
     */
    @GET("tasks/suggest")
    fun getTaskSuggestions(
        @Query("part") part: String,
        @Query("subcategoryId") subcategoryId: Long?
    ): CoroutineCall<List<TaskSuggestion>>

    @POST("tasks/CancelTask")
    fun cancelTask(
        @Body body: CancelTaskRequest2
    ): CoroutineCall<Unit>

    @GET("tasks/TaskLorbeRexTypes")
    fun getLorbeRexTypes(
        @Query("taskid") taskId: Long
    ): CoroutineCall<List<LorbeRexDTO>>

    @GET("Tasks/{taskId}/EscrowTermsDTO")
    fun getEscrowTerms(
        @Path("taskId") taskId: Long
    ): CoroutineCall<ApiResponse2<EscrowTermsDTO>>

    @POST("tasks/VisitSolutions")
    fun saveVisitSolutions(
        @Body body: VisitSolutionsRequestDTO
    ): CoroutineCall<Unit>

    @PUT("tasks/close")
    fun closeTask(
        @Body closeTaskBodyDTO: CloseTaskBodyDTO
    ): CoroutineCall<ApiResponse2<Unit>>

    @GET("tasks/OfferedTasksInfo")
    fun getOfferedTasksInfo(): CoroutineCall<OfferedTasksInfo>

    /**
     * Each id in ids becomes a repeated ids parameter, and null coordinates are left out.
     */
    @GET("tasks/maptasks")
    fun getMapTasksList(
        @Query("ids") ids: List<Long>,
        @Query("lat") latitude: Double?,
        @Query("lng") longitude: Double?,
    ): CoroutineCall<List<TaskItemDTO>>

    /**
     * A null customerId leaves out the msid header, and a null userId leaves out that query
     * parameter.
     */
    @GET("tasks/CanOfferTaskOrDraneZa")
    fun canOfferTaskOrDraneZa(
        @Query("userId") userId: Long?,
        @Header("msid") customerId: String?
    ): CoroutineCall<OfferOrExecutorPermissions>

    @POST("tasks/Remind")
    fun `remind`(@Body body: RemindForExecutorRequestDTO) : CoroutineCall<ApiResponse2<Unit>>

    @POST("tasks/HideAllJobOffers")
    fun hideAllJobOffers(
        @Body hideJobOfferRequestDTO: HideAllJobOffersRequestDto
    ): CoroutineCall<Unit>

    @GET("tasks/getTasksStatistic")
    fun getTasksStatistic(): CoroutineCall<GetTasksStatisticDto>

    /**
     * Pages by fromTaskId and n instead of by a page number, as getUserTasks does.
     */
    @GET("tasks/UserDrafts")
    fun getUserDrafts(
        @Query("fromTaskId") fromTaskId: Long,
        @Query("userId") userId: Long,
        @Query("n") pageSize: Int
    ): CoroutineCall<List<TasksListItemDTO>>

    @GET("tasks/GetPriceRangeGroups")
    fun getPriceRangeGroups(): CoroutineCall<List<PriceRangeGroupDTO>>

    /**
     * Sends its request as a POST body even though it returns data for creating a task.
     */
    @POST("tasks/dataforcreatetask")
    fun getDataForCreateTask(@Body body: DataForCreateTaskRequestDTO) : CoroutineCall<DataForCreateTaskDTO>

    @GET("tasks/placeholders")
    fun `getTaskPlaceholders`(): CoroutineCall<List<TaskPlaceholder>>

    /**
     * Returns a bare TaskDTO, whereas createTask returns one wrapped in ApiResponse2.
     */
    @POST("tasks/save")
    fun saveTask(@Body taskUploadInfo: TaskUploadRequestDTO): CoroutineCall<TaskDTO>

    /**
     * Has the same query and header shape as getTasksByExecutorId's sibling getTasksCanBeOffered,
     * but it sends executorId under the userId key and returns ContactTaskDTO items. A null
     * customerId omits msid.
     */
    @GET("tasks/gettasksbyexecutorid")
    fun getTasksByExecutorId(
        @Query("userId") executorId: Long?,
        @Query("onlyCanDraneZa") onlyCanDraneZa: Boolean,
        @Header("msid") customerId: String?,
    ): CoroutineCall<List<ContactTaskDTO>>

    /**
     * The result is a list of raw Int codes.
     */
    @GET("tasks/PaymentMethodsForTask")
    fun `getPaymentMethodsForTask`(@Query("id") taskId: Long) : CoroutineCall<List<Int>>

    @PUT("tasks/offers/pause")
    fun pauseOffers(
        @Body body: ResumePauseOffersBodyDTO
    ): CoroutineCall<ApiResponse2<Unit>>
}
