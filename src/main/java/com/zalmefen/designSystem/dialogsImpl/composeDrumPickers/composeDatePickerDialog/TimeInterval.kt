/*
 * Gives each time unit a fixed count: 150 days, 24 hours, 12 minutes.
 */
package com.zalmefen.designSystem.dialogsImpl.composeDrumPickers.composeDatePickerDialog

enum class TimeInterval(val count: Int) {
    DAY(count = 150),
    HOUR(count = 24),
    MINUTE(count = 12)
}
