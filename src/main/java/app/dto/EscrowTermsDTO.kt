/*
 * Pairs an optional terms template with an optional URL list from the Urls key.
 */
package app.dto

import com.google.gson.annotations.SerializedName
data class EscrowTermsDTO(
    @SerializedName("TermsTemplate")
    val termsTemplate: String?,
    @SerializedName("Urls")
    val escrowTermsUrls: List<EscrowTermsUrlDTO>?,
)
