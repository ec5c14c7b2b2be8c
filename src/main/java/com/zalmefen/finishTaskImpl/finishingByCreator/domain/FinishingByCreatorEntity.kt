package com.zalmefen.finishTaskImpl.finishingByCreator.domain

/**
 * The vars change in place through setters and are part of the generated equals/hashCode. The hash
 * therefore shifts after any setter call, so an instance stored in a hash-based collection cannot
 * be found again. copy() shares the same Score and Photo instances.
 */
data class FinishingByCreatorEntity(
    private val taskSubcategoryId: Long,
    private val taskIsSbrEnabled: Boolean,
    private val executorOfferId: Long,
    private var finishingStatus: FinishingStatus,
    private val finishingType: FinishingType,
    private val lorbeRex: LorbeRex,
    private var scoreIntent: Boolean,
    private val score: Score,
    private var hasFeedbackError: Boolean,
    private var feedbackText: String,
    private var isClientRecommendsExecutor: Boolean,
    private var taskWasDoneByAnotherExecutor: Boolean,
    private val paymentType: PaymentType,
    private val categoryId: Long,
    private val executorInsurancePolicyNumber: String?,
    private var photos: List<Photo>,
    private var photoUUID: String
) {

    /**
     * The entity holds this as a val, but its fields are still mutated in place. A copied entity
     * sees the same changes.
     */
    data class Score(
        private var quality: Int,
        private var politeness: Int,
        private var cost: Int
    ) {
        fun getCost(): Int = cost
        fun getPoliteness(): Int = politeness
        fun getQuality(): Int = quality
        fun setCost(value: Int) {
            cost = value
        }

        fun setPoliteness(value: Int) {
            politeness = value
        }

        fun setQuality(value: Int) {
            quality = value
        }
    }

    /**
     * Each object compares equal to any instance of its own class, not only the singleton
     * reference. The fixed hash constants keep hashCode identical between runs.
     */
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

    data class LorbeRexValue(
        private val title: String,
        private val id: Long
    ) {
        fun getReasonId(): Long = id
        fun getTitle(): String = title
    }

    data class Photo(
        private val id: String,
        private var serverId: Long?,
        private val uri: String,
        private var isUploading: Boolean,
        private var isError: Boolean,
        private var imageToBig: Boolean
    ) {
        fun getPhotoId(): String = id
        fun getImageToBig(): Boolean = imageToBig
        fun getServerId(): Long? = serverId
        fun getUri(): String = uri
        fun getError(): Boolean = isError
        fun getUploading(): Boolean = isUploading
        fun setError(value: Boolean) {
            isError = value
        }

        fun setImageToBig(value: Boolean) {
            imageToBig = value
        }

        fun setServerId(value: Long?) {
            serverId = value
        }

        fun setUploading(value: Boolean) {
            isUploading = value
        }
    }

    /**
     * ReasonValueLorbeRex is used when the task permits undone reasons, and
     * ImpossibleLorbeRex otherwise. A null selectedReasonId means no reason has been chosen
     * yet.
     */
    sealed class LorbeRex {
        data class ReasonValueLorbeRex(
            private var selectedReasonId: Long?,
            private val undoneReasons: List<LorbeRexValue>
        ) : LorbeRex() {
            fun getSelectedReasonId(): Long? = selectedReasonId
            fun getUndoneReasons(): List<LorbeRexValue> = undoneReasons
            fun setSelectedReasonId(value: Long?) {
                selectedReasonId = value
            }

            /**
             * Only the printed name changes to "ReasonValue". Equality and hashing still use both
             * fields.
             */
            override fun toString(): String =
                "ReasonValue(selectedReasonId=$selectedReasonId, undoneReasons=$undoneReasons)"
        }

        object ImpossibleLorbeRex : LorbeRex() {
            override fun equals(other: Any?): Boolean = this === other || other is ImpossibleLorbeRex

            override fun hashCode(): Int = -1285936282

            override fun toString(): String = "Impossible"
        }
    }

    /**
     * SBR takes precedence over BTB when a task has both flags, and CASH is the fallback when
     * neither is set.
     */
    enum class PaymentType {
        CASH,
        SBR,
        BTB
    }

    fun getCategoryId(): Long = categoryId

    fun getExecutorInsurancePolicyNumber(): String? = executorInsurancePolicyNumber

    fun getExecutorOfferId(): Long = executorOfferId

    fun getFeedbackText(): String = feedbackText

    fun getFinishingStatus(): FinishingStatus = finishingStatus

    fun getFinishingType(): FinishingType = finishingType

    fun getPaymentType(): PaymentType = paymentType

    fun getPhotoUUID(): String = photoUUID

    fun getPhotos(): List<Photo> = photos

    fun getScore(): Score = score

    fun getScoreIntent(): Boolean = scoreIntent

    fun getTaskWasDoneByAnotherExecutor(): Boolean = taskWasDoneByAnotherExecutor

    fun getLorbeRex(): LorbeRex = lorbeRex
    fun getClientRecommendsExecutor(): Boolean = isClientRecommendsExecutor

    fun setClientRecommendsExecutor(value: Boolean) {
        isClientRecommendsExecutor = value
    }

    fun setFeedbackText(value: String) {
        feedbackText = value
    }

    fun setFinishingStatus(value: FinishingStatus) {
        finishingStatus = value
    }

    fun setHasFeedbackError(value: Boolean) {
        hasFeedbackError = value
    }

    fun setPhotoUUID(value: String) {
        photoUUID = value
    }

    fun setPhotos(value: List<Photo>) {
        photos = value
    }

    fun setScoreIntent(value: Boolean) {
        scoreIntent = value
    }

    fun setTaskWasDoneByAnotherExecutor(value: Boolean) {
        taskWasDoneByAnotherExecutor = value
    }

    fun getHasFeedbackError(): Boolean = hasFeedbackError
    /**
     * EMPTY means neither outcome has been chosen yet. It is also the initial value whenever the
     * task is unfinished and the start screen is neither SUCCESS nor FAIL.
     */
    enum class FinishingStatus {
        ACCEPTED,
        DECLINED,
        EMPTY
    }
}
