/*
 * Runs the sign-up screen. Each public signUpWith method records the chosen method with
 * signUpAnalytics, then either opens the email sign-up route or starts an outside login flow
 * tagged with a request code. When that flow returns, onNavigationResult checks the request code
 * and the result type and passes the token or platform result to the matching private auth method,
 * which runs its interactor inside launchTaskWithProgress. The social flows route their outcomes
 * the same way: success goes to handleSuccessfulAuth, missing profile data opens the
 * additional-info sign-up screen, an existing email shows the returned message, and a network
 * error goes to handleNetworkError. handleSuccessfulAuth loads the session, sends a login or
 * registration event, checks restore-verification info and then picks the next screen.
 */
package com.zalmefen.authImpl.authentication.pages.signUp.signUp.presentation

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
import com.zalmefen.authImpl.authentication.pages.signUp.additionalInfoSignUp.navigation.AdditionalInfoSignUpRequest
import com.zalmefen.authImpl.authentication.presentation.AuthNavigator
import com.zalmefen.authImpl.authentication.types.AuthType
import com.zalmefen.data.utils.ServerUrlResolver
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
import com.zalmefen.webView.WebViewRequest
import kotlin.coroutines.CoroutineContext
import push.PushPermissionManager
import profile.GetCurrentProfile
import java.io.Serializable

/**
 * When navigationAction is present, it is where the user lands after a successful auth. When it is
 * null, the landing screen depends on whether the interactor reported a sign-in or a sign-up.
 * platformAuthAnalyticType supplies both the analytics method and the social network for the
 * platform flow, so that flow uses no fixed constants.
 */
class SignUpController(
    defaultCoroutineContext: CoroutineContext,
    uiUpdater: UiUpdater,
    baseControllerDependencies: BaseControllerDependencies,
    private val navigationAction: NavigationAction?,
    private val signUpAnalytics: SignUpAnalyticsTracker,
    private val authRouter: AuthNavigator,
    private val userComponentInitializer: SessionLoader,
    private val vkAuth: AuthWithVk,
    private val okAuth: AuthWithOk,
    private val fbAuth: AuthWithFb,
    private val mailRuAuth: AuthWithMailRu,
    private val tinkoffAuth: AuthWithTinkoff,
    private val platformAuth: AuthWithPlatform,
    private val platformAuthAnalyticType: SocialAuthProvider,
    private val restoreVerificationInfo: GetRestoreVerificationInfo,
    private val serverUrlResolver: ServerUrlResolver,
    private val analyticsManager: EventHandler,
    private val currentProfile: GetCurrentProfile,
    private val pushPermissionManager: PushPermissionManager
) : BaseController2(defaultCoroutineContext, uiUpdater, baseControllerDependencies) {

    /**
     * This only starts the Facebook login. The token comes back later through onNavigationResult
     * under SIGN_UP_FACEBOOK_REQUEST_CODE, and only then is authWithFb called.
     */
    fun signUpWithFacebook() {
        signUpAnalytics.trackMethodSelected(AuthMethod.FACEBOOK)
        navigate(FbLoginRequest, requestCode = SIGN_UP_FACEBOOK_REQUEST_CODE)
    }

    private fun authWithFb(token: String) {
        launchTaskWithProgress {
            // Called only from onNavigationResult. Success hands the user id and msid to
            // handleSuccessfulAuth. MissingRequiredInfo loads no session; it passes the social
            // profile fields and the social token to the additional-info screen so registration
            // can be finished there.
            when (val result = fbAuth.execute(token)) {
                is AuthWithFb.ExecuteResult.Success -> handleSuccessfulAuth(
                    authType = result.authType,
                    authMethod = AuthMethod.FACEBOOK,
                    currentUserId = result.currentUserId,
                    msid = result.msid
                )
                is AuthWithFb.ExecuteResult.MissingRequiredInfo -> authRouter.showAdditionalInfoSignUp(
                    AdditionalInfoSignUpRequest(
                        SocialNetwork.FACEBOOK,
                        AdditionalInfoSignUpRequest.SocialUser(
                            result.user.email,
                            result.user.firstName,
                            result.user.lastName,
                            result.user.sex,
                            result.user.tempAvatarGuid
                        ),
                        result.socialToken,
                        AuthMethod.FACEBOOK
                    )
                )
                is AuthWithFb.ExecuteResult.Error -> handleNetworkError(result.networkError)
                is AuthWithFb.ExecuteResult.EmailAlreadyExists -> showErrorMessage(result.message)
            }.exhaustive
        }
    }

    /**
     * The VK token returns through onNavigationResult under SIGN_UP_VK_REQUEST_CODE as a
     * VkLoginResult.
     */
    fun signUpWithVk() {
        signUpAnalytics.trackMethodSelected(AuthMethod.VK)
        navigate(VkLoginRequest, requestCode = SIGN_UP_VK_REQUEST_CODE)
    }

    private fun authWithVk(token: String) {
        launchTaskWithProgress {
            // Routes outcomes like authWithFb, using the VK network and method constants. The
            // second execute argument is passed as null here.
            when (val result = vkAuth.execute(token, null)) {
                is AuthWithVk.Result.Success -> handleSuccessfulAuth(
                    authType = result.authType,
                    authMethod = AuthMethod.VK,
                    currentUserId = result.currentUserId,
                    msid = result.msid
                )
                is AuthWithVk.Result.Error -> handleNetworkError(result.networkError)
                is AuthWithVk.Result.EmailAlreadyExists -> showErrorMessage(result.message)
                is AuthWithVk.Result.MissingRequiredInfo -> authRouter.showAdditionalInfoSignUp(
                    AdditionalInfoSignUpRequest(
                        SocialNetwork.VK,
                        AdditionalInfoSignUpRequest.SocialUser(
                            result.user.email,
                            result.user.firstName,
                            result.user.lastName,
                            result.user.sex,
                            result.user.tempAvatarGuid
                        ),
                        result.socialToken,
                        AuthMethod.VK
                    )
                )
            }.exhaustive
        }
    }

    /**
     * Starts the OK login. Its OkLoginResult is matched under SIGN_UP_OK_REQUEST_CODE.
     */
    fun signUpWithOk() {
        signUpAnalytics.trackMethodSelected(AuthMethod.OK)
        navigate(OkLoginRequest, requestCode = SIGN_UP_OK_REQUEST_CODE)
    }

    private fun authWithOk(token: String) {
        launchTaskWithProgress {
            // The additional-info request uses SocialNetwork.ODNOKLASSNIKI while analytics uses
            // AuthMethod.OK. Both tags travel together into AdditionalInfoSignUpRequest.
            when (val result = okAuth.execute(accessToken = token, null)) {
                is AuthWithOk.Outcome.Success -> handleSuccessfulAuth(
                    authType = result.authType,
                    authMethod = AuthMethod.OK,
                    currentUserId = result.currentUserId,
                    msid = result.msid
                )
                is AuthWithOk.Outcome.EmailAlreadyExists -> showErrorMessage(result.message)
                is AuthWithOk.Outcome.MissingRequiredInfo -> authRouter.showAdditionalInfoSignUp(
                    AdditionalInfoSignUpRequest(
                        SocialNetwork.ODNOKLASSNIKI,
                        AdditionalInfoSignUpRequest.SocialUser(
                            result.user.email,
                            result.user.firstName,
                            result.user.lastName,
                            result.user.sex,
                            result.user.tempAvatarGuid
                        ),
                        result.socialToken,
                        AuthMethod.OK
                    )
                )
                is AuthWithOk.Outcome.Error -> handleNetworkError(result.networkError)
            }.exhaustive
        }
    }

    /**
     * The Mail.ru flow gets TypeStart.SIGN_UP in its request. Its result comes back as a
     * GalveTorResult under SIGN_UP_MAILRU_REQUEST_CODE.
     */
    fun signUpWithMailRu() {
        signUpAnalytics.trackMethodSelected(AuthMethod.MAILRU)
        navigate(GalveTorRequest(GalveTorRequest.TypeStart.SIGN_UP), requestCode = SIGN_UP_MAILRU_REQUEST_CODE)
    }

    /**
     * Same outcome routing as the other token flows, with the MAILRU network and method constants.
     */
    private fun handleMailRuAuth(token: String) {
        launchTaskWithProgress {
            when (val result = mailRuAuth.execute(token, null)) {
                is AuthWithMailRu.Result.Success -> handleSuccessfulAuth(
                    authType = result.authType,
                    authMethod = AuthMethod.MAILRU,
                    currentUserId = result.currentUserId,
                    msid = result.msid
                )
                is AuthWithMailRu.Result.Error -> handleNetworkError(result.networkError)
                is AuthWithMailRu.Result.EmailAlreadyExists -> showErrorMessage(result.message)
                is AuthWithMailRu.Result.MissingRequiredInfo -> authRouter.showAdditionalInfoSignUp(
                    AdditionalInfoSignUpRequest(
                        SocialNetwork.MAILRU,
                        AdditionalInfoSignUpRequest.SocialUser(
                            result.user.email,
                            result.user.firstName,
                            result.user.lastName,
                            result.user.sex,
                            result.user.tempAvatarGuid
                        ),
                        result.socialToken,
                        AuthMethod.MAILRU
                    )
                )
            }.exhaustive
        }
    }

    /**
     * No request code is used here, and onNavigationResult has no email branch. The email path
     * goes on in the screen that authRouter opens, not in this controller.
     */
    fun signUpWithEmail() {
        signUpAnalytics.trackMethodSelected(AuthMethod.EMAIL)
        authRouter.showEmailSignUp()
    }

    /**
     * Opens the terms page from serverUrlResolver with an empty toolbar title. No request code is
     * passed, so onNavigationResult ignores anything this page returns.
     */
    fun openWebView() {
        val handle = WebViewRequest(
            toolbarTitle = "",
            url = serverUrlResolver.termsUrl()
        )
        navigate(handle)
    }

    /**
     * The analytics method comes from the injected provider, so the same code reports whichever
     * platform provider was supplied.
     */
    fun signUpWithPlatform() {
        signUpAnalytics.trackMethodSelected(platformAuthAnalyticType.authMethod)

        navigate(
            request = PlatformLoginRequest,
            requestCode = SIGN_UP_NAVIGATION_PLATFORM_AUTH_CODE
        )
    }

    /**
     * Unlike the token flows, this receives the whole PlatformLoginResult and passes it to the
     * interactor unchanged.
     */
    private fun authWithPlatform(loginResult: PlatformLoginResult) {
        launchTaskWithProgress {
            when (val result = platformAuth.execute(loginResult, "")) {
                is AuthWithPlatform.AuthResult.SuccessResult2 -> {
                    // Maps the platform interactor's own auth type onto the app AuthType. For
                    // example, AuthWithPlatform.AuthType.SIGN_UP becomes AuthType.SIGN_UP, which
                    // makes handleSuccessfulAuth send RegistrationSuccessEvent.
                    val authType = when(result.authType) {
                        AuthWithPlatform.AuthType.SIGN_IN -> AuthType.SIGN_IN
                        AuthWithPlatform.AuthType.SIGN_UP -> AuthType.SIGN_UP
                    }
                    // The same provider value labels the success event and, in the
                    // MissingRequiredInfo branch below, the additional-info request.
                    val authMethod = platformAuthAnalyticType.authMethod

                    handleSuccessfulAuth(
                        authType = authType,
                        authMethod = authMethod,
                        currentUserId = result.currentUserId,
                        msid = result.msid
                    )
                }
                is AuthWithPlatform.AuthResult.MissingRequiredInfo -> authRouter.showAdditionalInfoSignUp(
                    AdditionalInfoSignUpRequest(
                        platformAuthAnalyticType.socialNetwork,
                        AdditionalInfoSignUpRequest.SocialUser(
                            result.user.email,
                            result.user.firstName,
                            result.user.lastName,
                            result.user.sex,
                            result.user.tempAvatarGuid
                        ),
                        result.socialToken,
                        platformAuthAnalyticType.authMethod
                    )
                )
                is AuthWithPlatform.AuthResult.ErrorResult -> handleNetworkError(result.networkError)
                is AuthWithPlatform.AuthResult.EmailAlreadyExists -> showErrorMessage(result.message)
            }.exhaustive
        }
    }

    /**
     * Shared by every social success branch, and always runs inside the coroutine started by
     * launchTaskWithProgress. The steps run one after another: session, analytics event,
     * restore-verification check, then navigation. A failure in the check still leaves the session
     * loaded and the event sent.
     */
    private suspend fun handleSuccessfulAuth(
        authType: AuthType,
        authMethod: AuthMethod,
        currentUserId: Long,
        msid: String
    ) {
        // Loads the session first, so the later restore-verification and profile requests run only
        // once this suspend call has returned.
        userComponentInitializer.loadSession(currentUserId = currentUserId, msid = msid)

        // A returning user produces LoginSuccessEvent and a new account produces
        // RegistrationSuccessEvent. Both carry the method string of the chosen AuthMethod.
        when (authType) {
            AuthType.SIGN_IN -> analyticsManager.handleEvent(LoginSuccessEvent(method = authMethod.method))
            AuthType.SIGN_UP -> analyticsManager.handleEvent(RegistrationSuccessEvent(method = authMethod.method))
        }.exhaustive

        // Only a Success result goes on to navigation. An Error stops here after
        // handleNetworkError, and the user stays on the sign-up screen.
        when (val result = restoreVerificationInfo.execute()) {
            is GetRestoreVerificationInfo.RestoreInfoResult.Success -> {
                // A restorable account goes to the disabled-account screen with its name and last
                // activity. Neither the menu nor the push-permission prompt is shown in that case.
                if (result.entity.canRestoreVerification) {
                    authRouter.showDisabledAccount(
                        userName = result.entity.userName,
                        lastActivity = result.entity.lastActivity
                    )
                } else {
                    // A pending navigationAction takes priority over the auth type. Sign-in and
                    // sign-up both go to the menu with that action.
                    when (navigationAction) {
                        is NavigationAction -> {
                            // clearBackStack is true, so the sign-up screens are dropped once the
                            // menu opens with the given action.
                            val request = NavigationMenuRequest(
                                clearBackStack = true,
                                navigationAction = navigationAction
                            )
                            // If the push manager wants a prompt, the menu request is wrapped in
                            // PushPermissionRequest so the prompt comes first and the menu
                            // follows. Otherwise the menu opens directly.
                            if (pushPermissionManager.shouldRequest()) {
                                // The profile is fetched only to tell whether the user is a
                                // business executor for the permission prompt.
                                val result = currentProfile.execute()
                                val isExecutor = when (result) {
                                    is GetCurrentProfile.ProfileResult.CurrentProfileSuccess -> {
                                        result.profile.businessStatus.isBusinessExecutor
                                    }
                                    is GetCurrentProfile.ProfileResult.CurrentProfileFailure -> {
                                        // A failed profile fetch does not block navigation. The
                                        // prompt is shown with isExecutor set to false.
                                        false
                                    }
                                }
                                navigate(PushPermissionRequest(request, isExecutor = isExecutor))

                            } else {
                                navigate(request)
                            }
                        }
                        // With no pending action, a sign-in goes to the default menu screen and a
                        // sign-up goes to the success screen.
                        null -> {
                            when(authType) {
                                AuthType.SIGN_IN -> {
                                    // clearBackStack is not passed here, so this request takes the
                                    // NavigationMenuRequest default. It differs from the branch
                                    // above, which sets it to true.
                                    val request = NavigationMenuRequest(
                                        navigationAction = NavigationAction.DefaultScreen
                                    )
                                    // Same prompt-then-menu wrapping and executor lookup as the
                                    // navigationAction branch.
                                    if (pushPermissionManager.shouldRequest()) {
                                        val result = currentProfile.execute()
                                        val isExecutor = when (result) {
                                            is GetCurrentProfile.ProfileResult.CurrentProfileSuccess -> {
                                                result.profile.businessStatus.isBusinessExecutor
                                            }
                                            is GetCurrentProfile.ProfileResult.CurrentProfileFailure -> {
                                                false
                                            }
                                        }
                                        navigate(PushPermissionRequest(request, isExecutor = isExecutor))

                                    } else {
                                        navigate(request)
                                    }
                                }
                                // A fresh registration with no pending action shows the success
                                // sign-up screen. Unlike the menu branches, it never checks the
                                // push-permission manager.
                                AuthType.SIGN_UP -> {
                                    authRouter.showSuccessSignUpScreen()
                                }
                            }
                        }
                    }
                }
            }
            is GetRestoreVerificationInfo.RestoreInfoResult.Error -> {
                // Reached after the session is already loaded and the success event already sent,
                // so only the navigation step is skipped.
                handleNetworkError(result.networkError)
            }
        }

    }
    /**
     * Receives the results of flows started with navigate and a request code. Results that match
     * no branch are ignored without error, and payload is not read.
     */
    override fun onNavigationResult(
        requestCode: Int?,
        requestResult: NavigationResult?,
        payload: Serializable?
    ) {
        when {
            // A branch runs only when both the code and the result type match. A cancelled or
            // different result under a known code therefore starts no auth request.
            requestCode == SIGN_UP_VK_REQUEST_CODE &&  requestResult is VkLoginResult -> {
                authWithVk(token = requestResult.token)
            }
            requestCode == SIGN_UP_MAILRU_REQUEST_CODE &&  requestResult is GalveTorResult -> {
                handleMailRuAuth(requestResult.token)
            }
            requestCode == SIGN_UP_OK_REQUEST_CODE && requestResult is OkLoginResult -> {
                authWithOk(requestResult.token)
            }
            requestCode == SIGN_UP_NAVIGATION_PLATFORM_AUTH_CODE && requestResult is PlatformLoginResult -> {
                authWithPlatform(requestResult)
            }
            requestCode == SIGN_UP_FACEBOOK_REQUEST_CODE && requestResult is FbLoginResult -> {
                authWithFb(requestResult.token)
            }
            requestCode == SIGN_UP_TINKOFF_REQUEST_CODE && requestResult is TinkoffLoginResult -> {
                authWithTinkoff(requestResult.token)
            }

        }
    }

    /**
     * The Tinkoff token returns as a TinkoffLoginResult under SIGN_UP_TINKOFF_REQUEST_CODE.
     */
    fun signUpWithTinkoff() {
        signUpAnalytics.trackMethodSelected(AuthMethod.TINKOFF)
        navigate(TinkoffLoginRequest, requestCode = SIGN_UP_TINKOFF_REQUEST_CODE)
    }

    private fun authWithTinkoff(token: String) {
        launchTaskWithProgress {
            // Same outcome routing as the other token flows, with the TINKOFF network and method
            // constants. The second execute argument is passed as null here.
            when (val result = tinkoffAuth.execute(token = token, null)) {
                is AuthWithTinkoff.Result2.Success -> handleSuccessfulAuth(
                    authType = result.authType,
                    authMethod = AuthMethod.TINKOFF,
                    currentUserId = result.currentUserId,
                    msid = result.msid
                )
                is AuthWithTinkoff.Result2.EmailAlreadyExists -> showErrorMessage(result.message)
                is AuthWithTinkoff.Result2.MissingRequiredInfo -> authRouter.showAdditionalInfoSignUp(
                    AdditionalInfoSignUpRequest(
                        SocialNetwork.TINKOFF,
                        AdditionalInfoSignUpRequest.SocialUser(
                            result.user.email,
                            result.user.firstName,
                            result.user.lastName,
                            result.user.sex,
                            result.user.tempAvatarGuid
                        ),
                        result.socialToken,
                        AuthMethod.TINKOFF
                    )
                )
                is AuthWithTinkoff.Result2.Error -> handleNetworkError(result.networkError)
            }.exhaustive
        }
    }

    /**
     * The screen-opened event is sent only on the first connection, so reconnects do not count
     * extra opens. updateUi runs on every call.
     */
    override fun notifyConnected(isFirstConnection: Boolean) {
        if (isFirstConnection) {
            signUpAnalytics.trackScreenOpened()
        }
        updateUi()
    }

    /**
     * Each outside flow has one value from 0 to 5, and onNavigationResult matches on these values.
     * A new flow needs an unused value and its own branch there.
     */
    companion object {
        // Request codes used to match navigation results to the started login flow
        private const val SIGN_UP_VK_REQUEST_CODE = 0
        private const val SIGN_UP_MAILRU_REQUEST_CODE = 1
        private const val SIGN_UP_OK_REQUEST_CODE = 2
        private const val SIGN_UP_NAVIGATION_PLATFORM_AUTH_CODE = 3
        private const val SIGN_UP_FACEBOOK_REQUEST_CODE = 4
        private const val SIGN_UP_TINKOFF_REQUEST_CODE = 5
    }
}
