/*
 * Holds a badge's code, title, description and an optional action.
 */
package app.model

data class ExecutorBadgeEntity(
    val code: String,
    val title: String,
    val description: String,
    val action: ExecutorBadgeAction?
)
