/*
 * Drives a sign-in screen that offers several social and platform login methods plus email. Each
 * click handler records the chosen method and opens a provider login screen under its own request
 * code. The result comes back through onNavigationResult, which checks both the code and the
 * result type and passes the token to a per-provider routine. Those routines run the matching
 * interactor in a coroutine and map its four outcomes to a network error, a message, the
 * additional-info sign-up screen, or handleSuccessfulAuth. handleSuccessfulAuth loads the session,
 * logs a login or registration event, checks restore-verification info and then picks the next
 * screen.
 */
package com.zalmefen.authImpl.authentication.pages.signIn.signIn.presentation

import app.analytics.events.LoginSuccessEvent
import app.analytics.events.RegistrationSuccessEvent
import app.session.SessionLoader
import analytics.core.EventHandler
import com.zalmefen.analytics.AuthMethod
import com.zalmefen.authImpl.authentication.features.socialAuth.features.fb.interactors.AuthWithFb
import com.zalmefen.authImpl.authentication.features.socialAuth.features.fb.navigation.FbLoginRequest
import com.zalmefen.authImpl.authentication.features.socialAuth.features.fb.navigation.FbLoginResult
import com.zalmefen.authImpl.authentication.features.socialAuth.features.mailru.interactors.AuthWithMailRu
import com.zalmefen.authImpl.authentication.features.socialAuth.features.mailru.navigation.GalveTorRequest
import com.zalmefen.authImpl.authentication.features.socialAuth.features.mailru.navigation.GalveTorResult
import com.zalmefen.authImpl.authentication.features.socialAuth.features.ok.interactors.AuthWithOk
import com.zalmefen.authImpl.authentication.features.socialAuth.features.ok.navigation.OkLoginRequest
import com.zalmefen.authImpl.authentication.features.socialAuth.features.ok.navigation.OkLoginResult
import com.zalmefen.authImpl.authentication.features.socialAuth.features.tinkoff.interactors.AuthWithTinkoff
import com.zalmefen.authImpl.authentication.features.socialAuth.features.tinkoff.navigation.TinkoffLoginRequest
import com.zalmefen.authImpl.authentication.features.socialAuth.features.tinkoff.navigation.TinkoffLoginResult
import com.zalmefen.authImpl.authentication.features.socialAuth.features.vk.interactors.AuthWithVk
import com.zalmefen.authImpl.authentication.features.socialAuth.features.vk.navigation.VkLoginRequest
import com.zalmefen.authImpl.authentication.features.socialAuth.features.vk.navigation.VkLoginResult
import com.zalmefen.authImpl.authentication.pages.signIn.signIn.navigation.SignInRequest
import com.zalmefen.authImpl.authentication.pages.signUp.additionalInfoSignUp.navigation.AdditionalInfoSignUpRequest
import com.zalmefen.authImpl.authentication.presentation.AuthNavigator
import com.zalmefen.authImpl.authentication.types.AuthType
import com.zalmefen.navigation.results.NavigationResult
import com.zalmefen.navigationMenu.NavigationAction
import com.zalmefen.navigationMenu.NavigationMenuRequest
import com.zalmefen.network.interactors.userverification.GetRestoreVerificationInfo
import com.zalmefen.platform.auth.AuthWithPlatform
import com.zalmefen.platform.auth.PlatformLoginRequest
import com.zalmefen.platform.auth.PlatformLoginResult
import com.zalmefen.platform.auth.SocialAuthProvider
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import com.zalmefen.pushPermission.PushPermissionRequest
import com.zalmefen.types.SocialNetwork
import com.zalmefen.utils.exhaustive
import kotlinx.coroutines.launch
import push.PushPermissionManager
import profile.GetCurrentProfile
import java.io.Serializable
import kotlin.coroutines.CoroutineContext

/**
 * When navigationAction is non-null, it overrides the default post-login destination for both
 * sign-in and sign-up. request is only forwarded to the email screen, and
 * getPlatformAuthAnalyticType supplies both the analytics method and the social network for the
 * platform flow.
 */
class SignInController(
  defaultCoroutineContext: CoroutineContext,
  uiUpdater: UiUpdater,
  baseControllerDependencies: BaseControllerDependencies,
  private val navigationAction: NavigationAction?,
  private val signInAnalytics: SignInAnalytics,
  private val userComponentInitializer: SessionLoader,
  private val authRouter: AuthNavigator,
  private val authWithOk: AuthWithOk,
  private val authWithFb: AuthWithFb,
  private val authWithVk: AuthWithVk,
  private val authWithMailRu: AuthWithMailRu,
  private val authWithPlatform: AuthWithPlatform,
  private val authWithTinkoff: AuthWithTinkoff,
  private val getPlatformAuthAnalyticType: SocialAuthProvider,
  private val getRestoreVerificationInfo: GetRestoreVerificationInfo,
  private val request: SignInRequest,
  private val analyticsManager: EventHandler,
  private val getCurrentProfile: GetCurrentProfile,
  private val pushPermissionManager: PushPermissionManager,
) : BaseController2(
  defaultCoroutineContext,
  uiUpdater,
  baseControllerDependencies
) {

  /**
   * Every provider handler records analytics first and then calls navigate with a request code,
   * which onNavigationResult later uses to route the returned token.
   */
  fun onVkClick() {
    signInAnalytics.trackMethodSelected(AuthMethod.VK)
    navigate(VkLoginRequest, REQUEST_CODE_LOGIN_VK)
  }

  fun onOkClick() {
    signInAnalytics.trackMethodSelected(AuthMethod.OK)
    navigate(OkLoginRequest, REQUEST_CODE_LOGIN_OK)
  }

  fun onFacebookClick() {
    signInAnalytics.trackMethodSelected(AuthMethod.FACEBOOK)
    navigate(FbLoginRequest, REQUEST_CODE_LOGIN_FACEBOOK)
  }

  fun onTinkoffClick() {
    signInAnalytics.trackMethodSelected(AuthMethod.TINKOFF)
    navigate(TinkoffLoginRequest, REQUEST_CODE_LOGIN_TINKOFF)
  }

  /**
   * Email sign-in is opened straight through the router rather than through navigate with a
   * request code, so its outcome never reaches onNavigationResult in this controller.
   */
  fun onEmailClick() {
    signInAnalytics.trackMethodSelected(AuthMethod.EMAIL)
    authRouter.showEmailSignInScreen(request)
  }

  fun onMailRuClick() {
    signInAnalytics.trackMethodSelected(AuthMethod.MAILRU)
    // The request is built with the SIGN_IN start type, and its result is expected back as
    // GalveTorResult under REQUEST_CODE_LOGIN_MAILRU.
    navigate(GalveTorRequest(GalveTorRequest.TypeStart.SIGN_IN), REQUEST_CODE_LOGIN_MAILRU)
  }

  fun onPlatformClick() {
    // Unlike the fixed providers, this method comes from the injected provider, so the analytics
    // match whichever platform login is configured.
    signInAnalytics.trackMethodSelected(getPlatformAuthAnalyticType.authMethod)
    navigate(PlatformLoginRequest, REQUEST_CODE_LOGIN_PLATFORM)
  }

  override fun onNavigationResult(
    requestCode: Int?,
    requestResult: NavigationResult?,
    payload: Serializable?
  ) {
    // Both the code and the result type must match. A matching code with another result type, a
    // null result or an unknown code falls through every check and is ignored, and the payload is
    // never read.
    if (requestCode == REQUEST_CODE_LOGIN_VK && requestResult is VkLoginResult) {
      authWithVk(requestResult.token)
      return
    }
    if (requestCode == REQUEST_CODE_LOGIN_OK && requestResult is OkLoginResult) {
      authWithOk(requestResult.token)
      return
    }
    if (requestCode == REQUEST_CODE_LOGIN_PLATFORM && requestResult is PlatformLoginResult) {
      // The whole platform result is passed on rather than a token, because the platform
      // interactor takes the login result itself.
      authWithPlatform(requestResult)
      return
    }
    if (requestCode == REQUEST_CODE_LOGIN_FACEBOOK && requestResult is FbLoginResult) {
      authWithFb(requestResult.token)
      return
    }
    if (requestCode == REQUEST_CODE_LOGIN_TINKOFF && requestResult is TinkoffLoginResult) {
      authWithTinkoffSdk(requestResult.token)
      return
    }
    if (requestCode == REQUEST_CODE_LOGIN_MAILRU && requestResult is GalveTorResult) {
      handleMailRuAuth(requestResult.token)
      return
    }
  }

  override fun notifyConnected(isFirstConnection: Boolean) {
    // Link-tap analytics is sent only on the first connection, while the UI is refreshed on every
    // connection, including reconnects.
    if (isFirstConnection) {
      signInAnalytics.trackLinkTap()
    }
    updateUi()
  }

  /* Private functions. */
  private fun authWithVk(token: String) {
    launch {
      // The trailing exhaustive turns the when into an expression, so the compiler rejects it if a
      // new result subtype is added without a branch.
      when (val result = authWithVk.execute(token, null)) {
        is AuthWithVk.Result.Error -> handleNetworkError(result.networkError)
        is AuthWithVk.Result.EmailAlreadyExists -> showErrorMessage(result.message)
        is AuthWithVk.Result.MissingRequiredInfo -> {
          // Here the provider returned too little to finish. The user fields and the social token
          // are copied into a sign-up request so the additional-info screen can complete
          // registration with VK as network and method.
          authRouter.showAdditionalInfoSignUp(
            AdditionalInfoSignUpRequest(
              socialNetwork = SocialNetwork.VK,
              user = AdditionalInfoSignUpRequest.SocialUser(
                email = result.user.email,
                firstName = result.user.firstName,
                lastName = result.user.lastName,
                sex = result.user.sex,
                tempAvatarGuid = result.user.tempAvatarGuid
              ),
              socialToken = result.socialToken,
              authMethod = AuthMethod.VK
            )
          )
        }
        is AuthWithVk.Result.Success -> {
          // Success carries whether the server treated this as sign-in or sign-up. That authType
          // picks the analytics event and, when there is no navigationAction, the next screen.
          handleSuccessfulAuth(
            authType = result.authType,
            authMethod = AuthMethod.VK,
            currentUserId = result.currentUserId,
            msid = result.msid
          )
        }
      }.exhaustive
    }
  }

  private fun authWithOk(token: String) {
    launch {
      // This uses the same outcome mapping as authWithVk, with ODNOKLASSNIKI as the social network
      // and OK as the method.
      when (val result = authWithOk.execute(token, null)) {
        is AuthWithOk.Outcome.Error -> handleNetworkError(result.networkError)
        is AuthWithOk.Outcome.EmailAlreadyExists -> showErrorMessage(result.message)
        is AuthWithOk.Outcome.MissingRequiredInfo -> {
          authRouter.showAdditionalInfoSignUp(
            AdditionalInfoSignUpRequest(
              socialNetwork = SocialNetwork.ODNOKLASSNIKI,
              user = AdditionalInfoSignUpRequest.SocialUser(
                email = result.user.email,
                firstName = result.user.firstName,
                lastName = result.user.lastName,
                sex = result.user.sex,
                tempAvatarGuid = result.user.tempAvatarGuid
              ),
              socialToken = result.socialToken,
              authMethod = AuthMethod.OK
            )
          )
        }
        is AuthWithOk.Outcome.Success -> {
          handleSuccessfulAuth(
            authType = result.authType,
            authMethod = AuthMethod.OK,
            currentUserId = result.currentUserId,
            msid = result.msid
          )
        }
      }.exhaustive
    }
  }

  private fun authWithFb(token: String) {
    launch {
      // The outcome mapping matches the other flows, but this interactor's execute takes only the
      // token.
      when (val result = authWithFb.execute(token)) {
        is AuthWithFb.ExecuteResult.Error -> handleNetworkError(result.networkError)
        is AuthWithFb.ExecuteResult.EmailAlreadyExists -> showErrorMessage(result.message)
        is AuthWithFb.ExecuteResult.MissingRequiredInfo -> {
          authRouter.showAdditionalInfoSignUp(
            AdditionalInfoSignUpRequest(
              socialNetwork = SocialNetwork.FACEBOOK,
              user = AdditionalInfoSignUpRequest.SocialUser(
                email = result.user.email,
                firstName = result.user.firstName,
                lastName = result.user.lastName,
                sex = result.user.sex,
                tempAvatarGuid = result.user.tempAvatarGuid
              ),
              socialToken = result.socialToken,
              authMethod = AuthMethod.FACEBOOK
            )
          )
        }
        is AuthWithFb.ExecuteResult.Success -> {
          handleSuccessfulAuth(
            authType = result.authType,
            authMethod = AuthMethod.FACEBOOK,
            currentUserId = result.currentUserId,
            msid = result.msid
          )
        }
      }.exhaustive
    }
  }

  /**
   * The Tinkoff outcomes are named Result2 but map exactly like the VK flow, with TINKOFF as both
   * network and method.
   */
  private fun authWithTinkoffSdk(token: String) {
    launch {
      when (val result = authWithTinkoff.execute(token, null)) {
        is AuthWithTinkoff.Result2.Error -> handleNetworkError(result.networkError)
        is AuthWithTinkoff.Result2.EmailAlreadyExists -> showErrorMessage(result.message)
        is AuthWithTinkoff.Result2.MissingRequiredInfo -> {
          authRouter.showAdditionalInfoSignUp(
            AdditionalInfoSignUpRequest(
              socialNetwork = SocialNetwork.TINKOFF,
              user = AdditionalInfoSignUpRequest.SocialUser(
                email = result.user.email,
                firstName = result.user.firstName,
                lastName = result.user.lastName,
                sex = result.user.sex,
                tempAvatarGuid = result.user.tempAvatarGuid
              ),
              socialToken = result.socialToken,
              authMethod = AuthMethod.TINKOFF
            )
          )
        }
        is AuthWithTinkoff.Result2.Success -> {
          handleSuccessfulAuth(
            authType = result.authType,
            authMethod = AuthMethod.TINKOFF,
            currentUserId = result.currentUserId,
            msid = result.msid
          )
        }
      }.exhaustive
    }
  }

  private fun handleMailRuAuth(token: String) {
    launch {
      // This uses the same four-way mapping as the other providers, with MAILRU as the network and
      // method.
      when (val result = authWithMailRu.execute(token, null)) {
        is AuthWithMailRu.Result.Error -> handleNetworkError(result.networkError)
        is AuthWithMailRu.Result.EmailAlreadyExists -> showErrorMessage(result.message)
        is AuthWithMailRu.Result.MissingRequiredInfo -> {
          authRouter.showAdditionalInfoSignUp(
            AdditionalInfoSignUpRequest(
              socialNetwork = SocialNetwork.MAILRU,
              user = AdditionalInfoSignUpRequest.SocialUser(
                email = result.user.email,
                firstName = result.user.firstName,
                lastName = result.user.lastName,
                sex = result.user.sex,
                tempAvatarGuid = result.user.tempAvatarGuid
              ),
              socialToken = result.socialToken,
              authMethod = AuthMethod.MAILRU
            )
          )
        }
        is AuthWithMailRu.Result.Success -> {
          handleSuccessfulAuth(
            authType = result.authType,
            authMethod = AuthMethod.MAILRU,
            currentUserId = result.currentUserId,
            msid = result.msid
          )
        }
      }.exhaustive
    }
  }

  private fun authWithPlatform(loginResult: PlatformLoginResult) {
    launch {

      // The outcome classes here are named ErrorResult and SuccessResult2, but each maps to the
      // same handling as in the other flows.
      when (val result = authWithPlatform.execute(loginResult, null)) {

        is AuthWithPlatform.AuthResult.ErrorResult -> handleNetworkError(result.networkError)
        is AuthWithPlatform.AuthResult.EmailAlreadyExists -> showErrorMessage(result.message)
        is AuthWithPlatform.AuthResult.MissingRequiredInfo -> {

          // Both the network and the method come from the provider, so the sign-up screen and its
          // later analytics match the configured platform.
          authRouter.showAdditionalInfoSignUp(
            AdditionalInfoSignUpRequest(
              socialNetwork = getPlatformAuthAnalyticType.socialNetwork,
              user = AdditionalInfoSignUpRequest.SocialUser(
                email = result.user.email,
                firstName = result.user.firstName,
                lastName = result.user.lastName,
                sex = result.user.sex,
                tempAvatarGuid = result.user.tempAvatarGuid
              ),
              socialToken = result.socialToken,
              authMethod = getPlatformAuthAnalyticType.authMethod
            )
          )
        }

        is AuthWithPlatform.AuthResult.SuccessResult2 -> {

          handleSuccessfulAuth(
            authType = when (result.authType) {
              AuthWithPlatform.AuthType.SIGN_IN -> AuthType.SIGN_IN
              AuthWithPlatform.AuthType.SIGN_UP -> AuthType.SIGN_UP
            },
            authMethod = getPlatformAuthAnalyticType.authMethod,
            currentUserId = result.currentUserId,
            msid = result.msid
          )
        }
      }.exhaustive
    }
  }

  private suspend fun handleSuccessfulAuth(
    authType: AuthType,
    authMethod: AuthMethod,
    currentUserId: Long,
    msid: String
  ) {
    // The session is loaded before anything else. If the later verification request fails, only
    // the network error is shown and no navigation happens.
    userComponentInitializer.loadSession(currentUserId, msid)

    // Analytics
    when (authType) {
      // For example, authType SIGN_UP with AuthMethod.VK sends a RegistrationSuccessEvent built
      // from VK's method value and never a LoginSuccessEvent.
      AuthType.SIGN_IN -> analyticsManager.handleEvent(
        LoginSuccessEvent(authMethod.method)
      )
      AuthType.SIGN_UP -> analyticsManager.handleEvent(
        RegistrationSuccessEvent(authMethod.method)
      )
    }.exhaustive

    // Navigation
    when (val verificationInfoResult = getRestoreVerificationInfo.execute()) {
      is GetRestoreVerificationInfo.RestoreInfoResult.Error -> {
        handleNetworkError(verificationInfoResult.networkError)
      }
      is GetRestoreVerificationInfo.RestoreInfoResult.Success -> {
        // When the account can restore verification, the disabled-account screen is shown with the
        // user name and last activity, and none of the menu or push-permission navigation below
        // runs.
        if (verificationInfoResult.entity.canRestoreVerification) {
          authRouter.showDisabledAccount(
            verificationInfoResult.entity.userName,
            verificationInfoResult.entity.lastActivity
          )
        } else {
          // A caller-supplied action wins over authType, so even a fresh sign-up goes to the
          // navigation menu here, with the back stack and top cleared.
          if (navigationAction != null) {
            val navigationMenuRequest = NavigationMenuRequest(
              clearBackStack = true,
              clearTop = true,
              navigationAction = navigationAction
            )
            // When the push prompt is due, the menu request becomes the prompt's nextRequest, so
            // the menu opens after the prompt instead of directly.
            if (pushPermissionManager.shouldRequest()) {
              // A failed profile load counts as non-executor mode rather than blocking navigation.
              val isExecutorMode = when (val profileResult = getCurrentProfile.execute()) {
                is GetCurrentProfile.ProfileResult.CurrentProfileFailure -> false
                is GetCurrentProfile.ProfileResult.CurrentProfileSuccess ->
                  profileResult.profile.businessStatus.isBusinessExecutor
              }
              navigate(
                PushPermissionRequest(
                  nextRequest = navigationMenuRequest,
                  isExecutor = isExecutorMode
                )
              )
            } else {
              // When no prompt is due, the menu request carrying the caller's action is opened
              // directly.
              navigate(navigationMenuRequest)
            }
          } else {
            // Without an action, sign-in lands on the default screen with only the back stack
            // cleared, while sign-up shows the success screen and never the push prompt. For
            // example, a null navigationAction with SIGN_UP and canRestoreVerification false
            // gives: session load, RegistrationSuccessEvent, then showSuccessSignUpScreen.
            if (authType == AuthType.SIGN_IN) {
              // Sign In
              val navigationMenuRequest = NavigationMenuRequest(
                clearBackStack = true,
                navigationAction = NavigationAction.DefaultScreen
              )
              // This is the same push-permission check and profile lookup as the branch above, but
              // it wraps the default-screen request instead.
              if (pushPermissionManager.shouldRequest()) {
                val isExecutorMode = when (val profileResult = getCurrentProfile.execute()) {
                  is GetCurrentProfile.ProfileResult.CurrentProfileFailure -> false
                  is GetCurrentProfile.ProfileResult.CurrentProfileSuccess ->
                    profileResult.profile.businessStatus.isBusinessExecutor
                }
                navigate(
                  PushPermissionRequest(
                    nextRequest = navigationMenuRequest,
                    isExecutor = isExecutorMode
                  )
                )
              } else {
                navigate(navigationMenuRequest)
              }
            } else if (authType == AuthType.SIGN_UP) {
              // Sign Up
              authRouter.showSuccessSignUpScreen()
            }
          }
        }
      }
    }
  }

  /**
   * The codes only need to be distinct within this controller, because onNavigationResult tells
   * results apart by these codes together with the result type.
   */
  companion object {
    // Request codes of the social login screens
    private const val REQUEST_CODE_LOGIN_VK = 0
    private const val REQUEST_CODE_LOGIN_OK = 1
    /**
     * The platform code is paired with PlatformLoginResult, and onNavigationResult passes that
     * result whole rather than as a token.
     */
    private const val REQUEST_CODE_LOGIN_PLATFORM = 2
    private const val REQUEST_CODE_LOGIN_FACEBOOK = 3
    private const val REQUEST_CODE_LOGIN_TINKOFF = 4
    private const val REQUEST_CODE_LOGIN_MAILRU = 5
  }
}
