/*
 * Mutable web sign-in state: refreshing flag, web view visibility and support view state.
 */
package webSignIn

import com.zalmefen.authImpl.authentication.pages.signIn.webSignIn.types.SupportViewState

data class WebSignInEntity(
        var isRefreshing: Boolean,
        var isWebViewVisible: Boolean,
        var supportViewState: SupportViewState
)
