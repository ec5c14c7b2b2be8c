/*
 * Singleton with no state that implements ActivityRequest, so one instance is shared.
 */
package com.zalmefen.profileSettings

import com.zalmefen.navigation.requests.ActivityRequest

object ProfileSettingsRequest : ActivityRequest
