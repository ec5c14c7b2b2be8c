/*
 * Pairs a tag's display text with its color, stored as a string.
 */
package app.task.entity

data class TaskTags(
    val text: String,
    val color: String
)
