/*
 * Reads the saved package selection under a data lock, takes the selected variant of either the
 * unlimited or the limited option, and submits it through CreateOfferPack. The lock covers only
 * the repository read, so the network call runs after unlock. A missing entity, missing info block
 * or no selected variant ends early with Error(NetworkError.Unknown(null)) before any network
 * call. The result of CreateOfferPack is mapped one-to-one onto this class's own ExecuteResult.
 */
package com.zalmefen.taskCardImpl.features.ixlaRia.pages.zendaLixSelection.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.network.interactors.zendaLix.CreateOfferPack
import com.zalmefen.types.PackageType
import com.zalmefen.utils.exhaustive
import com.zalmefen.utils.logDebug
import errors2.NetworkError
import zendalix.data.ZendaLixSelectionRepository

/**
 * Holds no state of its own, so each execute call reads the repository afresh.
 */
class UploadZendaLixSelection(
    private val locker: DataLocker,
    private val repository: ZendaLixSelectionRepository,
    private val createOfferPack: CreateOfferPack
) {

    suspend fun execute(): ExecuteResult {
        // Read the stored selection while holding the data lock; the lock is released on every path
        locker.logDebug("DataLocker, before lock", "DataStore")
        val packSelectionEntity = try {
            locker.lock()
            locker.logDebug("DataLocker, before block", "DataStore")
            val entity = repository.get() ?: return ExecuteResult.Error(NetworkError.Unknown(null))
            locker.logDebug("DataLocker, after block", "DataStore")
            entity
        } finally {
            locker.logDebug("DataLocker, before unlock", "DataStore")
            locker.unlock()
            locker.logDebug("DataLocker, after unlock", "DataStore")
        }
        // Both lists start empty and each branch fills exactly one: limited packs send a single
        // category, unlimited packs a single subcategory.
        var categoryIds = emptyList<Long>()
        var subcategoryIds = emptyList<Long>()
        // These vals have no initializer, so every branch of the when must assign each one exactly
        // once before the request is built.
        val sizeTypeId: Long
        val offersCount: Long
        val daysCount: Int
        val packageCost: Int
        val pricePerDay: Long?
        when (packSelectionEntity.selectedPackageType) {
            PackageType.UNLIMITED -> {
                val unlimInfo = packSelectionEntity
                    .unlimInfo ?: return ExecuteResult.Error(NetworkError.Unknown(null))
                // firstOrNull takes the first variant flagged isSelected and ignores any later
                // flagged ones; a null list or no flagged variant returns Error.
                val selectedVariant = unlimInfo
                    .unlimVariants?.firstOrNull { it.isSelected } ?: return ExecuteResult.Error(NetworkError.Unknown(null))
                sizeTypeId = selectedVariant.sizeTypeId
                offersCount = selectedVariant.cityId
                categoryIds = emptyList()
                subcategoryIds = listOf(unlimInfo.subcategoryId)
                daysCount = selectedVariant.days
                packageCost = selectedVariant.priceWithDiscount
                pricePerDay = selectedVariant.discountId
            }
            PackageType.LIMITED -> {
                val limitedInfo = packSelectionEntity
                    .limitedInfo ?: return ExecuteResult.Error(NetworkError.Unknown(null))
                val selectedVariant = limitedInfo.limitedVariants
                    ?.firstOrNull { it.isSelected } ?: return ExecuteResult.Error(NetworkError.Unknown(null))
                sizeTypeId = selectedVariant.sizeTypeId
                offersCount = selectedVariant.cityId
                categoryIds = listOf(limitedInfo.categoryId)
                subcategoryIds = emptyList()
                daysCount = selectedVariant.offerCountLimit
                packageCost = selectedVariant.priceWithDiscount
                // Limited packs send no discount.
                pricePerDay = null
            }
        }.exhaustive
        // The two false flags are passed positionally; daysCount and packageCost are not sent here
        // and are kept only for a NeedRecharge result.
        return when (
            val createOfferPackResult = createOfferPack.execute(
                categoryIds,
                subcategoryIds,
                sizeTypeId,
                offersCount,
                false,
                false,
                pricePerDay
            )
        ) {
            is CreateOfferPack.Result2.Success -> ExecuteResult.Success
            is CreateOfferPack.Result2.NeedBindCard -> ExecuteResult.NeedBindCard(createOfferPackResult.message)
            is CreateOfferPack.Result2.NeedRecharge -> {
                // Combines the values returned with the recharge result with the package type,
                // days and cost read locally.
                ExecuteResult.NeedRecharge(
                    objectId = createOfferPackResult.objectId,
                    objectType = createOfferPackResult.objectType,
                    amount = createOfferPackResult.amount,
                    packageType = packSelectionEntity.selectedPackageType,
                    daysCount = daysCount,
                    packageCost = packageCost
                )
            }
            is CreateOfferPack.Result2.Error -> ExecuteResult.Error(createOfferPackResult.networkError)
        }
    }

    /**
     * Error wraps either Unknown(null) for missing or incomplete local selection data or the
     * network error returned by CreateOfferPack.
     */
    sealed class ExecuteResult {
        data object Success : ExecuteResult()
        data class Error(val networkError: NetworkError) : ExecuteResult()
        data class NeedBindCard(val message: String?) : ExecuteResult()
        data class NeedRecharge(val objectId: Long, val objectType: Int, val amount: Int, val packageType: PackageType, val daysCount: Int, val packageCost: Int) : ExecuteResult()
    }

}
