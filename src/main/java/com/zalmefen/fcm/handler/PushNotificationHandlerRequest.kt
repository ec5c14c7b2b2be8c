/*
 * Data-less navigation request that PushNotificationNavigationResolver turns into an intent for
 * PushNotificationHandlerActivity.
 */
package com.zalmefen.fcm.handler

import com.zalmefen.navigation.requests.ActivityRequest

object PushNotificationHandlerRequest : ActivityRequest
