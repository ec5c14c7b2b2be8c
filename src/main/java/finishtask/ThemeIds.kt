package finishtask

/** The themes of the task finishing screens. */
object ThemeIds {
    /** A dialog that covers the whole window (the photo onboarding). */
    val fullScreenDialog: Int = R.style.FinishTaskFullScreenDialog
}
