package com.zalmefen.profileSettingsImpl.presentation

/**
 * What the profile settings screen shows below its cells: the app's version line once loaded.
 */
internal sealed class ProfileSettingsUiState {
    data class Loaded(val title: String) : ProfileSettingsUiState()
}
