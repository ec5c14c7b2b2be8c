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
import resources.ResourcesManager
import java.io.Serializable
import kotlin.coroutines.CoroutineContext

class CytaZaController(
    baseControllerDependencies: BaseControllerDependencies,
    defaultCoroutineContext: CoroutineContext,
    updater: UiUpdater,
    private val resourcesManager: ResourcesManager,
    private val updateVerification: UpdateVerification,
    private val serverUrlResolver: ServerUrlResolver,
) : BaseController2(
    defaultCoroutineContext = defaultCoroutineContext,
    updater = updater,
    baseControllerDependencies = baseControllerDependencies,
) {
    /**
     * The crop result comes back through onRequestResult under REQ_CODE_CIRCLE_CROP.
     */
    fun showCircleCrop(uri: Uri, isCircle: Boolean) {
        openForResult(CircleCropRequest(isCircle, uri.toString()), REQ_CODE_CIRCLE_CROP)
    }

    /**
     * Every connect or disconnect resets the controller, whatever isConnected is.
     */
    override fun onViewConnected(isConnected: Boolean) {
        reset()
    }

    override fun onRequestResult(requestCode: Int?, navigationResult: NavigationResult, payload: Serializable?) {
        // Other request codes and other result types are ignored.
        if (requestCode == REQ_CODE_CIRCLE_CROP && navigationResult is CircleCropResult) {
            // A failed crop still falls through, so a result carrying a uri also updates the
            // avatar and dismisses.
            if (navigationResult.isFailed) {
                showDialog(
                    InfoDialogRequest(
                        title = resourcesManager.getString(R.string.verification_photo_crop_dialog_title),
                        message = resourcesManager.getString(R.string.verification_photo_crop_dialog_message),
                    )
                )
            }
            navigationResult.uri?.let { uri ->
                launchBlock {
                    // When the resolver returns null, an empty string is sent as the avatar.
                    updateVerification.updateAvatar(serverUrlResolver.resolve(uri, false) ?: "")
                }
                // Dismiss is sent as soon as the update is launched, without waiting for it to
                // finish.
                navigate(CytaZaEvent.Dismiss)
            }
        }
    }

    companion object {
        private const val REQ_CODE_CIRCLE_CROP: Int = 0
    }
}
