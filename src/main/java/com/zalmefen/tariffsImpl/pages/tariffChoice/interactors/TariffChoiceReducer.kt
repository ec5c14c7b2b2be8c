/*
 * Builds the tariff choice screen state by taking the data locker's lock, reading all available
 * types and the user's discount, and mapping them into a plain sealed state. Both repository reads
 * happen while the lock is held, and the finally block calls unlock on every exit, whether a value
 * is returned or an exception escapes.
 */
package com.zalmefen.tariffsImpl.pages.tariffChoice.interactors

import app.availabletypes.AvailableTypeRepository
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.presentation.updater.BaseReducer
import com.zalmefen.utils.AppLogger
import com.zalmefen.utils.isNullOrEmpty
import app.tariffs.cache.UserDiscountsRepository

internal class TariffChoiceReducer(
    private val dataLocker: DataLocker,
    private val repository: AvailableTypeRepository,
    private val discountsRepository: UserDiscountsRepository,
) : BaseReducer<TariffChoiceReducer.State>() {
    override suspend fun reduceState(): State {
        AppLogger.debug(dataLocker, "DataLocker, before lock", "DataStore")
        // The lock is always released, also when locking or loading fails
        return try {
            dataLocker.lock()
            AppLogger.debug(dataLocker, "DataLocker, before block", "DataStore")
            val types = repository.getAll()

            // The discount is read only when types is non-null; a null discount record or a null
            // discount inside it gives hasDiscount false and discountPercent null.
            if (types == null) {
                State.Empty
            } else {
                val discount = discountsRepository.get()
                val hasDiscount = discount?.discount != null
                val discountPercent = discount?.discount?.percent
                // Types is non-null here, so this branch depends only on the utils isNullOrEmpty
                // result, and the discount read has already run.
                if (types.isNullOrEmpty()) {
                    State.Empty
                } else {
                    State.Value(
                        types = types.map { type ->
                            AvailableType(
                                code = type.code,
                                name = type.name,
                                description = type.description
                            )
                        },
                        hasDiscount = hasDiscount,
                        discountPercent = discountPercent
                    )
                }
            }
        } finally {
            AppLogger.debug(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.debug(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }

    /**
     * Screen-level copy of a repository type, keeping only code, name and description.
     */
    data class AvailableType(
        val code: Int,
        val name: String,
        val description: String,
    )

    sealed class State {

        data object Empty : State()

        /**
         * discountPercent can be null while hasDiscount is true, when the discount carries no
         * percent.
         */
        data class Value(
            val types: List<AvailableType>,
            val hasDiscount: Boolean,
            val discountPercent: Int?,
        ) : State()
    }
}
