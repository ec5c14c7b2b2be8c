/*
 * Holds the state the executor's offers page works with: the task-level fields plus at most one
 * offer with its author and badges. offer, offerPosition, isMoreMenuShowing and some offer flags
 * are var, so the state can change in place. copy is shallow, so copies share the nested Offer.
 */
package com.zalmefen.taskCardImpl.pages.offers.forExecutor.domain

/**
 * Enity-модель для хранения состояния о задании и отклике
 */
data class OffersForExecutorEntity(
    var offer: Offer?,
    var offerPosition: Int?,
    var isMoreMenuShowing: Boolean,
    val isBonusesFeatureEnabled: Boolean,
    val isTaskB2b: Boolean,
    val taskId: Long,
    val taskCreatorId: Long,
    val taskType: Type
) {
    data class Offer(
        val offerId: Long,
        val description: String,
        val user: User,
        val isSbr: Boolean,
        val totalPrice: Int,
        val dateViewed: Long?,
        val dateAdded: Long?,
        val dateActual: Long?,
        val phone: String?,
        val bonuses: Int,
        val insuranceDurationDays: Float?,
        var isSelected: Boolean,
        var canEdit: Boolean,
        var canDelete: Boolean,
        val isCanSendContactForCustomer: Boolean,
        val isCanContactWithCustomer: Boolean,
        val priceForContact: Int?,
    )

    data class User(
        val userId: Long,
        val firstName: String?,
        val lastName: String?,
        val userAvatarUrl: String?,
        val validationTitle: String?,
        val badges: List<Badge>,
        val rating: Float?,
        val totalReviews: Int?,
        val categoryPosition: Int?,
        val categoryTitle: String?,
    )

    /**
     * Maps one to one from TaskEntity.TaskType.
     */
    enum class Type {
        DEFAULT,
        VACANCY
    }

    data class Badge(
        val url: String,
        val text: String?
    )

}
