/*
 * Drives the countries screen: the two CountriesNavigation calls and the first connection each
 * become a CountriesEvent action sent to the view, and the not-available case can open an info
 * dialog. That dialog is opened with request code 0. onNavigationResult closes the activity only
 * for a result with that same code that reports the positive button, so the dialog and its result
 * handler are tied by that shared number.
 */
package app.countries2

import app.resources.ResourceProvider
import com.zalmefen.designSystem.dialogs.InfoDialogRequest
import com.zalmefen.designSystem.dialogs.InfoDialogResult
import com.zalmefen.navigation.results.NavigationResult
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import resourceKeys.StringKeys

class CountriesController(
    baseControllerDependencies: BaseControllerDependencies,
    defaultCoroutineContext: CoroutineContext,
    uiUpdater: UiUpdater,
    private val resourcesManager: ResourceProvider,
) : BaseController2(
    defaultCoroutineContext = defaultCoroutineContext,
    uiUpdater = uiUpdater,
    baseControllerDependencies = baseControllerDependencies,
), CountriesNavigation {

    /**
     * Both navigation calls only send a CountriesEvent action; neither one navigates from the
     * controller itself.
     */
    override fun openCountriesList() = sendAction(CountriesEvent.ShowCountriesList)
    override fun openCountryNotAvailable() = sendAction(CountriesEvent.ShowCountryNotAvailable)

    fun showCountryNotAvailableDialog() {
        // The three texts are looked up on each call, so the dialog shows the strings current when
        // it opens; the request code 0 is the value onNavigationResult matches.
        navigateTo(
            InfoDialogRequest(
                title = resourcesManager.getString(StringKeys.countryNotAvailableTitle),
                positiveButtonLabel = resourcesManager.getString(StringKeys.countryNotAvailableButton),
                message = resourcesManager.getString(StringKeys.countryNotAvailableMessage)
            ),
            0
        )
    }

    /** The citizenship page is the activity's root: back with nothing to pop closes it. */
    fun onBackPressed() = cancelActivity()

    override fun onNavigationResult(requestCode: Int?, requestResult: NavigationResult?, payload: Serializable?) {
        // Only a positive press on the request-code-0 dialog closes the activity; a null result,
        // any other action or any other request code does nothing.
        if (requestCode == 0 && requestResult is InfoDialogResult && requestResult.action == InfoDialogResult.Action.PositivePressed) {
            cancelActivity()
        }
    }

    /**
     * Only the first connection sends ShowMain; later reconnections send no action.
     */
    override fun notifyConnected(isFirstConnection: Boolean) {
        if (isFirstConnection) {
            sendAction(CountriesEvent.ShowMain)
        }
    }

    companion object {
    }
}
