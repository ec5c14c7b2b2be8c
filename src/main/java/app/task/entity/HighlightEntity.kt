/*
 * Marks a span of text by two integer positions, begin and end.
 */
package app.task.entity

data class HighlightEntity(val begin: Int, val end: Int)
