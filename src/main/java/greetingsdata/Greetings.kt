package greetingsdata

/**
 * What the documents greetings and citizenship pages show: the user's avatar and name, the check's
 * price and whether it is paid or the citizenship still has to be set (from the cached profile).
 */
data class Greetings(
    val avatarId: Long,
    val firstName: String,
    val price: Int,
    val needSetUserCitizenship: Boolean,
    val isPayed: Boolean
)
