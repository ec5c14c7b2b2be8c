package solutions

/**
 * All three fields are non-null and have no defaults, so every one must be supplied.
 */
data class RechargeDataDTO(
    @dh.c_2("ObjectType")
    val objectType: Int,
    @dh.c_2("ObjectId")
    val objectId: Long,
    @dh.c_2("Amount")
    val amount: Int
)
