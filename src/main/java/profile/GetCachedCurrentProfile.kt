package profile

import app.profile.CurrentProfileEntity

/** The profile in the cache, or null when none is cached. */
interface GetCachedCurrentProfile {
    suspend fun execute(): CurrentProfileEntity?
}
