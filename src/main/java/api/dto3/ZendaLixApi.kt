package api.dto3

import com.zalmefen.data.retrofit.coroutines.CoroutineCall
import jy0.a_2
import jy0.f_2
import jy0.o_2
import jy0.p_2
import jy0.t
import response.ApiResponse2

interface ZendaLixApi {

    @f_2("zendaLix/availablePackageTypes")
    fun getAvailablePackageTypes(): CoroutineCall<List<AvailablePackageTypeDTO>>

    /**
     * cityId may be null, while the pack type and the discount flag are always sent.
     */
    @f_2("zendalix/packages")
    fun getPackages(
        @t(value = "type") packType: Int,
        @t(value = "city") cityId: Long?,
        @t(value = "applyDiscounts") applyDiscounts: Boolean
    ): CoroutineCall<List<PriceLine>>

    @f_2("ZendaLix/UserDiscounts")
    fun getUserDiscounts(): CoroutineCall<UserDiscounts>

    // создание пакета
    @o_2("ZendaLix/Create")
    fun createZendaLix(@a_2 requestBody: SaveOfferPackRequest): CoroutineCall<ApiResponse2<CreatedZendaLixDTO>>

    /**
     * One result holds limited and unlimited packs, a post-payment tariff and an optional trial.
     */
    @f_2("zendalix/OfferPacksForTaskPricelist")
    fun getOfferPacksForTaskPricelist(
        @t(value = "taskId") id: Long, @t(value = "applyDiscounts") applyDiscounts: Boolean
    ): CoroutineCall<PackagesPriceForTaskDTO>

    @f_2("zendalix/trialstatistics")
    fun getTrialStatistics(): CoroutineCall<TrialStatistics>

    /**
     * This uses the same path as activateTrial but sends no request body. activateTrial sends the
     * chosen priceId.
     */
    @p_2("zendalix/activatetrial")
    fun activateTrialDefault(): CoroutineCall<ApiResponse2<ActivateTrialResponseDTO>>

    @p_2("zendalix/activatetrial")
    fun activateTrial(@a_2 request: ActivateTrialRequestDTO): CoroutineCall<ApiResponse2<ActivateTrialResponseDTO>>

    @o_2("zendalix/newcardverification")
    fun newCardVerification(@a_2 body : NewCardVerificationRequestDTO): CoroutineCall<ApiResponse2<NewCardVerificationDTO>>

    @o_2("zendalix/existingcardverification")
    fun existingCardVerification(@a_2 body : BindExistingCardRequestDTO): CoroutineCall<ApiResponse2<BindExistingCardDTO>>

    /**
     * The result type is Unit, so no payload is read, unlike the calls wrapped in ApiResponse2.
     */
    @o_2("zendalix/repeatOptionOff")
    fun cancelRepeatOption(@a_2 body : CancelRecurrentForTariffRequestDTO): CoroutineCall<Unit>

}
