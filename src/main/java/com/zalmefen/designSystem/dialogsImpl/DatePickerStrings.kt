package com.zalmefen.designSystem.dialogsImpl

import com.zalmefen.R

/** Resource ids of DatePickerView (string). */
object DatePickerStrings {
    @JvmField val continueText = R.string.design_system_date_picker_continue
}
