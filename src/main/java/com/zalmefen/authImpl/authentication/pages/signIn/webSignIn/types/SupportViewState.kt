/*
 * The three display modes the web sign-in view switches between.
 */
package com.zalmefen.authImpl.authentication.pages.signIn.webSignIn.types

enum class SupportViewState {
    CONTENT, ERROR, PROGRESS
}
