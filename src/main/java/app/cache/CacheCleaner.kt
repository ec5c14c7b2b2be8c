package app.cache

/**
 * Drops what the program keeps for the signed-in user between screens (the retained feature
 * graphs), so the next user starts clean. Run on logout.
 */
interface CacheCleaner {
    suspend fun execute()
}
