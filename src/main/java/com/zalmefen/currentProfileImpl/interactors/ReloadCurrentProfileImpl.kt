package com.zalmefen.currentProfileImpl.interactors

import com.zalmefen.network.interactors.users.GetCachedProfile
import rv.ReloadCurrentProfile
import rv.UpdateCurrentProfileCache
import vv.CurrentProfileMapper
import app.prefs.SettingsStore

class ReloadCurrentProfileImpl(
    private val appPreference: SettingsStore,
    private val getCachedProfile: GetCachedProfile,
    private val updateCurrentProfileCache: UpdateCurrentProfileCache,
    private val currentProfileMapper: CurrentProfileMapper,
) : ReloadCurrentProfile {

    override suspend fun execute(): ReloadCurrentProfile.ReloadResult {
        // The stored settings duration is passed straight to the cached-profile fetch. A network
        // error is wrapped as ReloadError.
        return when (val getCachedProfileResult = getCachedProfile.execute(appPreference.getDuration())) {
            is GetCachedProfile.Result2.Error -> ReloadCurrentProfile.ReloadResult.ReloadError(getCachedProfileResult.networkError)
            is GetCachedProfile.Result2.Success -> {
                val currentProfile = currentProfileMapper.map(getCachedProfileResult.profile)
                // The mapped profile reaches the cache before ReloadSuccess returns. On error the
                // cache is left unchanged.
                updateCurrentProfileCache.execute(currentProfile)
                ReloadCurrentProfile.ReloadResult.ReloadSuccess
            }
        }
    }
}
