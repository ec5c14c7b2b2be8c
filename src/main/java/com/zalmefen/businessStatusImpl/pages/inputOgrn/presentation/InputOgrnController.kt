/*
 * Keeps the OGRN input screen's controller in step with the view and the OGRN interactors. Each
 * entry point runs its interactor inside a launched task from BaseController2, so changes and
 * uploads happen off the caller's thread. A continue click uploads the entered value, then
 * navigates on success or forwards the network error to the base handler.
 */
package com.zalmefen.businessStatusImpl.pages.inputOgrn.presentation

import com.zalmefen.businessStatusImpl.pages.inputOgrn.interactors.ChangeOgrn
import com.zalmefen.businessStatusImpl.pages.inputOgrn.interactors.InitOgrn
import com.zalmefen.businessStatusImpl.pages.inputOgrn.interactors.UploadOgrn
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import com.zalmefen.utils.exhaustive
import routing.BusinessStatusRoute
import routing.Router
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.CoroutineContext

class InputOgrnController(
    baseControllerDependencies: BaseControllerDependencies,
    updater: UiUpdater,
    defaultCoroutineContext: CoroutineContext,
    private val changeOgrn: ChangeOgrn,
    private val uploadOgrn: UploadOgrn,
    private val router: Router,
    private val initOgrn: InitOgrn,
) : BaseController2(defaultCoroutineContext, updater, baseControllerDependencies) {

    // True while the OGRN upload request is running
    private val ogrnSubmitting = AtomicBoolean(false)

    /**
     * Lets callers check whether an upload is in progress without touching the atomic flag.
     */
    val isOgrnSubmitting: Boolean
        get() = ogrnSubmitting.get()

    /**
     * The Completed action is sent even when the view is not connected; only the initial OGRN load
     * is skipped in that case.
     */
    override fun onViewConnected(isConnected: Boolean) {
        launchTaskAndUpdate {
            if (isConnected) initOgrn()
            sendAction(InputOgrnAction.Completed)
        }
    }

    fun onOgrnChanged(ogrn: String) {
        launchTaskAndUpdate { changeOgrn(ogrn) }
    }

    fun onContinueClick() {
        launchTaskWithProgress {
            // The flag is raised before the upload call and lowered after it returns, so it reads
            // true only while uploadOgrn is running.
            ogrnSubmitting.set(true)
            val uploadResult = uploadOgrn()
            ogrnSubmitting.set(false)
            // Both result kinds are handled, and exhaustive makes the when fail to compile if
            // UploadResult gains a new subtype.
            when (uploadResult) {
                is UploadOgrn.UploadResult.Success -> router.navigate(BusinessStatusRoute.OgrnUploaded)
                is UploadOgrn.UploadResult.Error -> handleNetworkError(uploadResult.networkError)
            }.exhaustive
        }
    }
}
