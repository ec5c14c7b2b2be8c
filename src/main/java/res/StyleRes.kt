package res

import com.zalmefen.R

/** Resource ids of the bottom sheet dialogs' themes (style). */
object StyleRes {
    @JvmField val bottomSheetDialogTheme = R.style.BottomSheetDialogTheme
}
