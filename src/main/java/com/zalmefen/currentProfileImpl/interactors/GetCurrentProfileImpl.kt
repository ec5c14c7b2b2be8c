/*
 * Resolves the current profile. When appPreference.isPlaying is false, it fails with NotAuthorized
 * without any lookup. Otherwise, if the caller prefers the cache and a cached profile exists, that
 * profile is returned at once. If not, the profile is fetched through getCachedProfile with
 * appPreference.duration, mapped, written back through updateCurrentProfileCache, and wrapped as
 * success.
 */
package com.zalmefen.currentProfileImpl.interactors

import app.prefs.SettingsStore
import profile.GetCachedCurrentProfile
import profile.GetCurrentProfile
import profile.UpdateCurrentProfileCache
import profilemapper.CurrentProfileMapper
import com.zalmefen.network.interactors.users.GetCachedProfile
import errors2.NetworkError

internal class GetCurrentProfileImpl(
    private val getCachedCurrentProfile: GetCachedCurrentProfile,
    private val getCachedProfile: GetCachedProfile,
    private val updateCurrentProfileCache: UpdateCurrentProfileCache,
    private val appPreference: SettingsStore,
    private val currentProfileMapper: CurrentProfileMapper
) : GetCurrentProfile {

    override suspend fun execute(isCachePreferred: Boolean): GetCurrentProfile.ProfileResult {
        return if (appPreference.isPlaying) {
            if (isCachePreferred) {
                // A null cached profile falls through to the fetch below rather than failing.
                getCachedCurrentProfile.execute()?.let {
                    return GetCurrentProfile.ProfileResult.CurrentProfileSuccess(it)
                }
            }
            when (val result = getCachedProfile.execute(appPreference.duration)) {
                is GetCachedProfile.Result.Success -> {
                    currentProfileMapper.map(result.profileResponseEntity)
                }
                is GetCachedProfile.Result.Error -> {
                    // This return exits execute early, so on error the cache update and the
                    // success wrapping are skipped and the network error is passed through.
                    return GetCurrentProfile.ProfileResult.CurrentProfileFailure(result.networkError)
                }
            }.also { entity ->
                updateCurrentProfileCache.execute(entity)
            }.run {
                GetCurrentProfile.ProfileResult.CurrentProfileSuccess(this)
            }
        } else {
            GetCurrentProfile.ProfileResult.CurrentProfileFailure(NetworkError.NotAuthorized)
        }
    }
}
