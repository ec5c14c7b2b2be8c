package com.zalmefen.app.navigation

import com.zalmefen.navigation.requests.ActivityRequest

/**
 * The dialer with [phoneNumber].
 */
data class PhoneCallRequest(val phoneNumber: String) : ActivityRequest
