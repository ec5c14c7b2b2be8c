/*
 * Activity request type that carries the text to send as its payload.
 */
package com.zalmefen.myProfileImpl.navigation

import com.zalmefen.navigation.requests.ActivityRequest

internal class SendTextRequest(val text: String) : ActivityRequest
