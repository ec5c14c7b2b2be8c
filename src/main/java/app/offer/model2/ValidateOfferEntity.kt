package app.offer.model2

/**
 * Validation errors of one named member, as a list of messages.
 */
data class ValidateOfferEntity(
    val memberName: String,
    val errorMessages: List<String>,
)
