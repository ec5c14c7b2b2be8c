/*
 * Carries navigation requests to the fragment; LoadUrl carries the page address.
 */
package com.zalmefen.authImpl.webSmsAuth.pages.webAuth.presentation

import actions.ViewAction

sealed class WebAuthRequest : ViewAction {
    data class LoadUrl(val url: String) : WebAuthRequest()
}
