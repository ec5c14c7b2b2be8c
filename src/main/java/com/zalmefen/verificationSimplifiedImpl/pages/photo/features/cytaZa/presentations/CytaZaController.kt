/*
 * Starts a circle crop for a picked image and handles the crop's navigation result. A too-small
 * crop shows an info dialog. A result with an avatar id resolves that id to a server URL, updates
 * the verification avatar in a launched task and sends a Dismiss event. Any view connection change
 * refreshes the UI.
 */
package com.zalmefen.verificationSimplifiedImpl.pages.photo.features.cytaZa.presentations

import android.net.Uri
import com.zalmefen.circleCrop.CircleCropRequest
import com.zalmefen.circleCrop.CircleCropResult
import com.zalmefen.data.utils.ServerUrlResolver
import com.zalmefen.designSystem.dialogs.InfoDialogRequest
import com.zalmefen.navigation.results.NavigationResult
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import com.zalmefen.verificationSimplifiedImpl.R
import com.zalmefen.verificationSimplifiedImpl.main.interactors.UpdateVerification
import cytaza.CytaZaEvent
import app.resources.ResourceProvider
import java.io.Serializable
import kotlin.coroutines.CoroutineContext

class CytaZaController(
    baseControllerDependencies: BaseControllerDependencies,
    defaultCoroutineContext: CoroutineContext,
    updater: UiUpdater,
    private val resourcesManager: ResourceProvider,
    private val updateVerification: UpdateVerification,
    private val serverUrlResolver: ServerUrlResolver,
) : BaseController2(
    defaultCoroutineContext = defaultCoroutineContext,
    uiUpdater = updater,
    baseControllerDependencies = baseControllerDependencies,
) {
    fun showCircleCrop(uri: Uri, takenFromCamera: Boolean) {
        // The URI travels as a string. REQ_CODE_CIRCLE_CROP tags the request so onNavigationResult
        // can match the result that comes back.
        requestActivity(CircleCropRequest(takenFromCamera, uri.toString()), REQ_CODE_CIRCLE_CROP)
    }

    override fun onViewConnected(isConnected: Boolean) {
        // The flag is ignored, so disconnection (isConnected false) also triggers updateUi.
        updateUi()
    }

    override fun onNavigationResult(requestCode: Int?, navigationResult: NavigationResult?, payload: Serializable?) {
        // Results with another request code, a null code or a non-crop result are ignored.
        if (requestCode == REQ_CODE_CIRCLE_CROP && navigationResult is CircleCropResult) {
            // A too-small crop still falls through, so a result carrying an avatar also updates the
            // avatar and dismisses.
            if (navigationResult.isTooSmall) {
                showInfoDialog(
                    InfoDialogRequest(
                        title = resourcesManager.getString(R.string.verification_photo_crop_dialog_title),
                        message = resourcesManager.getString(R.string.verification_photo_crop_dialog_message),
                    )
                )
            }
            navigationResult.avatarId?.let { avatarId ->
                launchTask {
                    // If the resolver returns null, updateAvatar receives an empty string rather
                    // than being skipped.
                    updateVerification.updateAvatar(serverUrlResolver.avatarUrl(avatarId, false) ?: "")
                }
                // Dismiss is sent right after the task is launched, without waiting for the avatar
                // update to finish.
                sendAction(CytaZaEvent.Dismiss)
            }
        }
    }

    companion object {
        /**
         * The crop request uses code 0, which onNavigationResult compares against.
         */
        private const val REQ_CODE_CIRCLE_CROP: Int = 0
    }
}
