package qualeRix

/**
 * The message the server sent back for an uploaded offer.
 */
data class AutoModule(val message: String)
