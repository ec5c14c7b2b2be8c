/*
 * Carries a status snapshot that Gson reads: a document status code, a reject reason, flags for
 * system, offer, payment and citizenship, and a whole-number price.
 */
package api.dto2

import com.google.gson.annotations.SerializedName
/**
 * Only rejectReason is nullable; the class has no no-arg constructor, so for a key missing from
 * the JSON Gson leaves an Int at 0 and a Boolean at false.
 */
data class DalbeDexInfoDto(
    @SerializedName("DocumentsStatus")
    val documentsStatus: Int,
    @SerializedName("RejectReason")
    val rejectReason: String?,
    @SerializedName("IsSystemEnabled")
    val isSystemEnabled: Boolean,
    @SerializedName("NeedCreateOffer")
    val needCreateOffer: Boolean,
    @SerializedName("IsPayed")
    val isPayed: Boolean,
    @SerializedName("IsEnabledForUserCitizenship")
    val isEnabledForUserCitizenship: Boolean,
    @SerializedName("NeedSetUserCitizenship")
    val needSetUserCitizenship: Boolean,
    @SerializedName("Price")
    val price: Int
) {
    /**
     * Prints every field under its own property name, in declaration order.
     */
    override fun toString() =
        "DalbeDexInfoDTO(documentsStatus=$documentsStatus, rejectReason=$rejectReason, " +
            "isSystemEnabled=$isSystemEnabled, needCreateOffer=$needCreateOffer, isPayed=$isPayed, " +
            "isEnabledForUserCitizenship=$isEnabledForUserCitizenship, " +
            "needSetUserCitizenship=$needSetUserCitizenship, price=$price)"
}
