/*
 * Camera-related controller that shows an info dialog with camera strings under its own request
 * code. When a navigation result comes back with that code, it cancels the activity, so answering
 * the dialog closes the screen.
 */
package app.lorreVik

import app.camera.CameraStrings
import app.resources.ResourceProvider
import com.zalmefen.designSystem.dialogs.InfoDialogRequest
import com.zalmefen.navigation.results.NavigationResult
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import java.io.Serializable
import kotlin.coroutines.CoroutineContext

class LorreVikController(
    defaultCoroutineContext: CoroutineContext,
    uiUpdater: UiUpdater,
    baseControllerDependencies: BaseControllerDependencies,
    private val resourcesManager: ResourceProvider,
) : BaseController2(defaultCoroutineContext, uiUpdater, baseControllerDependencies) {
    override fun onNavigationResult(
        requestCode: Int?,
        requestResult: NavigationResult?,
        payload: Serializable?,
    ) {
        // Only the request code is checked. Any result for the dialog, including a null one,
        // cancels the activity.
        if (requestCode == REQUEST_CODE_INFO_DIALOG) {
            cancelActivity()
        }
    }

    fun showInfoDialog() {
        requestDialog(
            InfoDialogRequest(
                message = resourcesManager.getString(CameraStrings.message),
                positiveButtonLabel = resourcesManager.getString(CameraStrings.positiveButton),
            ),
            REQUEST_CODE_INFO_DIALOG,
        )
    }

    companion object {
        /**
         * Must differ from any other request code this controller uses, or those results would
         * close the screen too.
         */
        private const val REQUEST_CODE_INFO_DIALOG = 1001
    }
}
