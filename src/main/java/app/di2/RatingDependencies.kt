package app.di2

import app.profile.GetCachedCurrentProfile
import app.profile.GetCurrentProfile
import app.profile.ObserveCurrentProfile
import app.profile.ReloadCurrentProfile
import app.profile.UpdateCurrentProfileCache

/**
 * Current-profile interactors covering plain read, cached read, observe, reload and cache update.
 */
interface RatingDependencies {
    val ratingsApi: UpdateCurrentProfileCache
    val ratingsCache: GetCurrentProfile
    val ratingsValidator: GetCachedCurrentProfile
    val ratingsStore: ObserveCurrentProfile
    val ratingsFormatter: ReloadCurrentProfile
}
