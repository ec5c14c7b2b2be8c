/*
 * Runs a web-view sign-in page. On first connection it asks the view to load the server's sign-in
 * URL with a comma-separated list of provider flags, then handles every URL the page tries to
 * open. A server redirect carrying an msid finishes login directly. A path that names a provider
 * opens that provider's login screen with a request code and the promo code as payload, and
 * onNavigationResult uses that code to route the returned result to the matching auth interactor.
 * Every interactor outcome ends in an error, a message, the additional-info page or
 * handleSuccessfulAuth, which loads the session, sends any referral and analytics event, then
 * picks the next screen.
 */
package com.zalmefen.authImpl.webSmsAuth.pages.webAuth.presentation

import android.content.Context
import android.net.Uri
import analytics.core.EventHandler
import app.analytics.events.LoginSuccessEvent
import app.analytics.events.RegistrationSuccessEvent
import app.session.SessionLoader
import com.zalmefen.analytics.AuthMethod
import com.zalmefen.app.navigation.SupportChatNotAvailableRequest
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
import com.zalmefen.authImpl.authentication.types.AuthType
import com.zalmefen.authImpl.webSmsAuth.main.navigation.WebSmsAuthRequest
import com.zalmefen.authImpl.webSmsAuth.pages.additionalInfo.navigation.WebAuthAdditionalInfoRequest
import com.zalmefen.authImpl.webSmsAuth.pages.disabledAccount.navigation.WebAuthDisabledAccountRequest
import com.zalmefen.featuring.FeatureType
import com.zalmefen.navigation.results.NavigationResult
import com.zalmefen.navigationMenu.NavigationMenuRequest
import com.zalmefen.network.interactors.userReferrals.CreateReferral
import com.zalmefen.network.interactors.userverification.GetRestoreVerificationInfo
import com.zalmefen.platform.auth.AuthWithPlatform
import com.zalmefen.platform.auth.PlatformLoginRequest
import com.zalmefen.platform.auth.PlatformLoginResult
import com.zalmefen.platform.auth.SocialAuthProvider
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import com.zalmefen.pushPermission.PushPermissionRequest
import com.zalmefen.supportChat.SupportChatRequest
import com.zalmefen.types.SocialNetwork
import com.zalmefen.utils.exhaustive
import com.zalmefen.webView.WebViewRequest
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch
import push.PushPermissionManager
import supportchat.SupportChatManager
import profile.GetCurrentProfile
import app.auth.token.TokenStorage
import app.advertising.TrackingRestrictionProvider
import webauth.WebAuthNavigator
import serverConfig.ServerConfig
import java.io.Serializable
import ru.tbank.core.tid.TidAuth

/**
 * All collaborators arrive through the constructor as read-only properties and no mutable field is
 * declared, so the only link between a provider redirect and its later result is the request code
 * and promo code carried through navigation.
 */
internal class WebAuthController(
    baseControllerDependencies: BaseControllerDependencies,
    defaultCoroutineContext: CoroutineContext,
    updater: UiUpdater,
    private val userComponentInitializer: SessionLoader,
    private val getRestoreVerificationInfo: GetRestoreVerificationInfo,
    private val getCurrentProfile: GetCurrentProfile,
    private val pushPermissionManager: PushPermissionManager,
    private val router: WebAuthNavigator,
    private val getPlatformAuthAnalyticType: SocialAuthProvider,
    private val authWithPlatform: AuthWithPlatform,
    private val authWithVk: AuthWithVk,
    private val authWithOk: AuthWithOk,
    private val authWithMailRu: AuthWithMailRu,
    private val authWithTinkoff: AuthWithTinkoff,
    private val analyticsManager: EventHandler,
    private val context: Context,
    private val getInstallReferrer: TokenStorage,
    private val createReferral: CreateReferral,
    private val request: WebSmsAuthRequest,
    private val supportChatManager: SupportChatManager,
    private val osTypeProvider: TrackingRestrictionProvider,
) : BaseController2(
    defaultCoroutineContext,
    updater,
    baseControllerDependencies
) {

    /**
     * Runs only on the first connection, so the sign-in page is requested once and later
     * reconnects leave it as it is.
     */
    override fun notifyConnected(isFirstConnection: Boolean) {
        if (isFirstConnection) {
            // This TidAuth instance is used here only to ask isTidAppInstalled; no login is
            // started with it in this method.
            val tinkoffId = TidAuth(context, TINKOFF_CLIENT_ID, TINKOFF_REDIRECT_URI)
            // The platform flag comes from the injected provider, so the list carries whichever
            // platform login that provider reports.
            val socialFlag = getPlatformAuthAnalyticType.featureType
            val features = buildList {
                add(FeatureType.SOCIAL_VK_ENABLED)
                add(FeatureType.SOCIAL_OK_ENABLED)
                add(FeatureType.SOCIAL_MAIL_ENABLED)
                add(socialFlag)
                add(FeatureType.PROMO_CODE_INPUT_AUTH_ENABLED)
                // This entry is added only when isTidAppInstalled() returns true on the instance built above; the
                // other entries are always sent.
                if (tinkoffId.isTidAppInstalled()) {
                    add(FeatureType.TINKOFF_ID_ENABLED)
                }
            }
            // The flags are joined with commas and no spaces, e.g. five flags give four commas, or
            // six flags give five when the optional entry was added; the text goes into the query
            // as is.
            val featuresParam = features.joinToString(",")
            // The host is read from ServerConfig.current() at call time, the same source
            // handleRedirect later compares redirects against.
            val host = ServerConfig.current().host
            sendAction(
                WebAuthRequest.LoadUrl(
                    url = "https://$host$WEB_VIEW_SIGN_IN_PATH?$AUTH_PROVIDERS_QUERY_PARAM=$featuresParam"
                )
            )
        }
    }

    /**
     * Handles a URL the web page tries to open and returns true for every URL, whichever branch
     * runs.
     */
    fun handleRedirect(url: String): Boolean {
        val uri = Uri.parse(url)
        val msid = uri.getQueryParameter("msid")
        val path = uri.path.orEmpty()
        val promocode = uri.getQueryParameter(PROMO_CODE_PARAM)
        // Only https URLs whose authority equals the configured host, ignoring case, count as
        // server URLs; the authority includes any port, so a URL with an explicit port matches
        // only if the host string holds the same port.
        val isServerUrl = uri.scheme.equals("https", ignoreCase = true) &&
            uri.authority.equals(ServerConfig.current().host, ignoreCase = true)
        // Branches are tried in order and only the first match runs: an msid on a server URL wins
        // even if the path names a provider, and the provider checks use contains, so a path such
        // as /api/users/loginvk/x still takes the VK branch.
        when {
            // Login completes in a coroutine because handleSuccessfulAuth suspends; handleRedirect
            // returns before that work ends.
            !msid.isNullOrBlank() && isServerUrl -> launch {
                val action = uri.getQueryParameter("action")
                val userId = uri.getQueryParameter("userId").toLong()
                val authMethod = uri.getQueryParameter("source")

                // Any action other than signup, including a missing one, counts as sign-in; the
                // source value becomes the analytics method, so when it is absent no login or
                // registration event is sent.
                handleSuccessfulAuth(
                    when (action) {
                        "signin" -> AuthType.SIGN_IN
                        "signup" -> AuthType.SIGN_UP
                        else -> AuthType.SIGN_IN
                    },
                    userId,
                    msid,
                    authMethod
                )
            }

            // Each provider branch passes the promo code to navigateTo as payload along with a
            // request code; onNavigationResult reads it back under the same code to start the
            // matching interactor.
            path.contains("users/logintinkoff") -> {
                navigateTo(TinkoffLoginRequest, REQUEST_TINKOFF_AUTH, promocode)
            }

            // Google and Huawei paths share one request and one code, so both end in
            // authWithPlatform, which works through the injected platform provider.
            path.contains("users/logingoogle") -> {
                navigateTo(PlatformLoginRequest, REQUEST_PLATFORM_AUTH, promocode)
            }

            path.contains("users/loginhuawei") -> {
                navigateTo(PlatformLoginRequest, REQUEST_PLATFORM_AUTH, promocode)
            }

            path.contains("users/loginvk") -> {
                navigateTo(VkLoginRequest, REQUEST_VK_OAUTH, promocode)
            }

            path.contains("users/loginmailru") -> {
                // This request is built in SIGN_IN mode; its result is expected under
                // REQUEST_MAILRU_AUTH.
                navigateTo(GalveTorRequest(GalveTorRequest.TypeStart.SIGN_IN), REQUEST_MAILRU_AUTH, promocode)
            }

            path.contains("users/loginodnoklassniki") -> {
                navigateTo(OkLoginRequest, REQUEST_OK_OAUTH, promocode)
            }

            // This check includes a leading slash, unlike the provider checks above.
            path.contains("/supportchat") -> {
                // When isRestricted is true the chat is not opened and the not-available screen is
                // shown instead.
                if (osTypeProvider.isRestricted) {
                    navigateTo(SupportChatNotAvailableRequest)
                } else {
                    // Here a missing or non-numeric userId becomes null instead of failing.
                    val userId = uri.getQueryParameter("userId")?.toLongOrNull()
                    // The manager is cleared and its token set to null before contact info from
                    // this URL is applied, and the chat opens only after all three calls.
                    supportChatManager.clear()
                    supportChatManager.setUserToken(null)
                    supportChatManager.updateContactInfo(userId)
                    navigateTo(SupportChatRequest)
                }
            }

            else -> {
                // Any other URL, including a server URL without an msid, is opened in a separate
                // web view screen.
                navigateTo(WebViewRequest(url = url))
            }
        }
        return true
    }

    /**
     * Exchanges the token from the GalveTor screen for a session. Each of the five provider
     * handlers maps four outcomes the same way: a network error is shown, success goes to
     * handleSuccessfulAuth with that provider's analytics method, missing required profile data
     * opens the additional-info page, and an existing email shows the returned message.
     */
    private fun handleMailRuAuth(token: String, promocode: String?) {
        launch {
            when (val result = authWithMailRu.execute(token, promocode)) {
                is AuthWithMailRu.Result.Error -> {
                    showError(result.networkError)
                }

                is AuthWithMailRu.Result.Success -> {
                    handleSuccessfulAuth(
                        authType = result.authType,
                        currentUserId = result.currentUserId,
                        msid = result.msid,
                        authMethod = AuthMethod.MAILRU.method
                    )
                }

                is AuthWithMailRu.Result.MissingRequiredInfo -> {
                    // The additional-info request carries the provider's profile fields, the
                    // social token and the promo code, so login can continue on that page without
                    // the promo code being dropped.
                    router.openAdditionalInfo(
                        WebAuthAdditionalInfoRequest(
                            socialNetwork = SocialNetwork.MAILRU,
                            user = WebAuthAdditionalInfoRequest.SocialUser(
                                email = result.user.email,
                                firstName = result.user.firstName,
                                lastName = result.user.lastName,
                                sex = result.user.sex,
                                tempAvatarGuid = result.user.tempAvatarGuid
                            ),
                            socialToken = result.socialToken,
                            authMethod = AuthMethod.MAILRU,
                            promocode = promocode
                        )
                    )
                }

                is AuthWithMailRu.Result.EmailAlreadyExists -> {
                    showMessage(result.message)
                }
            }.exhaustive

        }
    }

    /**
     * Receives the token field of TinkoffLoginResult as its code argument; outcomes follow the
     * same mapping as the other providers, with SocialNetwork.TINKOFF and AuthMethod.TINKOFF.
     */
    private fun authWithTinkoffSdk(code: String, referralToken: String?) {
        launch {
            when (val result = authWithTinkoff.execute(code, referralToken)) {
                is AuthWithTinkoff.Result2.Error -> {
                    showError(result.networkError)
                }

                is AuthWithTinkoff.Result2.Success -> {
                    handleSuccessfulAuth(
                        authType = result.authType,
                        currentUserId = result.currentUserId,
                        msid = result.msid,
                        authMethod = AuthMethod.TINKOFF.method
                    )
                }

                is AuthWithTinkoff.Result2.MissingRequiredInfo -> {
                    router.openAdditionalInfo(
                        WebAuthAdditionalInfoRequest(
                            socialNetwork = SocialNetwork.TINKOFF,
                            user = WebAuthAdditionalInfoRequest.SocialUser(
                                email = result.user.email,
                                firstName = result.user.firstName,
                                lastName = result.user.lastName,
                                sex = result.user.sex,
                                tempAvatarGuid = result.user.tempAvatarGuid
                            ),
                            socialToken = result.socialToken,
                            authMethod = AuthMethod.TINKOFF,
                            promocode = referralToken
                        )
                    )
                }

                is AuthWithTinkoff.Result2.EmailAlreadyExists -> {
                    showMessage(result.message)
                }
            }.exhaustive
        }
    }

    /**
     * Unlike the token-based handlers, this one passes the whole PlatformLoginResult, and a null
     * promo code is turned into an empty string before the interactor call.
     */
    private fun authWithPlatform(authResult: PlatformLoginResult, referralToken: String?) {
        launch {
            when (val result = authWithPlatform.execute(authResult, referralToken.orEmpty())) {
                is AuthWithPlatform.AuthResult.ErrorResult -> {
                    showError(result.networkError)
                }

                is AuthWithPlatform.AuthResult.SuccessResult2 -> {
                    // The interactor has its own AuthType; it is mapped one-to-one onto this
                    // module's AuthType so handleSuccessfulAuth can be shared.
                    val authType = when (result.authType) {
                        AuthWithPlatform.AuthType.SIGN_IN -> AuthType.SIGN_IN
                        AuthWithPlatform.AuthType.SIGN_UP -> AuthType.SIGN_UP
                    }
                    // The analytics method here, and the social network and AuthMethod in the
                    // missing-info branch, all come from the injected platform provider rather
                    // than fixed values.
                    handleSuccessfulAuth(
                        authType = authType,
                        currentUserId = result.currentUserId,
                        msid = result.msid,
                        authMethod = getPlatformAuthAnalyticType.authMethod.method
                    )

                }

                is AuthWithPlatform.AuthResult.MissingRequiredInfo -> {
                    router.openAdditionalInfo(
                        WebAuthAdditionalInfoRequest(
                            socialNetwork = getPlatformAuthAnalyticType.socialNetwork,
                            user = WebAuthAdditionalInfoRequest.SocialUser(
                                email = result.user.email,
                                firstName = result.user.firstName,
                                lastName = result.user.lastName,
                                sex = result.user.sex,
                                tempAvatarGuid = result.user.tempAvatarGuid
                            ),
                            socialToken = result.socialToken,
                            authMethod = getPlatformAuthAnalyticType.authMethod,
                            promocode = referralToken
                        )
                    )
                }

                is AuthWithPlatform.AuthResult.EmailAlreadyExists -> {
                    showMessage(result.message)
                }

            }.exhaustive
        }
    }

    /**
     * Uses the token from OkLoginResult; outcomes follow the shared mapping, with
     * SocialNetwork.ODNOKLASSNIKI and AuthMethod.OK.
     */
    private fun authWithOk(code: String, referralToken: String?) {
        launch {

            when (val result = authWithOk.execute(code, referralToken)) {
                is AuthWithOk.Outcome.Error -> {
                    showError(result.networkError)
                }

                is AuthWithOk.Outcome.Success -> {
                    handleSuccessfulAuth(
                        authType = result.authType,
                        currentUserId = result.currentUserId,
                        msid = result.msid,
                        authMethod = AuthMethod.OK.method
                    )
                }

                is AuthWithOk.Outcome.MissingRequiredInfo -> {
                    router.openAdditionalInfo(
                        WebAuthAdditionalInfoRequest(
                            socialNetwork = SocialNetwork.ODNOKLASSNIKI,
                            user = WebAuthAdditionalInfoRequest.SocialUser(
                                email = result.user.email,
                                firstName = result.user.firstName,
                                lastName = result.user.lastName,
                                sex = result.user.sex,
                                tempAvatarGuid = result.user.tempAvatarGuid
                            ),
                            socialToken = result.socialToken,
                            authMethod = AuthMethod.OK,
                            promocode = referralToken
                        )
                    )
                }

                is AuthWithOk.Outcome.EmailAlreadyExists -> showMessage(result.message)
            }.exhaustive
        }
    }

    /**
     * Uses the token from VkLoginResult; outcomes follow the shared mapping, with SocialNetwork.VK
     * and AuthMethod.VK.
     */
    private fun authWithVk(code: String, referralToken: String?) {
        launch {

            when (val result = authWithVk.execute(code, referralToken)) {
                is AuthWithVk.Result.Error -> {
                    showError(result.networkError)
                }

                is AuthWithVk.Result.Success -> {
                    handleSuccessfulAuth(
                        authType = result.authType,
                        currentUserId = result.currentUserId,
                        msid = result.msid,
                        authMethod = AuthMethod.VK.method
                    )
                }

                is AuthWithVk.Result.MissingRequiredInfo -> {
                    router.openAdditionalInfo(
                        WebAuthAdditionalInfoRequest(
                            socialNetwork = SocialNetwork.VK,
                            user = WebAuthAdditionalInfoRequest.SocialUser(
                                email = result.user.email,
                                firstName = result.user.firstName,
                                lastName = result.user.lastName,
                                sex = result.user.sex,
                                tempAvatarGuid = result.user.tempAvatarGuid
                            ),
                            socialToken = result.socialToken,
                            authMethod = AuthMethod.VK,
                            promocode = referralToken
                        )
                    )
                }

                is AuthWithVk.Result.EmailAlreadyExists -> showMessage(result.message)
            }.exhaustive
        }
    }

    /**
     * A result starts login only when both its request code and its type match one of the five
     * pairs; a VkLoginResult under REQUEST_OK_OAUTH, or a null result, is ignored. The payload is
     * the promo code given to navigateTo; if it is missing or not a String the as? cast yields
     * null and login goes on without it.
     */
    override fun onNavigationResult(requestCode: Int?, requestResult: NavigationResult?, payload: Serializable?) {
        when {
            requestCode == REQUEST_VK_OAUTH && requestResult is VkLoginResult -> {
                val promocode = payload as? String
                authWithVk(requestResult.token, promocode)
            }

            requestCode == REQUEST_OK_OAUTH && requestResult is OkLoginResult -> {
                val promocode = payload as? String
                authWithOk(requestResult.token, promocode)
            }

            requestCode == REQUEST_PLATFORM_AUTH && requestResult is PlatformLoginResult -> {
                val promocode = payload as? String
                authWithPlatform(requestResult, promocode)
            }

            requestCode == REQUEST_TINKOFF_AUTH && requestResult is TinkoffLoginResult -> {
                val promocode = payload as? String
                authWithTinkoffSdk(requestResult.token, promocode)
            }

            requestCode == REQUEST_MAILRU_AUTH && requestResult is GalveTorResult -> {
                val promocode = payload as? String
                handleMailRuAuth(requestResult.token, promocode)
            }
        }
    }

    /**
     * Shared end of every successful login and must be called from a coroutine. The session is
     * loaded first, so the referral, analytics, restore check and any profile lookup all come
     * after it.
     */
    private suspend fun handleSuccessfulAuth(authType: AuthType, currentUserId: Long, msid: String, authMethod: String?) {

        userComponentInitializer.loadSession(currentUserId, msid)

        // A token from storage takes priority; the request's referralToken is used only when
        // storage returns null, and with neither no referral is created.
        val referralToken = getInstallReferrer.loadToken() ?: request.referralToken
        if (referralToken != null) {
            // The result of this call is not inspected and does not change which screen opens
            // next.
            createReferral.execute(referralToken)
        }

        // Analytics runs only when a method is known: the provider handlers always pass one, while
        // the redirect path passes the source query value, which may be null.
        if (authMethod != null) {
            when (authType) {
                AuthType.SIGN_IN -> analyticsManager.handleEvent(LoginSuccessEvent(authMethod))
                AuthType.SIGN_UP -> analyticsManager.handleEvent(RegistrationSuccessEvent(authMethod))
            }.exhaustive
        }

        // The restore info picks the next screen: on error only the error is shown and nothing is
        // opened; if verification can be restored, the disabled-account page opens with the last
        // activity and user name; otherwise sign-in goes to openPostAuthScreen and sign-up to the
        // success screen.
        when (val result = getRestoreVerificationInfo.execute()) {
            is GetRestoreVerificationInfo.RestoreInfoResult.Error -> showError(result.networkError)
            is GetRestoreVerificationInfo.RestoreInfoResult.Success -> {
                if (result.entity.canRestoreVerification) {
                    router.openDisabledAccount(
                        WebAuthDisabledAccountRequest(
                            lastActivity = result.entity.lastActivity,
                            userName = result.entity.userName
                        )
                    )
                } else {
                    when (authType) {
                        AuthType.SIGN_IN -> {
                            openPostAuthScreen()
                        }

                        AuthType.SIGN_UP -> router.showSuccessSignUpScreen()
                    }
                }
            }
        }

    }

    // Asks for push permission first when needed, otherwise goes straight to the navigation menu.
    private suspend fun openPostAuthScreen() {
        // The same menu request is opened directly in one branch and handed inside
        // PushPermissionRequest in the other.
        val navigationMenuRequest = NavigationMenuRequest(true)
        if (pushPermissionManager.shouldRequest()) {
            // If the profile cannot be loaded, isExecutor falls back to false, so the push request
            // is still shown and the flow does not stop.
            val isExecutor = when (val profile = getCurrentProfile.execute()) {
                is GetCurrentProfile.ProfileResult.CurrentProfileFailure -> {
                    false
                }

                is GetCurrentProfile.ProfileResult.CurrentProfileSuccess -> {
                    profile.profile.user.isExecutor
                }
            }
            navigateTo(PushPermissionRequest(navigationMenuRequest, isExecutor))
        } else {
            navigateTo(navigationMenuRequest)
        }
    }

    companion object {
        // Request codes for the social login screens.
        private const val REQUEST_VK_OAUTH = 0
        private const val REQUEST_OK_OAUTH = 1
        private const val REQUEST_PLATFORM_AUTH = 2
        private const val REQUEST_TINKOFF_AUTH = 3
        /**
         * Each code must stay distinct, since onNavigationResult matches on the code together with
         * the result type.
         */
        private const val REQUEST_MAILRU_AUTH = 4

        /**
         * Query name read from redirect URLs to carry the promo code into the provider logins.
         */
        private const val PROMO_CODE_PARAM = "promocode"
        /**
         * Path and query name used to build the sign-in URL in notifyConnected.
         */
        private const val WEB_VIEW_SIGN_IN_PATH = "/web-view-signin"
        private const val AUTH_PROVIDERS_QUERY_PARAM = "authProviders"

        /**
         * Passed with the redirect URI to TidAuth in notifyConnected, where the instance is only
         * asked whether the app is installed.
         */
        private const val TINKOFF_CLIENT_ID = "YOUR_TINKOFF_CLIENT_ID"
        private const val TINKOFF_REDIRECT_URI = "mobile://example_tinkoff"
    }

}
