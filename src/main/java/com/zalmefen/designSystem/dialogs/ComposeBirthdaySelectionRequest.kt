/*
 * Activity request that opens birthday selection starting from a given zoned date.
 */
package com.zalmefen.designSystem.dialogs

import com.zalmefen.navigation.requests.ActivityRequest
import org.threeten.bp.ZonedDateTime

data class ComposeBirthdaySelectionRequest(
    val initDate: ZonedDateTime
) : ActivityRequest
