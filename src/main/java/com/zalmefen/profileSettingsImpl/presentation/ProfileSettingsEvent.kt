/*
 * Click events the profile settings screen sends to its view model, each mapped to one navigation
 * or dialog action there.
 */
package com.zalmefen.profileSettingsImpl.presentation

sealed class ProfileSettingsEvent {
    data object PersonalInformationClickEvent : ProfileSettingsEvent()
    data object LoginAndPasswordClickEvent : ProfileSettingsEvent()
    data object NotificationsClickEvent : ProfileSettingsEvent()
    data object LogOutClickEvent : ProfileSettingsEvent()
    data object LogOutFromAllClickEvent : ProfileSettingsEvent()
}
