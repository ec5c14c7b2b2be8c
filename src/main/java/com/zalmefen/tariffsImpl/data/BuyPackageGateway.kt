/*
 * Buys a package through CreateOfferPack and turns each of its four result kinds into the matching
 * BuyPackageResult, so callers of buyPackage see this gateway's sealed result instead of the
 * interactor's Result2.
 */
package com.zalmefen.tariffsImpl.data

import com.zalmefen.network.interactors.zendaLix.CreateOfferPack
import com.zalmefen.network.interactors.zendaLix.CreateOfferPack.Result2

internal class BuyPackageGateway(
    private val offerPack: CreateOfferPack
) {
    sealed class BuyPackageResult {
        data class Error(val networkError: errors2.NetworkError) : BuyPackageResult()
        data class NeedBindCard(val objectId: Long, val objectType: Int, val tariffId: Long) : BuyPackageResult()
        data class NeedRecharge(val objectId: Long, val objectType: Int, val amount: Int) : BuyPackageResult()
        data class Success(val message: String) : BuyPackageResult()
    }

    suspend fun buyPackage(
        sizeTypeId: Long,
        cityId: Long?,
        fullCategories: List<Long>,
        distinctSubcategories: List<Long>,
        recurrentPayment: Boolean,
        discountId: Long? = null
    ): BuyPackageResult {
        // Arguments go in execute's order, not this method's: both category lists first, then size
        // type and city; the sixth argument is always false, and discountId is null unless a
        // caller passes one.
        val result = offerPack.execute(
            fullCategories,
            distinctSubcategories,
            sizeTypeId,
            cityId,
            recurrentPayment,
            false,
            discountId
        )
        // Fields are copied one to one; for example, NeedRecharge keeps objectId, objectType and
        // amount.
        return when (result) {
            is Result2.Error -> BuyPackageResult.Error(result.networkError)
            is Result2.NeedBindCard -> BuyPackageResult.NeedBindCard(
                result.objectId,
                result.objectType,
                result.tariffId
            )
            is Result2.NeedRecharge -> BuyPackageResult.NeedRecharge(
                result.objectId,
                result.objectType,
                result.amount
            )
            is Result2.Success -> BuyPackageResult.Success(result.message)
        }
    }
}
