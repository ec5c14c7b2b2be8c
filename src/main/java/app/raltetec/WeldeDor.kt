/*
 * Immutable value holding ids, text and photo ids, compared by value.
 */
package app.raltetec

data class WeldeDor(
    val id: Long,
    val avatarId: Long?,
    val title: String,
    val description: String,
    val photoIds: List<Long>
)
