/*
 * Groups four optional Long counters, any of which may be null.
 */
package app.chat.avatar

data class PrideEntity(
    val tasks: Long?,
    val jobsFinished: Long?,
    val drafts: Long?,
    val friends: Long?
)
