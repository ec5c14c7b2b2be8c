package taskcreation.init

import com.zalmefen.taskCreationSuccess.CreationSource

/**
 * What the task-creation success screen was opened with: the created (or edited) task, where it
 * came from, and the promo code warning to show on the task card.
 */
data class TaskCreationInitInfo(
    val subcategoryId: Long,
    val taskId: Long,
    val creationSource: CreationSource,
    val promoCodeWarning: String?,
)
