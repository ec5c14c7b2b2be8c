/*
 * Two kinds of authentication flow: signing in or signing up.
 */
package com.zalmefen.authImpl.authentication.types

enum class AuthType {
    SIGN_IN,
    SIGN_UP
}
