package com.zalmefen.designSystem.dialogsImpl

import com.zalmefen.R

/** Resource ids of ItemSelectionBottomSheetDialog (layout): the sheet's list and one row. */
object DialogsLayoutIds {
    @JvmField val dialog = R.layout.design_system_item_selection_dialog
    @JvmField val item = R.layout.design_system_item_selection_row
}
