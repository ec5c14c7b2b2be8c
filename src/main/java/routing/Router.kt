package routing

/**
 * Two screens' routers stand under this one name: the business status's pages' controllers move
 * it between its pages (navigate); the simplified verification's host is told of its top bar's
 * buttons and the pages' progress. Each implementer overrides its own members.
 */
interface Router {
    fun navigate(route: BusinessStatusRoute) {}
    fun onRetryClick() {}
    fun onBackClick() {}
    fun onHelpClick() {}
    fun onHearBugClick() {}
    fun onContinueClick() {}
    fun onProgressChange(step: Long) {}
    fun onCloseClick() {}
}
