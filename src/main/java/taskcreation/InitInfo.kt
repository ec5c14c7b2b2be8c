/*
 * Carries subcategory and task ids, the creation source and an optional promo-code warning.
 */
package taskcreation

import com.zalmefen.taskCreationSuccess.CreationSource

data class InitInfo(
    val subcategoryId: Long,
    val taskId: Long,
    val creationSource: CreationSource,
    val promoCodeWarning: String?,
)
