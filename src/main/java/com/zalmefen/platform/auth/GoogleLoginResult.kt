/*
 * Carries the Android account name and type used to fetch a Google access token.
 */
package com.zalmefen.platform.auth

data class GoogleLoginResult(
    val accountName: String,
    val accountType: String
) : PlatformLoginResult
