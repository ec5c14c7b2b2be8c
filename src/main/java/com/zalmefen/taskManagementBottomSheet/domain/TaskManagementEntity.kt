/*
 * Models the result of loading tasks for the management sheet: either a NetworkError, or a list of
 * task items that may be empty.
 */
package com.zalmefen.taskManagementBottomSheet.domain

import app.task.entity.BudgetEntity
import com.zalmefen.types.TaskState
import errors2.NetworkError
import java.io.Serializable

sealed class TaskManagementEntity {

    data class Error(val error: NetworkError) : TaskManagementEntity()

    data class Success(val tasksList: List<TaskManagementItemEntity>) : TaskManagementEntity() {

        /**
         * Each item holds exactly one of these kinds. This sealed type is Serializable, unlike the
         * item and result classes.
         */
        sealed class ActionTaskType : Serializable {

            /**
             * Describes an existing offer by id, cost, total price and version, with flags for SBR
             * and for requesting the executor's contact; dateActual may be null.
             */
            data class DraneZaType(
                val offerId: Int,
                val offerCost: Int,
                val offerTotalPrice: Int,
                val offerVersion: Int,
                val isOfferSbr: Boolean,
                val canRequestExecutorContact: Boolean,
                val dateActual: Long?
            ) : ActionTaskType()

            /**
             * Holds invite counts, remaining offers and the offered flag, all non-null.
             */
            data class OfferTaskType(
                val availableToInviteCount: Int,
                val isOffered: Boolean,
                val maxAvailableToInviteCount: Int,
                val leftOffers: Int
            ) : ActionTaskType()
        }

        /**
         * Here the invite counts, isOffered and totalOffers are nullable, so code reading them
         * must handle their absence.
         */
        data class TaskManagementItemEntity(
            val availableToInviteCount: Int?,
            val budget: BudgetEntity,
            val categoryCode: Int,
            val categoryName: String,
            val creatorId: Int,
            val id: Int,
            val isB2B: Boolean,
            val isOffered: Boolean?,
            val isSbr: Boolean,
            val maxAvailableToInviteCount: Int?,
            val name: String,
            val state: TaskState,
            val subcategoryId: Int,
            val totalOffers: Int?,
            val totalPrice: Int,
            val actionTaskType: ActionTaskType
        )
    }
}
