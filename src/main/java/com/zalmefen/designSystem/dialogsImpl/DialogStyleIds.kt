package com.zalmefen.designSystem.dialogsImpl

import com.zalmefen.R

/** Resource ids of ItemSelectionBottomSheetDialog (style): the sheet's theme, a row's title and the checked row's. */
object DialogStyleIds {
    @JvmField val theme = R.style.BottomSheetDialogTheme
    @JvmField val title = R.style.DesignSystem_TextAppearance_Body
    @JvmField val selectedTitle = R.style.DesignSystem_TextAppearance_CheckedTitle
}
