package routing

/**
 * What the simplified verification's host screen is told: its top bar's buttons, and the pages'
 * progress.
 */
interface Router {
    fun onRetryClick()
    fun onBackClick()
    fun onHelpClick()
    fun onHearBugClick()
    fun onContinueClick()
    fun onProgressChange(step: Long)
    fun onCloseClick()
}
