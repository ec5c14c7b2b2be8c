/*
 * Builds the state of a selection screen from an entity that the repository stores. reduceState
 * takes the DataLocker lock, reads the entity, and releases the lock in a finally block. It then
 * copies the entity's optional unlim and limited sections into the nested immutable types of
 * ZendaLixSelectionState and carries selectedPackageType over unchanged. The result is either
 * Success or Empty.
 */
package com.zalmefen.taskCardImpl.features.ixlaRia.pages.zendaLixSelection.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.presentation.updater.BaseReducer
import com.zalmefen.types.PackageType
import com.zalmefen.utils.AppLogger
import zendalix.data.ZendaLixSelectionRepository

class ZendaLixSelectionReducer(
    private val dataLocker: DataLocker,
    private val repository: ZendaLixSelectionRepository
) : BaseReducer<ZendaLixSelectionReducer.ZendaLixSelectionState>() {

    override suspend fun reduceState(): ZendaLixSelectionState {
        // Reads the stored entity while holding the data lock; a missing entity yields Empty
        AppLogger.debug(dataLocker, "DataLocker, before lock", "DataStore")
        val result = try {
            dataLocker.lock()
            AppLogger.debug(dataLocker, "DataLocker, before block", "DataStore")
            // Returning Empty from inside the try still runs the finally block, so the lock is
            // released on this path as well.
            val entity = repository.get() ?: return ZendaLixSelectionState.Empty
            AppLogger.debug(dataLocker, "DataLocker, after block", "DataStore")
            entity
        } finally {
            // This runs on every exit from the try, including the early Empty return and an
            // exception thrown by repository.get().
            AppLogger.debug(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.debug(dataLocker, "DataLocker, after unlock", "DataStore")
        }
        // Mapping happens after unlock, so the lock covers only the repository read and not the
        // conversion.
        val unlimInfoEntity = result.unlimInfo
        // A null section stays null. A present section is copied field by field, and map keeps the
        // variant order, so an empty list gives an empty list.
        val unlimInfo =
            if (null == unlimInfoEntity) {
                null
            } else {
                ZendaLixSelectionState.Success.UnlimInfo(
                    subcategoryName = unlimInfoEntity.subcategoryName,
                    unlimVariants = unlimInfoEntity.unlimVariants.map {
                        ZendaLixSelectionState.Success.UnlimInfo.UnlimVariant(
                            days = it.days,
                            originPrice = it.originPrice,
                            priceWithDiscount = it.priceWithDiscount,
                            priceWithDiscountByDay = it.priceWithDiscountByDay,
                            isSelected = it.isSelected,
                            tempId = it.tempId,
                            discountId = it.discountId
                        )
                    },
                    discountPercent = unlimInfoEntity.discountPercent
                )
            }
        // This section is converted the same way as the unlim section, but it has no discount
        // percent and its variants have no discountId.
        val limitedInfoEntity = result.limitedInfo
        val limitedInfo =
            if (null == limitedInfoEntity) {
                null
            } else {
                ZendaLixSelectionState.Success.LimitedInfo(
                    categoryName = limitedInfoEntity.categoryName,
                    limitedVariants = limitedInfoEntity.limitedVariants.map {
                        ZendaLixSelectionState.Success.LimitedInfo.LimitedVariant(
                            offerCountLimit = it.offerCountLimit,
                            priceWithDiscount = it.priceWithDiscount,
                            priceForOneOffer = it.priceForOneOffer,
                            isSelected = it.isSelected,
                            tempId = it.tempId
                        )
                    }
                )
            }
        // Both sections may be null here, and the result is still Success. For example, an entity
        // with unlimInfo null and two limited variants gives Success(null, LimitedInfo with two
        // variants, selectedPackageType).
        return ZendaLixSelectionState.Success(
            unlimInfo = unlimInfo,
            limitedInfo = limitedInfo,
            selectedPackageType = result.selectedPackageType
        )
    }

    /**
     * There are two outcomes: Empty when the repository returns no entity, and Success in every
     * other case.
     */
    sealed class ZendaLixSelectionState {

        data class Success(
            val unlimInfo: UnlimInfo?,
            val limitedInfo: LimitedInfo?,
            val selectedPackageType: PackageType
        ) : ZendaLixSelectionState() {

            data class UnlimInfo(
                val subcategoryName: String,
                val unlimVariants: List<UnlimVariant>,
                val discountPercent: Int? //скидка в % для всех вариантов выбора одна
            ) {

                /**
                 * tempId and discountId come straight from the entity variant, and discountId may
                 * be null.
                 */
                data class UnlimVariant(
                    val days: Int,
                    val originPrice: Int,
                    val priceWithDiscount: Int,
                    val priceWithDiscountByDay: Int,
                    val isSelected: Boolean,
                    val tempId: String,
                    val discountId: Long?
                )
            }

            data class LimitedInfo(
                val categoryName: String,
                val limitedVariants: List<LimitedVariant>
            ) {

                data class LimitedVariant(
                    val offerCountLimit: Int,
                    val priceWithDiscount: Int,
                    val priceForOneOffer: Int,
                    val isSelected: Boolean,
                    val tempId: String
                )
            }
        }

        /**
         * As a data object, every Empty result is the same instance.
         */
        data object Empty : ZendaLixSelectionState()
    }
}
