/*
 * Carries the title and description shown on the success screen.
 */
package com.zalmefen.pelvaLioImpl.finishWithSuccess

import com.zalmefen.navigation.requests.ActivityRequest

data class FinishTaskFinishWithSuccessRequest(val title: String, val description: String) : ActivityRequest
