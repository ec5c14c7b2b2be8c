package com.zalmefen.designSystem.dialogsImpl

import com.zalmefen.R

/** Resource ids of DatePickerView (layout): the three wheels and one wheel row. */
object DatePickerLayouts {
    @JvmField val datePicker = R.layout.design_system_date_picker
    @JvmField val dateItem = R.layout.design_system_date_item
}
