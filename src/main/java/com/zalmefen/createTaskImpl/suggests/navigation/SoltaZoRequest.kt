/*
 * Navigation request that opens its screen with an optional subcategory id, which may be null.
 */
package com.zalmefen.createTaskImpl.suggests.navigation

import com.zalmefen.navigation.requests.ActivityRequest

data class SoltaZoRequest(val subcategoryId: Long?) : ActivityRequest
