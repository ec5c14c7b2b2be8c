/*
 * Immutable launch data carrying an optional task id and a required code, passed as an
 * ActivityRequest.
 */
package com.zalmefen.changeCard

import com.zalmefen.navigation.requests.ActivityRequest

data class ChangeCardForCreatorRequest(val taskId: Long? = null,
                                       val code: String): ActivityRequest
