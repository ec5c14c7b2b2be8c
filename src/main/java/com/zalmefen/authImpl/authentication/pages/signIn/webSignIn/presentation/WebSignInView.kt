/*
 * Display operations the web sign-in presenter calls for each Success state: refresh indicator,
 * content visibility and support view state.
 */
package com.zalmefen.authImpl.authentication.pages.signIn.webSignIn.presentation

import com.zalmefen.authImpl.authentication.pages.signIn.webSignIn.types.SupportViewState

interface WebSignInView {
    fun setRefreshing(isRefreshing: Boolean)
    fun setContentVisible(isVisible: Boolean)
    fun setViewState(supportViewState: SupportViewState)
}
