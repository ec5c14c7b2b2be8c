/*
 * Immutable wrapper around a single optional count that may be null.
 */
package app.forms.entities

data class ExecutorInfoEntity(
    val countInSubcategory: Long?
)
