/*
 * Bundles what the pelneVel page needs about one task: state, category ids, permissions, optional
 * addresses, form steps, reviews, offers flag and viewer role, plus two mutable UI flags.
 */
package com.zalmefen.taskCardImpl.pages.pelneVel.domain

import app.task.entity.AddressEntity
import app.task.entity.ReviewInfoEntity
import app.task.entity.TaskPermissions
import com.zalmefen.types.TaskState
import com.zalmefen.types.UserRole

data class PelneVelEntity(
    val taskId: Long,
    val taskState: TaskState,
    val taskCategoryId: Long,
    val taskSubcategoryId: Long,
    val permissions: TaskPermissions,
    val addresses: List<AddressEntity>?,
    val pelneVelEntity: PelneVelStepsModel,
    val isB2b: Boolean,
    val executorReview: ReviewInfoEntity?,
    val customerReview: ReviewInfoEntity?,
    val hasOffers: Boolean,
    val scrollInfo: ScrollInfo,
    val userRole: UserRole,
    var warningMessageIsClosed: Boolean
) {
    /**
     * Both flags are var so they can be flipped in place; as this is a data class, such a change
     * also alters its equals and hashCode.
     */
    data class ScrollInfo(var alreadyScrolled: Boolean, var scrollToReview: Boolean)
}
