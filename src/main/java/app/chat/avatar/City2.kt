package app.chat.avatar

/**
 * The user's city: its id, short and full names.
 */
data class City2(
    val cityId: Int,
    val shortName: String,
    val fullName: String
)
