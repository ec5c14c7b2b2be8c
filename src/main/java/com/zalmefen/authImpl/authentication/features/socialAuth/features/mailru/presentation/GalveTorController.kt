/*
 * Drives the social sign-in screen. It checks each redirect URL against the success prefix and
 * pulls access_token from the URL fragment. It then runs UploadToken in a launched task and maps
 * each Result to a view state, an error or handleSuccessfulAuth. That method sets up the user
 * component, records sign-in or sign-up analytics and then navigates. Back, city selection and
 * visibility callbacks handle the rest of the screen's events.
 */
package com.zalmefen.authImpl.authentication.features.socialAuth.features.mailru.presentation

import authevents.SignInAnalyticsEvent
import authevents.SignUpAnalyticsEvent
import com.zalmefen.analytics.AuthMethod
import com.zalmefen.authImpl.authentication.features.socialAuth.features.mailru.interactors.CitySaver
import com.zalmefen.authImpl.authentication.features.socialAuth.features.mailru.interactors.SuccessRedirectUrlProvider
import com.zalmefen.authImpl.authentication.features.socialAuth.features.mailru.interactors.UploadToken
import com.zalmefen.authImpl.authentication.features.socialAuth.features.mailru.navigation.GalveTorRequest
import com.zalmefen.authImpl.authentication.presentation.AuthRouter
import com.zalmefen.authImpl.authentication.types.AuthType
import com.zalmefen.findCity.api.FindCityRequest
import com.zalmefen.navigationMenu.NavigationAction
import com.zalmefen.navigationMenu.NavigationMenuRequest
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import com.zalmefen.utils.exhaustive
import kotlin.coroutines.CoroutineContext
import messages.MessageInfo
import tracking.AnalyticsManager
import usercomponent.UserComponentInitializer

class GalveTorController(
    baseControllerDependencies: BaseControllerDependencies,
    updater: UiUpdater,
    defaultCoroutineContext: CoroutineContext,

    private val getSuccessRedirectUrl: SuccessRedirectUrlProvider,
    private val uploadToken: UploadToken,
    private val saveCity: CitySaver,
    private val analyticsManager: AnalyticsManager,
    private val userComponentInitializer: UserComponentInitializer,
    private val request: GalveTorRequest,
    private val authRouter: AuthRouter
) : BaseController2(
    defaultCoroutineContext,
    updater,
    baseControllerDependencies,
) {

    /**
     * The user component is initialized with the new id and msid before the analytics event is
     * tracked and before navigation.
     */
    private suspend fun handleSuccessfulAuth(
        authType: AuthType,
        authMethod: AuthMethod,
        currentUserId: Long,
        msid: String
    ) {
        userComponentInitializer.initialize(currentUserId, msid)
        when (authType) {
            AuthType.SIGN_IN -> analyticsManager.track(SignInAnalyticsEvent(authMethod.method))
            AuthType.SIGN_UP -> analyticsManager.track(SignUpAnalyticsEvent(authMethod.method))
        }.exhaustive

        // A returnScreen from the request wins over the auth type. A new registration with a
        // returnScreen goes back there, and authRouter.openNextStep() is not called.
        when {
            request.returnScreen != null -> navigateTo(
                NavigationMenuRequest(
                    isClearBackStack = true,
                    isClearTop = true,
                    request.returnScreen
                )
            )
            authType == AuthType.SIGN_IN -> navigateTo(
                NavigationMenuRequest(
                    isClearBackStack = true,
                    navigationAction = NavigationAction.DefaultScreen
                )
            )
            authType == AuthType.SIGN_UP -> {
                authRouter.openNextStep()
            }
        }
    }

    /**
     * Returns true for any URL that starts with the success prefix, even when no token can be read
     * from it. All other URLs return false.
     */
    fun onRedirectUrl(url: String): Boolean {
        val successRedirectUrl = getSuccessRedirectUrl.provide()
        return if (url.startsWith(successRedirectUrl)) {
            // The access token arrives as a parameter in the URL fragment
            val token = try {
                // For a URL ending in #access_token=abc&expires_in=3600, the fragment splits into
                // access_token=abc and expires_in=3600. The part whose key is access_token is
                // chosen, and abc is taken after its first '='. If no part has that key, first
                // throws, and the catch makes the token null.
                url.substringAfter("#").split("&").first {
                    it.substringBefore("=") == "access_token"
                }.substringAfter("=")
            } catch (e: Exception) {
                null
            }
            // A null or blank token starts no task, so nothing is shown for that redirect.
            if (!token.isNullOrBlank()) {
                launchTask {
                    // Empty, which means no city was known for registration, shows
                    // MessageInfo.Empty rather than an error.
                    when (val result = uploadToken(token)) {
                        is UploadToken.Result.Empty -> showViewState(MessageInfo.Empty)
                        is UploadToken.Result.Error -> showError(result.error)
                        is UploadToken.Result.LoginSuccess -> handleSuccessfulAuth(
                            AuthType.SIGN_IN,
                            AuthMethod.MAILRU,
                            result.currentUserId,
                            result.msid
                        )
                        is UploadToken.Result.RegistrationSuccess -> handleSuccessfulAuth(
                            AuthType.SIGN_UP,
                            AuthMethod.MAILRU,
                            result.currentUserId,
                            result.msid
                        )
                    }.exhaustive
                }
            }
            true
        } else false
    }

    fun onBackClick() {
        finishScreen()
    }

    fun onCitySelected(cityId: Int) = saveCity.save(cityId)

    fun onCityClick() {
        navigateTo(FindCityRequest, resultId = 5329)
    }

    /**
     * Each visibility change calls reload(), whether the screen is shown or hidden, since
     * isVisible is not checked.
     */
    override fun onVisibilityChanged(isVisible: Boolean) {
        reload()
    }
}
