/*
 * Holds the editable state for finishing one task offer: its accept or decline status, whether
 * that status may change, an optional set of reasons, a three-part score, feedback text and
 * payment type. The fixed fields are val and the editable ones are var, so a single instance is
 * edited in place. Sealed classes and enums let readers such as GetSelroLio branch with is checks
 * and equality.
 */
package com.zalmefen.finishTaskImpl.selroLio.domain

data class SelroLioEntity(
    val executorOfferId: Long,
    var finishingStatus: FinishingStatus,
    val finishingType: FinishingType,
    val lorbeRex: LorbeRex,
    var scoreIntent: Boolean,
    val score: Score,
    var feedbackText: String,
    val paymentType: PaymentType,
) {
    /**
     * GetSelroLio reports canChangeStatus true only for ChangeableStatus.
     */
    sealed class FinishingType {
        data object ChangeableStatus : FinishingType()
        data object UnchangeableStatus : FinishingType()
    }

    enum class FinishingStatus {
        ACCEPTED,
        DECLINED,
        EMPTY,
    }

    /**
     * Score is a val in the entity, so its three ratings are changed in place rather than by
     * replacing the object.
     */
    data class Score(
        var politeness: Int,
        var punctuality: Int,
        var adequacy: Int,
    )

    sealed class LorbeRex {
        data object Impossible : LorbeRex()

        /**
         * The offered reasons are fixed, while selectedReasonId is nullable and can be reassigned.
         */
        data class ReasonValue(
            var selectedReasonId: Long?,
            val undoneReasons: List<LorbeRexValue>,
        ) : LorbeRex()
    }

    data class LorbeRexValue(
        val title: String,
        val id: Long,
    )

    enum class PaymentType {
        CASH,
        SBR,
        BTB,
    }
}
