/*
 * A parameterless singleton ActivityRequest, so every use refers to the same instance.
 */
package com.zalmefen.allBadges

import com.zalmefen.navigation.requests.ActivityRequest

object AllBadgesRequest : ActivityRequest
