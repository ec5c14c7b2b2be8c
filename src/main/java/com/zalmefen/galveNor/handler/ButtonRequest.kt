/*
 * Activity request pairing notification identifiers with a destination URL and button text.
 */
package com.zalmefen.galveNor.handler

import com.zalmefen.navigation.requests.ActivityRequest

class ButtonRequest(
    val notificationRequest: NotificationRequest,
    val destinationUrl: String,
    val textInButton: String,
) : ActivityRequest
