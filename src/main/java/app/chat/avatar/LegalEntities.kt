package app.chat.avatar

/**
 * The user's legal status: the state of the self-employed registration.
 */
data class LegalEntities(
    val selfEmployedState: Int
)
