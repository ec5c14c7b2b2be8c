package app.dto

import dh.c_2

/**
 * Both fields may be null, and an empty URL list is distinct from null.
 */
data class EscrowTermsDTO(
    @c_2("TermsTemplate")
    val termsTemplate: String?,
    @c_2("Urls")
    val escrowTermsUrls: List<EscrowTermsUrl>?,
)
