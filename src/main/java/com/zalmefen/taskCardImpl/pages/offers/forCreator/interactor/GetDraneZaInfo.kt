/*
 * Looks up one offer by id among the stored entity's unselected offers and flattens it, together
 * with the task's info and current state, into a Result. The repository read happens between
 * locker.lock() and an unlock in finally, so the lock is released on every exit path.
 */
package com.zalmefen.taskCardImpl.pages.offers.forCreator.interactor

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.taskCardImpl.pages.offers.forCreator.data.TaskOffersRepository
import com.zalmefen.types.SbrState
import com.zalmefen.utils.log

class GetDraneZaInfo(
    private val locker: DataLocker,
    private val repository: TaskOffersRepository
) {

    /**
     * Returns null when the repository has no entity, or when no unselected offer has this id.
     * Offers outside unselectedOffers are never matched.
     */
    suspend fun execute(offerId: Long): Result? {
        locker.log("DataLocker, before lock", "DataStore")
        try {
            locker.lock()
            locker.log("DataLocker, before block", "DataStore")
            val entity = repository.get() ?: return null
            // If several unselected offers share the id, the first one in list order is used.
            val offer = entity.unselectedOffers.firstOrNull { it.offerId == offerId } ?: return null

            return Result(
                taskId = entity.taskInfo.taskId,
                categoryName = entity.taskInfo.categoryName,
                isTaskSbr = entity.taskInfo.isTaskSbr,
                isOfferSbr = offer.isSbr,
                executorFirstName = offer.user.firstName,
                executorLastName = offer.user.lastName,
                offerTotalPrice = offer.price,
                isCanRequestExecutorContact = offer.isCanRequestExecutorContact,
                executorId = offer.user.userId,
                isAgreeCalreRen = offer.isAgreeCalreRen,
                offerSbrState = offer.sbrState,
                currentSbrState = entity.sbrState,
            )
        } finally {
            locker.log("DataLocker, before unlock", "DataStore")
            // This also runs after either early null return, so a missing offer never leaves the
            // locker held.
            locker.unlock()
            locker.log("DataLocker, after unlock", "DataStore")
        }
    }

    /**
     * Task-level fields come from the entity and offer-level fields from the matched offer; only
     * currentSbrState may be null.
     */
    data class Result(
        val taskId: Long,
        val categoryName: String,
        val isTaskSbr: Boolean,
        val isOfferSbr: Boolean,
        val executorFirstName: String?,
        val executorLastName: String?,
        val offerTotalPrice: Int,
        val isCanRequestExecutorContact: Boolean,
        val executorId: Long,
        val isAgreeCalreRen: Boolean,
        val offerSbrState: SbrState,
        val currentSbrState: SbrState?
    )
}
