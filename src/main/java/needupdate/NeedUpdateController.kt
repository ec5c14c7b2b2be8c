package needupdate

import com.zalmefen.app.navigation.MarketRequest
import com.zalmefen.needUpdate.NeedUpdateRequest
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import kotlin.coroutines.CoroutineContext

class NeedUpdateController(
    defaultCoroutineContext: CoroutineContext,
    uiUpdater: UiUpdater,
    baseControllerDependencies: BaseControllerDependencies,
    private val request: NeedUpdateRequest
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
}
