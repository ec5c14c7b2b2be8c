/*
 * One escrow terms link entry, where tag, title and url are each nullable.
 */
package app.task.entity

data class EscrowTermsUrlEntity(
    val tag: String?,
    val title: String?,
    val url: String?
)
