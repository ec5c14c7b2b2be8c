package app.config

/**
 * One reason a user can give for a complaint: the code sent back to the server and its text.
 */
data class ComplaintsReasonsItemEntity(
    val reasonCode: String,
    val reasonText: String
)
