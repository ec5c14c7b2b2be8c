package app.chat.avatar

/**
 * The state of the user's document check: its status code, the reason of a rejection, whether
 * it is paid and whether the user's citizenship must be set first.
 */
data class DalbeDexInfo(
    val statusCode: Int,
    val rejectReasonForDalbeDex: String?,
    val isSystemEnabled: Boolean,
    val needCreateOffer: Boolean,
    val isPayedForDalbeDex: Boolean,
    val isEnabledForUserCitizenship: Boolean,
    val needSetCitezenshipForDalbeDex: Boolean,
    val price: Int
)
