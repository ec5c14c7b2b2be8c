/*
 * Launches the insurance purchase screen. purchase passes an InsurancePurchaseRequest, built with
 * two null arguments, to requestActivity from BaseController2. The constructor only forwards its
 * coroutine context, UI updater and dependencies to that base class.
 */
package insurance.controller

import com.zalmefen.insurance.InsurancePurchaseRequest
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import kotlin.coroutines.CoroutineContext

class InsuranceController(
    defaultCoroutineContext: CoroutineContext,
    uiUpdater: UiUpdater,
    baseControllerDependencies: BaseControllerDependencies
) : BaseController2(
    defaultCoroutineContext = defaultCoroutineContext,
    uiUpdater = uiUpdater,
    baseControllerDependencies = baseControllerDependencies,
) {

    fun purchase() {
        requestActivity(InsurancePurchaseRequest(null, null))
    }
}
