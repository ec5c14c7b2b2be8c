/*
 * Carries a single flag saying whether an internet error occurred.
 */
package tasks.filter.model

data class InternetErrorEntity(val isError: Boolean)
