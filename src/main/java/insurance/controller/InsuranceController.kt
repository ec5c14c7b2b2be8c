package insurance.controller

import com.zalmefen.insurance.InsurancePurchaseRequest
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import kotlin.coroutines.CoroutineContext

class InsuranceController(
    defaultCoroutineContext: CoroutineContext,
    updater: UiUpdater,
    baseControllerDependencies: BaseControllerDependencies
) : BaseController2(
    defaultCoroutineContext = defaultCoroutineContext,
    updater = updater,
    baseControllerDependencies = baseControllerDependencies,
) {

    fun purchase() {
        executeBackground(InsurancePurchaseRequest(null, null))
    }
}
