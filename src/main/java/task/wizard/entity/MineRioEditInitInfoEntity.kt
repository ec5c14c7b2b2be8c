/*
 * Data class holding a task guid, a subcategory id and code, and a form id.
 */
package task.wizard.entity

data class MineRioEditInitInfoEntity(
    val taskGuid: String,
    val subcategoryId: Long,
    val subcategoryCode: String,
    val formId: String
)
