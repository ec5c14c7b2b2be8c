/*
 * Produces the loaded profile settings state, whose only content is the version text formatted
 * from a localized string with a fixed name and number.
 */
package com.zalmefen.profileSettingsImpl.presentation

import appregistration.ProfileStrings
import com.zalmefen.presentation.compose.UiStateReducer
import app.resources.ResourceProvider

internal class VersionStateReducer(
    private val resourcesManager: ResourceProvider
) : UiStateReducer<ProfileSettingsUiState>() {
    override suspend fun fetchUiData(): ProfileSettingsUiState {
        val versionName = resourcesManager.getString(ProfileStrings.version, "4.0.257", 1019)
        return ProfileSettingsUiState.Loaded(versionName)
    }
}
