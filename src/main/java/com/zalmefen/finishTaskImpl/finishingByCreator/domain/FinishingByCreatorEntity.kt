/*
 * Holds the editable state of the creator's task-finishing form, built by the gateway and then
 * changed in place through its var fields. Nested types model the finishing type, the
 * undone-reason choice, payment kind, scores and attached photos. Several flags are stored
 * privately and exposed through renamed public properties that read and write the same backing
 * field. The singleton variants define equals, hashCode and toString by hand, matching by type.
 */
package com.zalmefen.finishTaskImpl.finishingByCreator.domain

/**
 * Because this is a data class with var fields and mutable nested values, its equals and hashCode
 * change whenever the form is edited.
 */
data class FinishingByCreatorEntity(
    val taskSubcategoryId: Long,
    val taskIsSbrEnabled: Boolean,
    val executorOfferId: Long,
    var finishingStatus: FinishingStatus,
    val finishingType: FinishingType,
    val lorbeRex: LorbeRex,
    var scoreIntent: Boolean,
    val score: Score,
    var hasFeedbackError: Boolean,
    var feedbackText: String,
    private var isClientRecommendsExecutor: Boolean,
    var taskWasDoneByAnotherExecutor: Boolean,
    val paymentType: PaymentType,
    val categoryId: Long,
    val executorInsurancePolicyNumber: String?,
    var photos: List<Photo>,
    var photoUUID: String
) {

    /**
     * The gateway creates each score at 0, and nothing here limits the values that may be
     * assigned.
     */
    data class Score(
        var quality: Int,
        var politeness: Int,
        var cost: Int
    ) {


    }

    sealed class FinishingType {
        object ChangeableFinishingType : FinishingType() {
            override fun equals(other: Any?): Boolean = this === other || other is ChangeableFinishingType

            override fun hashCode(): Int = 8031583

            override fun toString(): String = "ChangeableStatus"
        }

        object UnchangeableFinishingType : FinishingType() {
            override fun equals(other: Any?): Boolean = this === other || other is UnchangeableFinishingType

            override fun hashCode(): Int = -433625800

            override fun toString(): String = "UnchangeableStatus"
        }
    }

    /**
     * The id stays private and is read through reasonId, but it still takes part in data class
     * equality and copy.
     */
    data class LorbeRexValue(
        val title: String,
        private val id: Long
    ) {
        val reasonId: Long get() = id
    }

    /**
     * id, isUploading and isError are private; photoId, uploading and error are the public names,
     * and the last two write straight through to the same fields.
     */
    data class Photo(
        private val id: String,
        var serverId: Long?,
        val uri: String,
        private var isUploading: Boolean,
        private var isError: Boolean,
        var imageToBig: Boolean
    ) {
        val photoId: String get() = id
        var error: Boolean
            get() = isError
            set(value) {
                isError = value
            }
        var uploading: Boolean
            get() = isUploading
            set(value) {
                isUploading = value
            }



    }

    /**
     * ReasonValueLorbeRex is used when the task permits undone reasons, and
     * ImpossibleLorbeRex otherwise. A null selectedReasonId means no reason has been chosen
     * yet.
     */
    sealed class LorbeRex {
        /**
         * selectedReasonId is a var so the choice is stored in place, and toString prints the
         * shorter name ReasonValue instead of the class name.
         */
        data class ReasonValueLorbeRex(
            var selectedReasonId: Long?,
            val undoneReasons: List<LorbeRexValue>
        ) : LorbeRex() {

            override fun toString(): String =
                "ReasonValue(selectedReasonId=$selectedReasonId, undoneReasons=$undoneReasons)"
        }

        object ImpossibleLorbeRex : LorbeRex() {
            override fun equals(other: Any?): Boolean = this === other || other is ImpossibleLorbeRex

            override fun hashCode(): Int = -1285936282

            override fun toString(): String = "Impossible"
        }
    }

    enum class PaymentType {
        CASH,
        SBR,
        BTB
    }













    /**
     * Public read-write name for the private constructor flag; the gateway sets it to true
     * initially.
     */
    var clientRecommendsExecutor: Boolean
        get() = isClientRecommendsExecutor
        set(value) {
            isClientRecommendsExecutor = value
        }









    /**
     * The gateway picks EMPTY only when the task is not FINISHED and the start screen is neither
     * SUCCESS nor FAIL.
     */
    enum class FinishingStatus {
        ACCEPTED,
        DECLINED,
        EMPTY
    }
}
