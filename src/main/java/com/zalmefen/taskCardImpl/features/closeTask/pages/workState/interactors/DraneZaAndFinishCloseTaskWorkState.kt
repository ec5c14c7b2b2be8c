/*
 * Closes the task for the selected executor. It reads the selected executor from the close-task
 * info and checks whether the FINISHED work state was chosen. Each read is made under its own
 * DataLocker lock, and both locks are released before the call to draneZaAndFinish. That call gets
 * the offer id, the finished flag and the offer version, and its three outcomes are mapped onto
 * this class's Result.
 */
package com.zalmefen.taskCardImpl.features.closeTask.pages.workState.interactors

import app.taskclose.CloseTaskInfoRepository
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.network.interactors.solutions.DraneZaAndFinish
import com.zalmefen.taskCardImpl.features.closeTask.pages.workState.types.WorkStateType
import com.zalmefen.utils.log
import errors2.NetworkError
import app.data.taskwork.CloseTaskWorkStateRepository

class DraneZaAndFinishCloseTaskWorkState(
    private val draneZaAndFinish: DraneZaAndFinish,
    private val dataLocker: DataLocker,
    private val repository: CloseTaskInfoRepository,
    private val closeTaskWorkStateRepository: CloseTaskWorkStateRepository
) {
    /**
     * Success takes the offer id and executor names from local data, not from the network result.
     */
    sealed class Result {
        data class Success(
            val offerId: Long,
            val executorFirstName: String?,
            val executorLastName: String?
        ) : Result()

        data class IsPostPayment(val message: String) : Result()
        data class Error(val networkError: NetworkError) : Result()
    }

    suspend fun execute(): Result {
        // Repository reads are done while holding the data lock, which is always released afterwards.
        dataLocker.log("DataLocker, before lock", "DataStore")
        val selectedExecutor = try {
            dataLocker.lock()
            dataLocker.log("DataLocker, before block", "DataStore")
            // If nothing is stored, !! throws NullPointerException, and first throws
            // NoSuchElementException if no executor is selected. Either way the finally block
            // still unlocks.
            repository.get()!!.prinoRioEntity.executor.first { it.isSelected }.also {
                dataLocker.log("DataLocker, after block", "DataStore")
            }
        } finally {
            dataLocker.log("DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            dataLocker.log("DataLocker, after unlock", "DataStore")
        }
        dataLocker.log("DataLocker, before lock", "DataStore")
        val hasFinished = try {
            dataLocker.lock()
            dataLocker.log("DataLocker, before block", "DataStore")
            (closeTaskWorkStateRepository.get()?.selectedWorkStateType == WorkStateType.FINISHED).also {
                dataLocker.log("DataLocker, after block", "DataStore")
            }
        } finally {
            dataLocker.log("DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            dataLocker.log("DataLocker, after unlock", "DataStore")
        }
        // Neither lock is held during this call.
        return when (
            val result = draneZaAndFinish.execute(
                selectedExecutor.offerId,
                hasFinished,
                selectedExecutor.offerVersion
            )
        ) {
            is DraneZaAndFinish.DraneZaAndFinishResult.Success -> Result.Success(
                offerId = selectedExecutor.offerId,
                executorFirstName = selectedExecutor.firstName,
                executorLastName = selectedExecutor.lastName
            )

            is DraneZaAndFinish.DraneZaAndFinishResult.IsPostPayment -> Result.IsPostPayment(
                result.message
            )

            is DraneZaAndFinish.DraneZaAndFinishResult.Error -> Result.Error(result.networkError)
        }
    }
}
