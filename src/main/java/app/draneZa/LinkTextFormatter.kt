/*
 * Turns escrow terms into HTML text by replacing each URL entry's tag in the template with an
 * anchor built from its url and title.
 */
package app.draneZa

import app.task.entity.EscrowTermsEntity

fun formatLinks(entity: EscrowTermsEntity): String {
    var termsTemplate = entity.termsTemplate.orEmpty()
    // A null URL list leaves the template unchanged, and a null template yields an empty string.
    entity.escrowTermsUrls?.forEach {
        val withHref = "<a href=\"${it.url}\">${it.title}</a>"
        termsTemplate = termsTemplate.replace(
            oldValue = it.tag.orEmpty(),
            newValue = withHref,
        )
    }
    return termsTemplate
}
