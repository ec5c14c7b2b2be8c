package businessstatuspresentation

import app.resources.ResourceProvider
import com.zalmefen.businessStatus.BusinessStatusRequest
import com.zalmefen.businessStatus.BusinessStatusResult
import com.zalmefen.businessStatusImpl.R
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import presentation.observer.ScreenLifecycle
import routing.BusinessStatusRoute
import routing.Router
import kotlin.coroutines.CoroutineContext

/**
 * The business status screen's controller: turns the pages' routes into the screen's effects and
 * ends the screen with the saved OGRN's result.
 */
class BusinessStatusController(
    baseControllerDependencies: BaseControllerDependencies,
    updater: UiUpdater,
    defaultCoroutineContext: CoroutineContext,
    private val request: BusinessStatusRequest,
    private val resourceProvider: ResourceProvider,
) : BaseController2(defaultCoroutineContext, updater, baseControllerDependencies), Router, ScreenLifecycle {

    override fun navigate(route: BusinessStatusRoute) {
        when (route) {
            BusinessStatusRoute.UrPerson -> sendAction(BusinessStatusEffect.InputOgrn)
            BusinessStatusRoute.SelfEmployedChecking -> sendAction(BusinessStatusEffect.CheckSelfEmployed)
            BusinessStatusRoute.OgrnUploaded -> sendAction(
                BusinessStatusEffect.Success(
                    resourceProvider.getString(
                        when (request) {
                            BusinessStatusRequest.ForProfile -> R.string.business_status_success_button_profile
                            is BusinessStatusRequest.ForAddOffer -> R.string.business_status_success_button_add_offer
                        }
                    )
                )
            )
        }
    }

    /**
     * The success step was left: the screen ends with the saved OGRN's result (the offer's payload
     * when it was asked for an offer).
     */
    fun onBack() {
        finishActivityWithSuccess(
            BusinessStatusResult.OgrnSuccessful(
                payload = when (request) {
                    BusinessStatusRequest.ForProfile -> null
                    is BusinessStatusRequest.ForAddOffer -> request.payload
                }
            )
        )
    }

    override fun onStart() = Unit

    override fun onStop() = Unit
}
