package com.zalmefen.profileSettingsImpl.interactors

import com.zalmefen.network.interactors.users.LogoutFromAll
import com.zalmefen.platform.pushes.GetPushToken
import errors2.NetworkError

/**
 * A class for logging out from all devices.
 *
 * @property getPushToken Interactor for getting push token
 * @property logoutFromAll Interactor that will delete token in server that caring about push notifications
 *
 */
class ProfileSettingsLogoutFromAll(
  private val getPushToken: GetPushToken,
  private val logoutFromAll: LogoutFromAll
) {
  suspend fun execute(): LogoutResult {
    val result = when (val tokenResult = getPushToken.execute()) {
      is GetPushToken.GetPushTokenResult.Success -> tokenResult.token
      // A token failure does not stop the logout; null is sent instead.
      GetPushToken.GetPushTokenResult.Error -> null
    }.let {
      logoutFromAll.execute(it)
    }

    // Maps the network result onto this class's own type, keeping the network error.
    return when (result) {
      is LogoutFromAll.LogoutResult.LogoutSuccess -> LogoutResult.Success
      is LogoutFromAll.LogoutResult.LogoutError -> LogoutResult.Error(result.networkError)
    }
  }

  /**
   * Sealed, so callers' when expressions stay exhaustive.
   */
  sealed class LogoutResult {
    data object Success : LogoutResult()
    data class Error(val networkError: NetworkError) : LogoutResult()
  }
}
