/*
 * Pairs a form identifier with its ordered list of FormStep items.
 */
package app.task.entity

data class PelneVelEntity(
    val formId: String,
    val steps: List<FormStep>
)
