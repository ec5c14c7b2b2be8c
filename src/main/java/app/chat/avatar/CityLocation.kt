package app.chat.avatar

/**
 * Where the user's city lies, when the server knows it.
 */
data class CityLocation(
    val latitude: Double?,
    val longitude: Double?
)
