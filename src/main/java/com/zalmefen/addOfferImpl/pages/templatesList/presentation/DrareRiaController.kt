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
import navigation.Edit
import app.resources.ResourceProvider
import app.modules.StringRes
import java.io.Serializable
import kotlin.coroutines.CoroutineContext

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

    private suspend fun loadDrareRia() =
        when (val result = loadDrareRia.invoke()) {
            is LoadDrareRia.LoadResult.Error -> dispatchFailure(error = result.networkError)
            else -> Unit
        }

    fun updateTemplates() {
        launch {
            loadDrareRia()
        }
    }

    fun onTemplateClick(templateId: Long) {
        execute {
            when (val result = getWelroBexInfo(templateId = templateId)) {
                is GetWelroBexInfo.WelroBexInfoResult.Success -> {
                    // Only a successful lookup copies the description into the offer editor and
                    // leaves the list; any other result keeps the screen as it is.
                    changeOfferEditor.edit { description = result.description }
                    navigateBack()
                }
            }
        }
    }

    fun onEditClick(templateId: Long) {
        execute {
            when (val result = getWelroBexInfo(templateId = templateId)) {
                is GetWelroBexInfo.WelroBexInfoResult.Success -> {
                    val request =
                        EvlaVanRequest(
                            templateId = result.id,
                            name = result.name,
                            description = result.description
                        )
                    pageRouter.navigateTo(action = Edit.EvlaVan(request = request))
                }
            }
        }
    }

    fun onRemoveClick(templateId: Long) {
        val request =
            InfoDialogRequest(
                title = resourcesManager.getString(StringRes.removeTemplateDialogTitle),
                secondaryButtonText = resourcesManager.getString(StringRes.removeTemplateDialogSecondaryButton),
                primaryButtonText = resourcesManager.getString(StringRes.removeTemplateDialogPrimaryButton)
            )
        // The template id rides along as dialog data because the confirmation result arrives later
        // in onNavigationResult, with no other link to the clicked row.
        showDialog(
            dialogRequest = request,
            requestCode = REMOVE_TEMPLATE_REQUEST_CODE,
            data = templateId
        )
    }

    private fun removeTemplate(templateId: Long) {
        launch {
            when (val result = removeTemplate.invoke(templateId = templateId)) {
                is RemoveTemplate.RemoveResult.SuccessResult -> dispatchCommand(effect = TemplatesListEffect.ShowDeleteToast)
                is RemoveTemplate.RemoveResult.ErrorResult -> dispatchFailure(error = result.networkError)
            }
        }
    }

    fun navigateBack() = pageRouter.goBack()

    override fun onNavigationResult(requestCode: Int?, requestResult: NavigationResult?, payload: Serializable?) {
        if (requestCode == REMOVE_TEMPLATE_REQUEST_CODE) {
            // Any other result type, including null, ends here, so closing the dialog without
            // choosing an action removes nothing.
            val result = requestResult as? InfoDialogResult ?: return
            if (result.action == InfoDialogResult.Action.PositivePressed) {
                // The payload is the template id handed to showDialog as data, so this cast holds
                // only for results carrying that request code.
                removeTemplate(templateId = payload as Long)
            }
        }
    }

    override fun onViewConnected(isFirstConnection: Boolean) {
        if (isFirstConnection) {
            // Initialization must finish before the first load, and the view is drawn only after
            // both, so the first render already reflects loaded data.
            launch {
                initDrareRia()
                loadDrareRia()
                updateView()
            }
        } else {
            // On reconnection the current state is drawn at once, then templates reload in the
            // background and the need-update flag is reset to false afterwards.
            updateView()
            launch {
                val needUpdate = getNeedUpdateInfo()
                loadDrareRia()
                setNeedUpdateInfo(needUpdate = false)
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
         * Tells remove-confirmation results apart in onNavigationResult.
         */
        private const val REMOVE_TEMPLATE_REQUEST_CODE = 0
    }
}
