/*
 * Activity navigation request whose only payload is the parent BusinessStatusRequest.
 */
package com.zalmefen.businessStatusImpl.navigation

import com.zalmefen.businessStatus.BusinessStatusRequest
import com.zalmefen.navigation.requests.ActivityRequest

internal data class BusinessStatusSuccessRequest(
    val parentRequest: BusinessStatusRequest
) : ActivityRequest
