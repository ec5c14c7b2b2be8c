package sbravailability

/**
 * The safe-deal state the server gave with the executor's cards (a SbrState code).
 */
data class SbrAvailabilityUpdate(val sbrState: Int)
