/*
 * Reads the stored user profile under a data lock and converts its offer state into this
 * interactor's own enum. It returns Empty when the repository has no profile. Each lock step is
 * logged with the "DataStore" tag.
 */
package com.zalmefen.userProfileImpl.domain.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.userProfileImpl.domain.entities.UserProfileEntity
import com.zalmefen.utils.log
import app.repository.UserProfileRepository

internal class GetCanOfferTaskOrDraneZaState(
    private val dataLocker: DataLocker,
    private val userProfileRepository: UserProfileRepository
) {

    sealed class CanOfferResult {
        data class Value(
            val canOfferTaskOrDraneZaState: CanOfferTaskOrDraneZaState
        ) : CanOfferResult()

        data object Empty : CanOfferResult()
    }

    /**
     * Maps one-to-one onto the entity's enum; the when below converts between the two.
     */
    enum class CanOfferTaskOrDraneZaState {
        CAN_OFFER_TASK, CAN_CHOOSE_EXECUTOR, NONE
    }

    suspend operator fun invoke(): CanOfferResult {
        // The profile is read under the data lock, which is released even if reading fails
        dataLocker.log("DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            dataLocker.log("DataLocker, before block", "DataStore")
            return userProfileRepository.get()?.let { userProfileEntity ->
                CanOfferResult.Value(
                    when(userProfileEntity.canOfferTaskOrDraneZaState) {
                        UserProfileEntity.CanOfferTaskOrDraneZaState.CAN_OFFER_TASK ->
                            CanOfferTaskOrDraneZaState.CAN_OFFER_TASK
                        UserProfileEntity.CanOfferTaskOrDraneZaState.CAN_CHOOSE_EXECUTOR ->
                            CanOfferTaskOrDraneZaState.CAN_CHOOSE_EXECUTOR
                        UserProfileEntity.CanOfferTaskOrDraneZaState.NONE ->
                            CanOfferTaskOrDraneZaState.NONE
                    }
                )
            } ?: CanOfferResult.Empty
        } finally {
            dataLocker.log("DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            dataLocker.log("DataLocker, after unlock", "DataStore")
        }
    }
}
