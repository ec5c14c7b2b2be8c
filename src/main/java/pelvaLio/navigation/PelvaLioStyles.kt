package pelvaLio.navigation

import com.zalmefen.pelvaLioImpl.R

/** The themes of the task finishing dialogs, by the names the dialogs use. */
object PelvaLioStyles {
    val enterReviewDialogTheme: Int = R.style.FinishTaskBottomSheetDialog
}
