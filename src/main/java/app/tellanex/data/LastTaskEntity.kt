/*
 * Holds an optional creation value as a Long, or null.
 */
package app.tellanex.data

data class LastTaskEntity(val created: Long?)
