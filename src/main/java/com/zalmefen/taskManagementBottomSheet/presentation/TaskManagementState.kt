/*
 * Models the states a task-management sheet can show: a populated list, a network error, or empty.
 * Success holds a title resource and a list of items, and each item nests its budget details and a
 * sealed ActionTaskType that picks one of two action variants.
 */
package com.zalmefen.taskManagementBottomSheet.presentation

import androidx.annotation.StringRes
import errors2.NetworkError

sealed class TaskManagementState {

    /**
     * screenTitleRes is an Android string resource id, so the UI must resolve it rather than show
     * it as text.
     */
    data class Success(
        @StringRes val screenTitleRes: Int,
        val items: List<TaskManagementItem>,
    ) : TaskManagementState() {

        data class TaskManagementItem(
            val iconUrl: String,
            val taskBudgetInfo: TaskBudgetInfo,
            val categoryCode: Int,
            val categoryName: String,
            val creatorId: Int,
            val id: Int,
            val isB2B: Boolean,
            val isSbr: Boolean,
            val name: String,
            @StringRes val stateRes: Int,
            val subcategoryId: Int,
            val totalPrice: Int,
            val totalOffers: Int,
            val actionTaskType: ActionTaskType,
        ) {
            /**
             * budgetConstraintRes is a string resource id, while budgetDescription and budget are
             * ready-made strings.
             */
            data class TaskBudgetInfo(
                @StringRes val budgetConstraintRes: Int,
                val budgetDescription: String,
                val budget: String,
            )
        }

        /**
         * Each item holds exactly one of these variants: OfferTaskType carries invite and offer
         * counters, and DraneZaType carries an existing offer's id, cost, price and version.
         */
        sealed class ActionTaskType {
            data class OfferTaskType(
                val availableToInviteCount: Int,
                val isOffered: Boolean,
                val maxAvailableToInviteCount: Int,
                val leftOffers: Int,
            ) : ActionTaskType()

            /**
             * dateActual is nullable, so consumers must handle its absence.
             */
            data class DraneZaType(
                val offerId: Int,
                val offerCost: Int,
                val offerTotalPrice: Int,
                val offerVersion: Int,
                val isOfferSbr: Boolean,
                val canRequestExecutorContact: Boolean,
                val dateActual: Long?,
            ) : ActionTaskType()
        }

    }

    /**
     * The suppression only silences the unused-code warning for this state.
     */
    @Suppress("Unused")
    data class Error(val networkError: NetworkError) : TaskManagementState()

    data object Empty : TaskManagementState() {
        override fun toString(): String {
            return "Empty"
        }
    }
}
