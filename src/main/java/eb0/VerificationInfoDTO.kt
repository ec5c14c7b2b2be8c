package eb0

import dh.c_2

/**
 * Only lastVerificationOffDate, verificationState and userCanBeVerified are non-null; the other
 * two may be absent.
 */
data class VerificationInfoDTO(
    @c_2("LastVerificationOnDate") val lastVerificationOnDate: String?,
    @c_2("LastVerificationOffDate") val lastVerificationOffDate: String,
    @c_2("VerificationState") val verificationState: Int,
    @c_2("UnverificationReason") val unverificationReason: String?,
    @c_2("UserCanBeVerified") val userCanBeVerified: Boolean
)
