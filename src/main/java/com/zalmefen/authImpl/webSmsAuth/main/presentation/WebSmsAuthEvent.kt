/*
 * A closed set of view actions, so a when over them can cover every case. ShowWebAuth carries
 * nothing and is one shared object, while the other two each carry the request their page opens
 * with.
 */
package com.zalmefen.authImpl.webSmsAuth.main.presentation

import actions.ViewAction
import com.zalmefen.authImpl.webSmsAuth.pages.additionalInfo.navigation.WebAuthAdditionalInfoRequest
import com.zalmefen.authImpl.webSmsAuth.pages.disabledAccount.navigation.WebAuthDisabledAccountRequest

/**
 * The page that the web SMS sign-in shows in its container.
 */
sealed class WebSmsAuthEvent : ViewAction {

    object ShowWebAuth : WebSmsAuthEvent()

    data class ShowAdditionalInfo(val request: WebAuthAdditionalInfoRequest) : WebSmsAuthEvent()

    data class ShowDisabledAccount(val request: WebAuthDisabledAccountRequest) : WebSmsAuthEvent()
}
