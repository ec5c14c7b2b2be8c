/*
 * Navigation request that starts an activity, carrying only a URL.
 */
package com.zalmefen.rechargeImpl.navigation

import com.zalmefen.navigation.requests.ActivityRequest

data class SberpayRequest(val url: String) : ActivityRequest
