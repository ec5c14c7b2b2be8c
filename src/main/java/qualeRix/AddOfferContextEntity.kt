/*
 * Immutable set of a task's id, name, category, subcategory and flags. As a data class, its
 * equals, hashCode, toString and copy cover every constructor field.
 */
package qualeRix

import com.zalmefen.analytics.RecomTaskType

data class AddOfferContextEntity(
    val taskId: Long,
    val taskName: String,
    val category: Category,
    val subcategory: Subcategory,
    val taskIsSbr: Boolean,
    val taskIsB2b: Boolean,
    val autoReceipt: Boolean,
    val isCalreRen: Boolean,
    val isPreferInsuredExecutor: Boolean,
    val taskIsRegular: Boolean,
    val isRecurrentAvailable: Boolean,
    val isOpenedFromRecommendations: Boolean,
    val recommendationsType: RecomTaskType?,
    val previousTaskId: Long?,
    val isPayForContact: Boolean,
    val contactRequestAutoAccept: Boolean,
) {
    data class Category(val id: Long, val name: String)
    /**
     * Subcategory's id is private, so outside code can read only name. The id still counts in the
     * generated equals, hashCode and toString.
     */
    data class Subcategory(private val id: Long, val name: String)
}
