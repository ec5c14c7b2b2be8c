package requests

/**
 * The placeholder text that the start page shows in its suggestion field.
 */
data class PlaceholderSaveRequest(
    val message: String,
)
