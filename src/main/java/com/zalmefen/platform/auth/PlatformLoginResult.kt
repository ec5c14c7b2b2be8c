/*
 * Closed set of activity results from platform login, such as GoogleLoginResult.
 */
package com.zalmefen.platform.auth

import com.zalmefen.navigation.results.ActivityResult

sealed interface PlatformLoginResult : ActivityResult
