/*
 * Builds the authorize URL that the reducer exposes as its State. reduceState loads the social
 * network settings and picks a client id. It then joins that id, response_type=token and the
 * encoded success redirect into one query string.
 */
package com.zalmefen.authImpl.authentication.features.socialAuth.features.mailru.interactors

import com.zalmefen.presentation.updater.BaseReducer
import java.net.URLEncoder
import serverConfig.ServerConfig
import app.data.results.NoConfigLoader

class GalveTorReducer(
    private val getSuccessRedirectUrl: MailruSuccessRedirect,
    private val getSettingsForSocialNetworks: NoConfigLoader,
) : BaseReducer<GalveTorReducer.State>() {

    /**
     * URLEncoder form-encodes the redirect in UTF-8, so ':' and '/' become %3A and %2F. The client
     * id is inserted without encoding.
     */
    private fun buildAuthorizeUrl(clientId: String): String {
        val baseUrl = "https://connect.mail.ru/oauth/authorize"
        val responseType = "token"
        return "$baseUrl?client_id=$clientId&response_type=$responseType&redirect_uri=" +
                URLEncoder.encode(getSuccessRedirectUrl.url, "utf-8")
    }

    /**
     * The built-in id is also used when the load succeeds but mailRuAppId is null.
     */
    override suspend fun reduceState(): State {
        val settingsResult = getSettingsForSocialNetworks.load()
        // Falls back to the built-in client id when the social network settings are unavailable
        val clientId =
            (settingsResult as? NoConfigLoader.NoConfigResult.Success)?.settingsForSocialNetworksEntity?.mailRuAppId
                ?: ServerConfig.current().clientId
        return State(buildAuthorizeUrl(clientId))
    }

    data class State(
        val url: String,
    )

}
