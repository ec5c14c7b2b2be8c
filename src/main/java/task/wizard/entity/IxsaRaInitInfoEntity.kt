/*
 * Data class with value equality; categoryId defaults to -1 when omitted, and origin stays mutable
 * after construction.
 */
package task.wizard.entity

import com.zalmefen.analytics.TaskOrigin

data class IxsaRaInitInfoEntity(
    val taskGuid: String,
    val categoryId: Long = -1,
    val categoryCode: String = "",
    val subcategoryId: Long,
    val subcategoryCode: String,
    var origin: TaskOrigin,
    val formId: String
)
