package presentation

import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import kotlin.coroutines.CoroutineContext

/**
 * The safety tips' controller: the screen only closes itself, so it has no actions of its own.
 */
class RecommendationsRouter(
    defaultCoroutineContext: CoroutineContext,
    uiUpdater: UiUpdater,
    baseControllerDependencies: BaseControllerDependencies,
) : BaseController2(defaultCoroutineContext, uiUpdater, baseControllerDependencies)
