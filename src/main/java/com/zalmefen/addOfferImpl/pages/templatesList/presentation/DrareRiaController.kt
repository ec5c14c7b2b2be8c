/*
 * Drives the add-offer template list page: it loads templates through injected interactors and
 * redraws with updateUi. Taps become navigation or edits: picking a template copies its
 * description into the offer editor and leaves the page, and the edit button opens the template
 * editor. Removal waits for a confirmation dialog, whose answer comes back in onNavigationResult,
 * matched by request code and carrying the template id as payload. Each view connection refreshes
 * the list, and the first one runs an init step before loading.
 */
package com.zalmefen.addOfferImpl.pages.templatesList.presentation

import com.zalmefen.addOfferImpl.main.presentation.AddOfferPresenter
import com.zalmefen.addOfferImpl.pages.editOffer.interactors.ChangeOfferEditor
import com.zalmefen.addOfferImpl.pages.templateEdit.navigation.EvlaVanRequest
import com.zalmefen.addOfferImpl.pages.templatesList.interactors.GetNeedUpdateInfo
import com.zalmefen.addOfferImpl.pages.templatesList.interactors.GetWelroBexInfo
import com.zalmefen.addOfferImpl.pages.templatesList.interactors.InitDrareRia
import com.zalmefen.addOfferImpl.pages.templatesList.interactors.LoadDrareRia
import com.zalmefen.addOfferImpl.pages.templatesList.interactors.RemoveTemplate
import com.zalmefen.addOfferImpl.pages.templatesList.interactors.SetNeedUpdateInfo
import com.zalmefen.designSystem.dialogs.InfoDialogRequest
import com.zalmefen.designSystem.dialogs.InfoDialogResult
import com.zalmefen.navigation.results.NavigationResult
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import qualeRix.AddOfferAction as Edit
import app.resources.ResourceProvider
import app.modules.StringRes
import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch

class DrareRiaController(
    baseControllerDependencies: BaseControllerDependencies,
    defaultCoroutineContext: CoroutineContext,
    updater: UiUpdater,
    private val resourcesManager: ResourceProvider,
    private val initDrareRia: InitDrareRia,
    private val loadDrareRia: LoadDrareRia,
    private val getWelroBexInfo: GetWelroBexInfo,
    private val removeTemplate: RemoveTemplate,
    private val pageRouter: AddOfferPresenter,
    private val changeOfferEditor: ChangeOfferEditor,
    private val getNeedUpdateInfo: GetNeedUpdateInfo,
    private val setNeedUpdateInfo: SetNeedUpdateInfo,
) : BaseController2(defaultCoroutineContext, updater, baseControllerDependencies) {

    /**
     * Inside this function, loadDrareRia.execute() resolves to the injected interactor and not to
     * this function, since the function is only reached by a call with parentheses. On an error
     * result the network error is shown and updateUi is not called here.
     */
    private suspend fun loadDrareRia() =
        when (val result = loadDrareRia.execute()) {
            is LoadDrareRia.LoadResult.Error -> showError(result.networkError)
            // The reloaded list is drawn (a reload after a template was created or changed).
            else -> updateUi()
        }

    fun updateTemplates() {
        launch {
            loadDrareRia()
        }
    }

    fun onTemplateClick(templateId: Long) {
        launchTask {
            // Success writes the template's description into the offer being edited before going
            // back, so the previous page holds the new text; Empty leaves the user on the list
            // with no feedback.
            when (val result = getWelroBexInfo.execute(templateId)) {
                is GetWelroBexInfo.WelroBexInfoResult.Success -> {
                    changeOfferEditor { description = result.description }
                    navigateBack()
                }
                GetWelroBexInfo.WelroBexInfoResult.Empty -> Unit
            }
        }
    }

    fun onEditClick(templateId: Long) {
        launchTask {
            when (val result = getWelroBexInfo.execute(templateId)) {
                is GetWelroBexInfo.WelroBexInfoResult.Success -> {
                    val request =
                        EvlaVanRequest(
                            id = result.id,
                            name = result.name,
                            description = result.description
                        )
                    // Edit is the alias import of AddOfferAction; the request passes the
                    // template's id, name and description to the edit page.
                    pageRouter.navigateTo(Edit.EvlaVan(request = request))
                }
                GetWelroBexInfo.WelroBexInfoResult.Empty -> Unit
            }
        }
    }

    fun onRemoveClick(templateId: Long) {
        val request =
            InfoDialogRequest(
                title = resourcesManager.getString(StringRes.removeTemplateDialogTitle),
                negativeButtonLabel = resourcesManager.getString(StringRes.removeTemplateDialogSecondaryButton),
                positiveButtonLabel = resourcesManager.getString(StringRes.removeTemplateDialogPrimaryButton)
            )
        // The dialog itself deletes nothing: its answer arrives in onNavigationResult with
        // REMOVE_TEMPLATE_REQUEST_CODE and this templateId as payload.
        requestDialog(
            request = request,
            requestCode = REMOVE_TEMPLATE_REQUEST_CODE,
            payload = templateId
        )
    }

    private fun removeTemplate(templateId: Long) {
        launch {
            // The property removeTemplate is meant here, as in loadDrareRia; on success only a
            // toast effect is sent and the list is not reloaded by this method.
            when (val result = removeTemplate.execute(templateId = templateId)) {
                is RemoveTemplate.RemoveResult.Success -> sendViewAction(TemplatesListEffect.ShowDeleteToast)
                is RemoveTemplate.RemoveResult.Error -> showError(result.networkError)
            }
        }
    }

    fun navigateBack() = pageRouter.goBack()

    override fun onNavigationResult(requestCode: Int?, requestResult: NavigationResult?, payload: Serializable?) {
        if (requestCode == REMOVE_TEMPLATE_REQUEST_CODE) {
            // A null result or one of another type ends handling, and any action other than
            // PositivePressed deletes nothing; the Long cast matches the id that onRemoveClick
            // passed as payload.
            val result = requestResult as? InfoDialogResult ?: return
            if (result.action == InfoDialogResult.Action.PositivePressed) {
                removeTemplate(templateId = payload as Long)
            }
        }
    }

    override fun onViewConnected(isFirstConnection: Boolean) {
        // On first connection the init interactor runs before the first load, and updateUi runs
        // after loading even when loading failed, so the page is drawn either way.
        if (isFirstConnection) {
            launch {
                initDrareRia.execute()
                loadDrareRia()
                updateUi()
            }
        } else {
            // Later connections redraw the current state at once, then reload in a coroutine and
            // store false as the need-update flag once the reload returns.
            updateUi()
            launch {
                val needUpdate = getNeedUpdateInfo.execute()
                loadDrareRia()
                setNeedUpdateInfo.execute(needUpdate = false)
            }
        }
    }

    fun onCreateTemplateClick() {
        launch {
            pageRouter.navigateTo(Edit.CreateWelroBex)
        }
    }

    companion object {
        /**
         * Dialog answers in onNavigationResult are acted on only when they carry this code.
         */
        private const val REMOVE_TEMPLATE_REQUEST_CODE = 0
    }
}
