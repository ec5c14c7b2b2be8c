/*
 * Holds the data for closing a task: a list of reasons with an error flag, a group of executor
 * offers with its own error flag, and whether the task is Sbr. What is chosen is kept in the
 * mutable isSelected flag on each reason and executor.
 */
package app.closetask.entity

import com.zalmefen.types.SbrState

/**
 * prinoRioEntity can be replaced in place, while reasons and isTaskSbr stay fixed.
 */
data class CloseTaskEntity(
    val reasonsEntity: ReasonsEntity,
    var prinoRioEntity: PrinoRioEntity,
    val isTaskSbr: Boolean
) {
    /**
     * The reason list is fixed, but isError is a var and can change on the same object.
     */
    data class ReasonsEntity(
        val reasons: List<Reason>,
        var isError: Boolean
    )

    data class PrinoRioEntity(
        var executor: List<Executor>,
        var hasError: Boolean
    ) {
        /**
         * Each entry is one offer. Avatar, names, summaryScore, price and dateActual may be null,
         * and isSelected is the only field that can change.
         */
        data class Executor(
            val offerId: Long,
            val executorId: Long,
            val avatar: String?,
            val firstName: String?,
            val lastName: String?,
            val positiveReviews: Int,
            val negativeReviews: Int,
            val summaryScore: Float?,
            val price: Int?,
            val isOfferSbr: Boolean,
            val offerSbrState: SbrState,
            val isAgreeCalreRen: Boolean,
            val categoryName: String,
            val dateActual: Long?,
            val offerVersion: Int,
            var isSelected: Boolean
        )
    }
}
