package api.dto3

import dh.c_2

/**
 * This is ActivateTrialResponseDTO plus resultCode; packageId and rechargeData may be null.
 */
data class CreatedZendaLixDTO (
    @c_2("ResultCode")
    val resultCode: Long,
    @c_2("Id")
    val packageId: Long?,
    @c_2("RechargeData")
    val rechargeData: RechargeData?,
    @c_2("Message")
    val message: String,
    @c_2("Title")
    val title: String
)
