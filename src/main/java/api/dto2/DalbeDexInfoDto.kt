package api.dto2

import dh.c_2

/**
 * Only rejectReason is nullable, and no field has a default. Building an instance requires every
 * flag, documentsStatus and price, which is a whole Int.
 */
data class DalbeDexInfoDto(
    @c_2("DocumentsStatus")
    val documentsStatus: Int,
    @c_2("RejectReason")
    val rejectReason: String?,
    @c_2("IsSystemEnabled")
    val isSystemEnabled: Boolean,
    @c_2("NeedCreateOffer")
    val needCreateOffer: Boolean,
    @c_2("IsPayed")
    val isPayed: Boolean,
    @c_2("IsEnabledForUserCitizenship")
    val isEnabledForUserCitizenship: Boolean,
    @c_2("NeedSetUserCitizenship")
    val needSetUserCitizenship: Boolean,
    @c_2("Price")
    val price: Int
) {
    override fun toString() =
        "DalbeDexInfoDTO(documentsStatus=$documentsStatus, rejectReason=$rejectReason, " +
            "isSystemEnabled=$isSystemEnabled, needCreateOffer=$needCreateOffer, isPayed=$isPayed, " +
            "isEnabledForUserCitizenship=$isEnabledForUserCitizenship, " +
            "needSetUserCitizenship=$needSetUserCitizenship, price=$price)"
}
