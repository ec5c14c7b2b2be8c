/*
 * Drives the template list screen: on first connection it initializes, redraws the UI, then loads
 * the templates. A click on a template returns its content to the caller when the request is a
 * selection, and otherwise opens the editor. Create opens the creator, and delete first asks for
 * confirmation in a dialog. Answers come back through onNavigationResult. A confirmed delete
 * removes the template, and a create or edit result reloads the list. Load and remove failures go
 * to showError, and a template lookup that does not succeed leaves the screen as it is.
 */
package com.zalmefen.drareRiaImpl.list.presentation

import com.zalmefen.designSystem.dialogs.InfoDialogRequest
import com.zalmefen.designSystem.dialogs.InfoDialogResult
import com.zalmefen.navigation.results.NavigationResult
import com.zalmefen.drareRia.CreateWelroBexRequest
import com.zalmefen.drareRia.CreateDrareRiaResult
import com.zalmefen.drareRia.EvlaVanRequest
import com.zalmefen.drareRia.EditDrareRiaResult
import com.zalmefen.drareRia.DrareRiaRequest
import com.zalmefen.drareRia.DrareRiaResult
import com.zalmefen.drareRiaImpl.list.interactors.GetWelroBexInfo
import com.zalmefen.drareRiaImpl.list.interactors.InitDrareRia
import com.zalmefen.drareRiaImpl.list.interactors.LoadDrareRia
import com.zalmefen.drareRiaImpl.list.interactors.RemoveTemplate
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch
import localization.strings
import app.resources.ResourceProvider

class DrareRiaController(
    baseControllerDependencies: BaseControllerDependencies,
    defaultCoroutineContext: CoroutineContext,
    updater: UiUpdater,
    private val resourcesManager: ResourceProvider,
    private val request: DrareRiaRequest,
    private val initDrareRia: InitDrareRia,
    private val loadDrareRia: LoadDrareRia,
    private val getWelroBexInfo: GetWelroBexInfo,
    private val removeTemplate: RemoveTemplate
) : BaseController2(defaultCoroutineContext, updater, baseControllerDependencies) {

    companion object {

        /**
         * Request codes tag each navigateTo call. Only DELETE_REQUEST is checked in
         * onNavigationResult; create and edit answers are recognized by their result type instead.
         */
        private const val DELETE_REQUEST = 0

        private const val CREATE_OFFER_TEMPLATE_REQUEST = 1

        private const val EDIT_OFFER_TEMPLATE_RESULT = 2
    }

    /**
     * Only the id arrives from the click, so the full template (id, name, content) is fetched
     * before deciding where to go.
     */
    fun onTemplateClick(templateId: Long) {
        launch {
            when (val result = getWelroBexInfo.execute(templateId)) {
                is GetWelroBexInfo.Result.Success -> {
                    // In selection mode the screen finishes and hands back only the content;
                    // otherwise this click behaves exactly like onEditClick.
                    if (request.isSelection) {
                        val content = result.content
                        finishActivityWithSuccess(DrareRiaResult(content))
                    } else {
                        val id = result.id
                        val name = result.name
                        val content = result.content
                        val request = EvlaVanRequest(id, name, content)
                        navigateTo(request, EDIT_OFFER_TEMPLATE_RESULT)
                    }
                }
                else -> {}
            }
        }
    }

    fun onCreateClick() {
        val request = CreateWelroBexRequest
        navigateTo(request, CREATE_OFFER_TEMPLATE_REQUEST)
    }

    /**
     * Same lookup as onTemplateClick, but it always opens the editor, even when
     * request.isSelection is true.
     */
    fun onEditClick(templateId: Long) {
        launch {
            when (val result = getWelroBexInfo.execute(templateId)) {
                is GetWelroBexInfo.Result.Success -> {
                    val id = result.id
                    val name = result.name
                    val content = result.content
                    val request = EvlaVanRequest(id, name, content)
                    navigateTo(request, EDIT_OFFER_TEMPLATE_RESULT)
                }
                else -> {}
            }
        }
    }

    /**
     * Nothing is deleted here; templateId is passed as payload so that a positive answer in
     * onNavigationResult knows which template to remove.
     */
    fun onDeleteClick(templateId: Long) {
        val dialogRequest = InfoDialogRequest(
            title = resourcesManager.getString(strings.templates_delete_dialog_title),
            positiveButtonLabel = resourcesManager.getString(strings.common_yes),
            negativeButtonLabel = resourcesManager.getString(strings.common_no)
        )

        navigateTo(dialogRequest, DELETE_REQUEST, templateId)
    }

    /**
     * On success it sends a one-off toast action; on failure the network error is shown.
     */
    private fun removeTemplate(templateId: Long) {
        launchTaskAndUpdate {
            when (val result = removeTemplate.execute(templateId)) {
                is RemoveTemplate.Result2.Success -> {
                    sendAction(ViewEvent.ShowDeleteToast)
                }
                is RemoveTemplate.Result2.Error -> {
                    showError(result.networkError)
                }
            }
        }
    }

    override fun onNavigationResult(
        requestCode: Int?,
        requestResult: NavigationResult?,
        payload: Serializable?
    ) {
        // Any other dialog action, such as the negative button, matches neither branch and does
        // nothing.
        if (requestCode == DELETE_REQUEST && requestResult is InfoDialogResult &&
            requestResult.action == InfoDialogResult.Action.PositivePressed
        ) {
            // The cast relies on onDeleteClick, the only call in this class using DELETE_REQUEST,
            // which passes a Long id.
            val templateId = payload as Long
            removeTemplate(templateId)
        } else if (requestResult is CreateDrareRiaResult || requestResult is EditDrareRiaResult) {
            launchTaskAndUpdate {
                when (val result = loadDrareRia.execute()) {
                    is LoadDrareRia.Result.Success -> {
                        // Ничего не делаем, шаблоны подгрузились
                    }
                    is LoadDrareRia.Result.Error -> {
                        showError(result.networkError)
                    }
                    else -> {}
                }
            }
        }
    }

    override fun onViewConnected(isFirstConnection: Boolean) {
        // On the first connection, updateUi runs between init and load so the view shows the
        // initialized state while the load is still running. Later connections only redraw and do
        // not reload.
        if (isFirstConnection) {
            launchTaskAndUpdate {
                initDrareRia.execute()

                updateUi()

                when (val result = loadDrareRia.execute()) {
                    is LoadDrareRia.Result.Success -> {
                        // Шаблоны подгрузились
                    }
                    is LoadDrareRia.Result.Error -> {
                        showError(result.networkError)
                    }
                    else -> {}
                }
            }
        } else {
            updateUi()
        }
    }
}
