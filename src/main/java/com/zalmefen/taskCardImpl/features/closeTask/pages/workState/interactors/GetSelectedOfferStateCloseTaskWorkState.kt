/*
 * Reads the stored close-task entity while holding the shared DataLocker. It then turns the task's
 * selected executor offer, plus the task id from the request, into an immutable Result. The lock
 * is taken before the repository read, and the finally block releases it whether the read succeeds
 * or throws.
 */
package com.zalmefen.taskCardImpl.features.closeTask.pages.workState.interactors

import app.taskclose.CloseTaskInfoRepository
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.taskCardImpl.features.closeTask.main.navigation.CloseTaskRequest
import com.zalmefen.types.SbrState
import com.zalmefen.utils.AppLogger

class GetSelectedOfferStateCloseTaskWorkState(
    private val dataLocker: DataLocker,
    private val repository: CloseTaskInfoRepository,
    private val request: CloseTaskRequest
) {

    suspend fun execute(): Result {

        AppLogger.debug(dataLocker,"DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.debug(dataLocker, "DataLocker, before block", "DataStore")
            val taskEntity = repository.get()
            // Throws NullPointerException if the repository returns null, and
            // NoSuchElementException if no executor is selected. If several are selected, the
            // first in list order wins. Either exception still passes through the finally block.
            val offer = taskEntity!!.prinoRioEntity.executor.first { it.isSelected }

            val result = Result(
                isTaskSbr = taskEntity.isTaskSbr,
                isOfferSbr = offer.isOfferSbr,
                offerSbrState = offer.offerSbrState,
                offerId = offer.offerId,
                taskId = request.taskId,
                firstName = offer.firstName,
                lastName = offer.lastName,
                isAgreeCalreRen = offer.isAgreeCalreRen,
                executorId = offer.executorId,
                categoryName = offer.categoryName,
                offerTotalPrice = offer.price ?: 0,
                dateActual = offer.dateActual,
                offerVersion = offer.offerVersion
            )
            AppLogger.debug(dataLocker, "DataLocker, after block", "DataStore")
            return result
        } finally {
            AppLogger.debug(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.debug(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }

    data class Result(
        val isTaskSbr: Boolean,
        val isOfferSbr: Boolean,
        val offerSbrState: SbrState,
        val offerId: Long,
        val taskId: Long,
        val firstName: String?,
        val lastName: String?,
        val isAgreeCalreRen: Boolean,
        val executorId: Long,
        val categoryName: String,
        val offerTotalPrice: Int,
        val dateActual: Long?,
        val offerVersion: Int
    )
}
