/*
 * Activity request carrying notification identifiers and a destination URL, without button text.
 */
package com.zalmefen.galveNor.handler

import com.zalmefen.navigation.requests.ActivityRequest

class GalveNorRequest(
    val notificationRequest: NotificationRequest,
    val destinationUrl: String
) : ActivityRequest
