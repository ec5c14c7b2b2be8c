/*
 * Outcome of the circle crop screen: a too-small flag and an optional avatar id, null by default.
 */
package com.zalmefen.circleCrop

import com.zalmefen.navigation.results.ActivityResult

data class CircleCropResult(
    val isTooSmall: Boolean,
    val avatarId: Long? = null
) : ActivityResult
