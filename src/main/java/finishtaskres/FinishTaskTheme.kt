package finishtaskres

import com.zalmefen.pelvaLioImpl.R

/** The finish-task dialogs' themes, by the names their dialogs use. */
object FinishTaskTheme {
    val rateExecutor: Int = R.style.FinishTaskBottomSheetDialog
}
