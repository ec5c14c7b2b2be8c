/*
 * Exposes the current-profile actions: get, get cached, observe, reload and update the cache.
 * AppComponent returns ratingsCache from getCurrentProfile() and ratingsApi from
 * updateCurrentProfileCache().
 */
package app.di2

import profile.GetCachedCurrentProfile
import profile.GetCurrentProfile
import profile.ObserveCurrentProfile
import profile.ReloadCurrentProfile
import profile.UpdateCurrentProfileCache

interface RatingDependencies {
    val ratingsApi: UpdateCurrentProfileCache
    val ratingsCache: GetCurrentProfile
    val ratingsValidator: GetCachedCurrentProfile
    val ratingsStore: ObserveCurrentProfile
    val ratingsFormatter: ReloadCurrentProfile
}
