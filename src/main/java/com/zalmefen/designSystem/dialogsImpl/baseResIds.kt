package com.zalmefen.designSystem.dialogsImpl

import com.zalmefen.R

/** Resource ids of ItemSelectionBottomSheetDialog (drawable): the checked row's mark. */
object baseResIds {
    @JvmField val ic_check_24 = R.drawable.design_system_ic_check_24
}
