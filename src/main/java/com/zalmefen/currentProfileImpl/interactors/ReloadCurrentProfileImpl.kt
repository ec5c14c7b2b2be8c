/*
 * Reloads the current profile: it fetches a cached profile for the configured duration, maps the
 * response to a current-profile entity and writes it to the profile cache. A fetch error becomes
 * ReloadError carrying the network error, and the cache is left untouched.
 */
package com.zalmefen.currentProfileImpl.interactors

import com.zalmefen.network.interactors.users.GetCachedProfile
import profile.ReloadCurrentProfile
import profile.UpdateCurrentProfileCache
import profilemapper.CurrentProfileMapper
import app.prefs.SettingsStore

class ReloadCurrentProfileImpl(
    private val appPreference: SettingsStore,
    private val getCachedProfile: GetCachedProfile,
    private val updateCurrentProfileCache: UpdateCurrentProfileCache,
    private val currentProfileMapper: CurrentProfileMapper,
) : ReloadCurrentProfile {

    override suspend fun execute(): ReloadCurrentProfile.ReloadResult {
        return when (val getCachedProfileResult = getCachedProfile.execute(appPreference.duration)) {
            is GetCachedProfile.Result.Error -> ReloadCurrentProfile.ReloadResult.ReloadError(getCachedProfileResult.networkError)
            is GetCachedProfile.Result.Success -> {
                val currentProfile = currentProfileMapper.map(getCachedProfileResult.profileResponseEntity)
                // The cache is written before ReloadSuccess is returned, so a caller that gets
                // success knows the update has already been executed.
                updateCurrentProfileCache.execute(currentProfile)
                ReloadCurrentProfile.ReloadResult.ReloadSuccess
            }
        }
    }
}
