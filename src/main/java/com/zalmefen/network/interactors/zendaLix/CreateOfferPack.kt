/*
 * Saves an offer pack through ZendaLixApi and maps the awaited reply to a Result2. The seven
 * inputs go into one SaveOfferPackRequestDTO, and transport failures pass through as Error. Unlike
 * the trial flow, the outcome code is read from data.resultCode and only on a successful reply. An
 * unsuccessful reply therefore always yields an Error built from the whole response.
 */
package com.zalmefen.network.interactors.zendaLix

import com.zalmefen.data.retrofit.coroutines.CoroutineResult
import errors2.NetworkError
import errors2.create
import api.dto3.ZendaLixApi
import api.dto3.SaveOfferPackRequestDTO

class CreateOfferPack(private val apiInterface: ZendaLixApi) {

    sealed class Result2 {
        data class Success(val message: String) : Result2()
        data class NeedBindCard(
            val objectId: Long,
            val objectType: Int,
            val tariffId: Long,
            val message: String?
        ) : Result2()

        data class NeedRecharge(val objectId: Long, val objectType: Int, val amount: Int) : Result2()
        data class Error(val networkError: NetworkError) : Result2()
    }

    /**
     * Suspends until the request completes. The nullable cityId, recurrentPayment and discountId
     * are forwarded unchanged.
     */
    suspend fun execute(
        fullCategories: List<Long>,
        distinctSubcategories: List<Long>,
        sizeTypeId: Long,
        cityId: Long?,
        recurrentPayment: Boolean?,
        startWithTrial: Boolean,
        discountId: Long?,
    ): Result2 {
        // Arguments are passed by position, so their order must match the SaveOfferPackRequestDTO
        // constructor.
        val request = apiInterface.createZendaLix(
            SaveOfferPackRequestDTO(
                fullCategories,
                distinctSubcategories,
                sizeTypeId,
                cityId,
                recurrentPayment,
                startWithTrial,
                discountId
            )
        )

        return when (val result = request.await()) {
            is CoroutineResult.Error -> Result2.Error(result.error)
            is CoroutineResult.Success -> when {
                // For example, isSuccess true with resultCode 1009 gives NeedRecharge with the id,
                // type and amount from rechargeData, while resultCode 7 falls to the inner else.
                result.value.isSuccess -> when {
                    result.value.data.resultCode == 0L -> Result2.Success(result.value.data.message)
                    result.value.data.resultCode == 1009L -> Result2.NeedRecharge(
                        result.value.data.rechargeData.objectId,
                        result.value.data.rechargeData.objectType,
                        result.value.data.rechargeData.amount,
                    )
                    // Card binding passes packageId as tariffId along with the top-level message,
                    // which may be null.
                    result.value.data.resultCode == 3050L -> Result2.NeedBindCard(
                        result.value.data.rechargeData.objectId,
                        result.value.data.rechargeData.objectType,
                        result.value.data.packageId,
                        result.value.message,
                    )
                    else -> Result2.Error(NetworkError.create(result.value))
                }
                else -> Result2.Error(NetworkError.create(result.value))
            }
        }
    }

    companion object
}
