package needupdate

import com.zalmefen.app.navigation.MarketRequest
import com.zalmefen.needUpdate.NeedUpdateRequest
import com.zalmefen.needupdate.interactors.CheckAppVersionIfNeeded
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch

class NeedUpdateController(
    defaultCoroutineContext: CoroutineContext,
    uiUpdater: UiUpdater,
    baseControllerDependencies: BaseControllerDependencies,
    private val request: NeedUpdateRequest,
    private val checkAppVersionIfNeeded: CheckAppVersionIfNeeded
) : BaseController2(
    defaultCoroutineContext,
    uiUpdater,
    baseControllerDependencies
) {
    fun checkNeedUpdate() {
        // Loads only for a soft remind; otherwise this call loads nothing.
        if (request.isSoftRemind) {
            loadData()
        }
    }

    fun onRetry() {
        // Retry loads whatever isSoftRemind says.
        loadData()
    }

    fun openStore() {
        navigate(MarketRequest.YouDoAppRequest)
    }

    /**
     * Checks the app version again (at most once in seven days, as the start does); unless the
     * server still refuses this version, the screen closes and the user goes on.
     */
    private fun loadData() {
        launch {
            when (val result = withProgress { checkAppVersionIfNeeded.execute() }) {
                is CheckAppVersionIfNeeded.ExecuteResult.Error -> showError(result.networkError)
                else -> cancelActivity()
            }
        }
    }
}
