/*
 * Passes a push token, wrapped in a sign-out request with the stored artist setting, to the user
 * API.
 */
package com.zalmefen.network.interactors.users

import api.dto2.SignOutRequestDto
import api.dto2.UserApi
import app.prefs.SettingsStore

class RegisterPushToken(
    private val apiInterface: UserApi,
    private val appPreference: SettingsStore,
) {
    suspend fun registerToken(token: String?) {
        // The awaited result is discarded, so callers get no success or error value back.
        apiInterface.signOut(SignOutRequestDto(token), appPreference.artist).await()
    }
}
