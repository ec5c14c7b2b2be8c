/*
 * Activity result carrying the birthday the user selected as a zoned date.
 */
package com.zalmefen.designSystem.dialogs

import com.zalmefen.navigation.results.ActivityResult
import org.threeten.bp.ZonedDateTime

data class ComposeBirthdaySelectionResult(
    val birthday: ZonedDateTime
) : ActivityResult
