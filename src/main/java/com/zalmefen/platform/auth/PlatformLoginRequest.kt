/*
 * Singleton activity request that starts the platform login flow through navigation.
 */
package com.zalmefen.platform.auth

import com.zalmefen.navigation.requests.ActivityRequest

object PlatformLoginRequest : ActivityRequest
