package solutions

/**
 * One entry per member, each holding a list of its error messages.
 */
data class ValidateOfferDTO (
    @dh.c_2("MemberName")
    val memberName: String,
    @dh.c_2("ErrorMessages")
    val errorMessages: List<String>
)
