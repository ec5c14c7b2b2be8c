/*
 * Carries the update prompt's options as an activity request; only isSoftRemind is required, and
 * the rest default to null.
 */
package com.zalmefen.needUpdate

import com.zalmefen.navigation.requests.ActivityRequest

data class NeedUpdateRequest(
    val isSoftRemind: Boolean,
    val title: String? = null,
    val message: String? = null,
    val requestCode: Int? = null
) : ActivityRequest
