/*
 * Same shape as the creator request: an optional task id plus a required code.
 */
package com.zalmefen.changeCard

import com.zalmefen.navigation.requests.ActivityRequest

data class ChangeCardForExecutorRequest(val taskId: Long? = null,
                                        val code: String): ActivityRequest
