package api.dto3

import dh.c_2

/**
 * packageId and rechargeData may be null; message and title are non-null.
 */
data class ActivateTrialResponseDTO(
    @c_2("Id")  val packageId: Long?,
    @c_2("RechargeData") val rechargeData: RechargeData?,
    @c_2("Message") val message: String,
    @c_2("Title") val title: String
)
