/*
 * Retrofit declarations for the package, trial and card-verification endpoints, each returning a
 * CoroutineCall. Package creation, both trial activations and both card verifications wrap their
 * payloads in ApiResponse2. The list and statistics calls return bare DTOs, and cancelRepeatOption
 * returns Unit.
 */
package api.dto3

import com.zalmefen.data.retrofit.coroutines.CoroutineCall
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import api.ApiResponse2

interface ZendaLixApi {

    /**
     * Paths use differing case (zendaLix, zendalix, ZendaLix), and Retrofit sends each one exactly
     * as written.
     */
    @GET("zendaLix/availablePackageTypes")
    fun getAvailablePackageTypes(): CoroutineCall<List<AvailablePackageTypeDTO>>

    @GET("zendalix/packages")
    fun getPackages(
        @Query(value = "type") packType: Int,
        @Query(value = "city") cityId: Long?,
        @Query(value = "applyDiscounts") applyDiscounts: Boolean
    ): CoroutineCall<List<PriceLineDTO>>

    @GET("ZendaLix/UserDiscounts")
    fun getUserDiscounts(): CoroutineCall<UserDiscountsDTO>

    // создание пакета
    @POST("ZendaLix/Create")
    fun createZendaLix(@Body requestBody: SaveOfferPackRequestDTO): CoroutineCall<ApiResponse2<CreatedZendaLixDTO>>

    @GET("zendalix/OfferPacksForTaskPricelist")
    fun getOfferPacksForTaskPricelist(
        @Query(value = "taskId") id: Long, @Query(value = "applyDiscounts") applyDiscounts: Boolean
    ): CoroutineCall<PackagesPriceForTaskDTO>

    @GET("zendalix/trialstatistics")
    fun getTrialStatistics(): CoroutineCall<TrialStatisticsDTO>

    /**
     * Both trial calls PUT to the same path: this one sends no body, and activateTrial names a
     * price through ActivateTrialRequestDTO.
     */
    @PUT("zendalix/activatetrial")
    fun activateTrialDefault(): CoroutineCall<ApiResponse2<ActivateTrialResponseDTO>>

    @PUT("zendalix/activatetrial")
    fun activateTrial(@Body request: ActivateTrialRequestDTO): CoroutineCall<ApiResponse2<ActivateTrialResponseDTO>>

    @POST("zendalix/newcardverification")
    fun newCardVerification(@Body body : NewCardVerificationRequestDTO): CoroutineCall<ApiResponse2<NewCardVerificationDTO>>

    @POST("zendalix/existingcardverification")
    fun existingCardVerification(@Body body : BindExistingCardRequestDTO): CoroutineCall<ApiResponse2<BindExistingCardDTO>>

    /**
     * Returns Unit, so no response body is mapped.
     */
    @POST("zendalix/repeatOptionOff")
    fun cancelRepeatOption(@Body body : CancelRecurrentForTariffRequestDTO): CoroutineCall<Unit>

}
