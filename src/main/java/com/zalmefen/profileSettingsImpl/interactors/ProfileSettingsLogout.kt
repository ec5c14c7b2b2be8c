package com.zalmefen.profileSettingsImpl.interactors

import com.zalmefen.network.interactors.users.RegisterPushToken
import com.zalmefen.platform.pushes.GetPushToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.prefs.AppSettings
import app.prefs.SettingsStore
import supportchat.SupportChatManager

/**
 * A class for logging out while still retaining the application's settings.
 *
 * @property userPreference App user settings storeable data
 * @property appPreference App settings storeable data
 * @property getPushToken Interactor for getting push token
 * @property logout Logout on the server that maintains the token
 * @property supportChatManager Interactor for clearing support messaging settings
 *
 */
class ProfileSettingsLogout(
  private val userPreference: AppSettings,
  private val appPreference: SettingsStore,
  private val getPushToken: GetPushToken,
  private val logout: RegisterPushToken,
  private val supportChatManager: SupportChatManager
) {
  /**
   * Runs on the Main dispatcher only for this call; the later steps return to the caller's
   * context.
   */
  suspend fun execute() {
    // ! main context is used here
    withContext(Dispatchers.Main) { supportChatManager.clear() }
    // Copies the user's language into app settings so it is retained after logout.
    userPreference.getLanguage().also { appPreference.setLanguage(it) }
    // The server call always happens; null is sent when no token was obtained.
    when (val result = getPushToken.execute()) {
      is GetPushToken.GetPushTokenResult.Success -> logout.registerToken(result.token)
      // TODO: handle this situation
      GetPushToken.GetPushTokenResult.Error -> logout.registerToken(null)
    }
  }
}
