/*
 * Builds the profile settings interactors and the version state reducer by passing the supplied
 * dependencies straight to their constructors, with no state or caching, so each call returns a
 * new instance.
 */
package app.profilesettings

import app.prefs.AppSettings
import app.prefs.SettingsStore
import app.resources.ResourceProvider
import supportchat.SupportChatManager
import com.zalmefen.network.interactors.users.LogoutFromAll
import com.zalmefen.network.interactors.users.RegisterPushToken
import com.zalmefen.platform.pushes.GetPushToken
import com.zalmefen.profileSettingsImpl.interactors.ProfileSettingsLogout
import com.zalmefen.profileSettingsImpl.interactors.ProfileSettingsLogoutFromAll
import com.zalmefen.profileSettingsImpl.presentation.VersionStateReducer

internal object ProfileSettingsModule {

    /**
     * Arguments reach ProfileSettingsLogout in the order received, including the RegisterPushToken
     * named logout.
     */
    fun provideProfileSettingsLogout(
        userPreference: AppSettings,
        appPreference: SettingsStore,
        getPushToken: GetPushToken,
        logout: RegisterPushToken,
        supportChatManager: SupportChatManager
    ): ProfileSettingsLogout {
        return ProfileSettingsLogout(
            userPreference,
            appPreference,
            getPushToken,
            logout,
            supportChatManager
        )
    }

    /**
     * Needs only the push token source and the LogoutFromAll interactor.
     */
    fun provideProfileSettingsLogoutFromAll(
        getPushToken: GetPushToken,
        logoutFromAll: LogoutFromAll
    ): ProfileSettingsLogoutFromAll {
        return ProfileSettingsLogoutFromAll(getPushToken, logoutFromAll)
    }

    /**
     * Returns a VersionStateReducer built from the given ResourceProvider.
     */
    fun providePresenter(resourcesManager: ResourceProvider): VersionStateReducer {
        return VersionStateReducer(resourcesManager)
    }

}
