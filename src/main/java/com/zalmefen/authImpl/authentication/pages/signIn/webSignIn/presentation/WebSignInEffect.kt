/*
 * A closed set of view actions for web sign-in: load a page with a given user agent and extra
 * headers, clear all cookies, or hide the keyboard.
 */
package com.zalmefen.authImpl.authentication.pages.signIn.webSignIn.presentation

import actions.ViewAction

sealed class WebSignInEffect : ViewAction {
    data class LoadPage(val url: String, val userAgent: String, val extraHeaders: Map<String, String>) : WebSignInEffect()
    data object RemoveAllCookies : WebSignInEffect()
    data object HideKeyboard : WebSignInEffect()
}
