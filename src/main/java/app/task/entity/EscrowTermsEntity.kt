/*
 * Pairs an optional terms template with an optional list of linked terms URLs.
 */
package app.task.entity

data class EscrowTermsEntity(
    val termsTemplate: String?,
    val escrowTermsUrls: List<EscrowTermsUrlEntity>?
)
