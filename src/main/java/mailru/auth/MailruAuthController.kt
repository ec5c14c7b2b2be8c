/*
 * Recognizes the redirect URL that ends the authorization flow, pulls the access token out of its
 * fragment, and finishes the activity with a result carrying that token. handleRedirectUrl returns
 * true only when a non-blank token was found; every other URL is reported as unhandled. On
 * connection it refreshes the UI.
 */
package mailru.auth

import com.zalmefen.authImpl.authentication.features.socialAuth.features.mailru.interactors.MailruSuccessRedirect
import com.zalmefen.authImpl.authentication.features.socialAuth.features.mailru.navigation.GalveTorResult
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import kotlin.coroutines.CoroutineContext

class MailruAuthController(
    baseControllerDependencies: BaseControllerDependencies,
    updater: UiUpdater,
    defaultCoroutineContext: CoroutineContext,
    private val interactor: MailruSuccessRedirect
) : BaseController2(defaultCoroutineContext, updater, baseControllerDependencies) {

    fun handleRedirectUrl(url: String): Boolean {
        if (url.startsWith(interactor.url)) {
            // The access token is passed in the URL fragment as "access_token=<value>"
            val token = try {
                // For "<prefix>#state=x&access_token=abc" the fragment splits into "state=x" and
                // "access_token=abc", giving "abc"; with no "#" the whole URL is searched instead.
                url.substringAfter("#")
                    .split("&")
                    .first { it.substringBefore("=") == "access_token" }
                    .substringAfter("=")
            } catch (e: Exception) {
                // first throws when no pair is named access_token, which ends up here as a null
                // token.
                null
            }

            // An empty value such as "access_token=" fails this check, so the URL is reported
            // unhandled.
            if (token != null && !token.isBlank()) {
                finishActivityWithSuccess(GalveTorResult(token))
                return true
            }
        }
        return false
    }

    override fun notifyConnected(isFirstConnection: Boolean) {
        updateUi()
    }
}
