/*
 * A screen view model that loads one record on creation, then turns each UI click into a task that
 * reads the current state through getIxtaRo and opens another screen or dialog. Every outgoing
 * request that expects an answer carries a request code from the companion object.
 * onNavigationResult matches the returned code and result type to upload edited text or work
 * experience, reload the record, show a short message or open a browser. Loads run through
 * loadIxtaRo, and its cache and error flags differ by caller.
 */
package com.zalmefen.ixtaRoImpl.presentation

import com.zalmefen.ixtaRoImpl.interactors.GetIxtaRo
import com.zalmefen.ixtaRoImpl.interactors.InitIxtaRo
import com.zalmefen.ixtaRoImpl.interactors.LoadIxtaRo
import com.zalmefen.ixtaRoImpl.interactors.UploadIxtaRoText
import com.zalmefen.ixtaRoImpl.interactors.UploadWorkExperience
import com.zalmefen.draveRex.DraveRexRequest
import com.zalmefen.draveRex.DraveRexResult
import com.zalmefen.app.navigation.OpenExternalBrowserRequest
import com.zalmefen.businessStatus.BusinessStatusRequest
import com.zalmefen.businessStatus.BusinessStatusResult
import com.zalmefen.data.utils.ServerUrlResolver
import com.zalmefen.designSystem.dialogs.ComposeCloudMessageRequest
import com.zalmefen.designSystem.dialogs.ComposeInfoDialogRequest
import com.zalmefen.designSystem.dialogs.ComposeInfoDialogResult
import com.zalmefen.designSystem.dialogs.TextFieldEditWithToolbarRequest
import com.zalmefen.designSystem.dialogs.TextFieldEditWithToolbarResult
import com.zalmefen.navigation.results.NavigationResult
import com.zalmefen.navigationMenu.NavigationMenuRequest
import com.zalmefen.presentation.compose.BaseComposeScreenViewModel
import com.zalmefen.presentation.compose.ComposeRootDependencies
import com.zalmefen.supportChat.SupportChatRequest
import com.zalmefen.torbeNo.TorbeNoRequest
import app.ixtaro.state.IxtaRoState
import app.resources.ResourceProvider
import strings.R
import supportchat.SupportChatManager
import com.zalmefen.navigationMenu.NavigationAction
import java.io.Serializable

class IxtaRoViewModel(
    override val uiStateReducer: IxtaRoUiStateReducer,
    private val baseViewModelDependencies: ComposeRootDependencies,
    private val initIxtaRo: InitIxtaRo,
    private val loadIxtaRo: LoadIxtaRo,
    private val getIxtaRo: GetIxtaRo,
    private val resourcesManager: ResourceProvider,
    private val uploadIxtaRoText: UploadIxtaRoText,
    private val uploadWorkExperience: UploadWorkExperience,
    private val supportChatManager: SupportChatManager,
) : BaseComposeScreenViewModel<UiState, UiEvent>() {

    /**
     * Hands the injected root dependencies to the base class, which reads them through this
     * override.
     */
    override val screenResources: ComposeRootDependencies
        get() = baseViewModelDependencies

    init {
        // initIxtaRo runs first and updateUi follows, so the screen is updated once before the
        // load starts. The load prefers cache and keeps errors, the same flags the reload button
        // uses.
        launchTaskWithProgress {
            initIxtaRo.execute()
            updateUi()
            loadIxtaRo.execute(preferCache = true, saveErrors = true)
        }
    }

    override fun handleEvent(event: UiEvent) {
        // Each branch starts its own task, so two quick clicks can run side by side.
        when (event) {
            UiEvent.IxtaRoClickEvent -> onIxtaRoClick()
            UiEvent.GetB2bStatusClickEvent -> onGetB2bStatusClick()
            UiEvent.ReloadClickEvent -> onReloadClick()
            UiEvent.VideoClickEvent -> onVideoClick()
            UiEvent.TorbeNoClickEvent -> onTorbeNoClick()
            UiEvent.WorkExperienceClickEvent -> onWorkExperienceClick()
            UiEvent.SupportChatEvent -> onSupportChatClick()
        }
    }

    private fun onIxtaRoClick() = launchTask {
        // Any state other than Success makes the click do nothing. The editor is prefilled with
        // the current ixtaRoText, and the edited text returns under UploadIxtaRo.
        val state = getIxtaRo.execute() as? IxtaRoState.Success ?: return@launchTask
        requestActivity(
            TextFieldEditWithToolbarRequest(
                title = resourcesManager.getString(R.string.about_myself_title),
                description = resourcesManager.getString(R.string.about_myself_text),
                hint = resourcesManager.getString(R.string.about_myself_hint),
                hintBottom = resourcesManager.getString(R.string.about_myself_save_button),
                input = TextFieldEditWithToolbarRequest.Input.StringType(state.ixtaRoText)
            ),
            UploadIxtaRo
        )
    }

    private fun onGetB2bStatusClick() = launchTask {
        // The chosen status comes back under IxtaRoBusinessStatus and is handled near the end of
        // onNavigationResult.
        requestActivity(
            BusinessStatusRequest.ForProfile,
            IxtaRoBusinessStatus
        )
    }

    private fun onReloadClick() = launchTaskWithProgress {
        // Uses the same flags as the initial load, so a retry can be served from cache.
        loadIxtaRo.execute(preferCache = true, saveErrors = true)
    }

    private fun onSupportChatClick() = launchTaskWithProgress {
        val status = supportChatManager.updateChatContext()
        // NotAvailable offers a dialog. Its answer comes back through onNavigationResult under
        // OpenSupportChatInBrowser, whose positive button opens the support chat URL in a browser.
        when (status) {
            is SupportChatManager.UpdateChatContextResult.Updated -> {
                // Opened without a request code, so no result from the chat is handled here.
                requestActivity(SupportChatRequest)
            }

            is SupportChatManager.UpdateChatContextResult.Unavailable -> {
                // The dialog title carries the not-available message, and the answer returns under
                // OpenSupportChatInBrowser.
                requestDialog(
                    ComposeInfoDialogRequest(
                        title = resourcesManager.getString(R.string.support_chat_not_available_message),
                        positiveButtonLabel = resourcesManager.getString(R.string.support_chat_open_via_browser),
                        negativeButtonLabel = resourcesManager.getString(R.string.support_chat_cancel)
                    ),
                    OpenSupportChatInBrowser
                )
            }

            is SupportChatManager.UpdateChatContextResult.Failed -> showError(status.error)
        }
    }

    private fun onVideoClick() = launchTask {
        // Without a Success state there is no draveRexId to pass, so the click is dropped.
        val state = getIxtaRo.execute() as? IxtaRoState.Success ?: return@launchTask
        requestActivity(
            DraveRexRequest(state.draveRexId),
            DraveRex
        )
    }

    private fun onTorbeNoClick() = launchTask {
        val state = getIxtaRo.execute() as? IxtaRoState.Success ?: return@launchTask
        // Albums map one to one in their original order, and sessionId is always null here.
        val albums = state.torbeNoAlbums.map { album ->
            TorbeNoRequest.Album(
                albumId = album.albumId,
                avatarId = album.avatarId,
                sessionId = null,
                title = album.title,
                description = album.description,
                photoIds = album.photoIds,
            )
        }

        // Any result under ReloadIxtaRo triggers a reload, since that branch does not check the
        // result type.
        requestActivity(
            TorbeNoRequest(
                isMyTorbeNo = true,
                gallery = albums
            ),
            ReloadIxtaRo
        )
    }

    private fun onWorkExperienceClick() = launchTask {
        val state = getIxtaRo.execute() as? IxtaRoState.Success ?: return@launchTask
        // Opens the same editor as the text field, but with numeric input built from the stored
        // workExperience and the number 2. The answer returns under WorkExperienceUpload.
        requestActivity(
            TextFieldEditWithToolbarRequest(
                title = resourcesManager.getString(R.string.work_experience_title),
                description = resourcesManager.getString(R.string.work_experience_text),
                hint = resourcesManager.getString(R.string.work_experience_hint),
                hintBottom = "",
                input = TextFieldEditWithToolbarRequest.Input.NumberType(state.workExperience, 2)
            ),
            WorkExperienceUpload
        )
    }

    override fun onNavigationResult(requestCode: Int?, result: NavigationResult, payload: Serializable?) {
        // Handled first and returns at once; only the positive button opens the browser for this
        // code. The codes are distinct, so the later checks could never match it anyway.
        if (requestCode == OpenSupportChatInBrowser) {
            if (result is ComposeInfoDialogResult && result.action == ComposeInfoDialogResult.Action.PositivePressed) {
                // The address comes from ServerUrlResolver at the moment the button is pressed.
                requestActivity(OpenExternalBrowserRequest(url = ServerUrlResolver.supportChatUrl()))
            }
            return
        }

        // No result type is checked here, so even a dismissed gallery reloads. Errors from this
        // load are not saved, and the task updates the UI afterwards.
        if (requestCode == ReloadIxtaRo) {
            launchTaskAndUpdate {
                loadIxtaRo.execute(preferCache = true, saveErrors = false)
            }
        }

        // Both Uploaded and Deleted show a message and then reload with preferCache false, so the
        // changed video state is not read back from cache.
        if (requestCode == DraveRex && result is DraveRexResult) {
            when (result) {
                is DraveRexResult.Uploaded -> {
                    requestDialog(ComposeCloudMessageRequest(resourcesManager.getString(R.string.about_myself_video_uploaded)))
                }

                is DraveRexResult.Deleted -> {
                    requestDialog(ComposeCloudMessageRequest(resourcesManager.getString(R.string.about_myself_video_deleted)))
                }
            }
            launchTaskWithProgress {
                loadIxtaRo.execute(preferCache = false, saveErrors = false)
            }
        }

        if (requestCode == WorkExperienceUpload && result is TextFieldEditWithToolbarResult) {
            launchTaskWithProgress {
                // A blank or non-numeric answer becomes null. For example "5" becomes 5, while ""
                // or "5a" becomes null, and null is still sent to uploadWorkExperience.
                val value = result.text.toIntOrNull()
                val res = uploadWorkExperience.execute(workExperience = value)
                // Only the Error result is surfaced; any other result passes silently with no
                // reload here.
                if (res is UploadWorkExperience.Result.Error) showError(res.networkError)
            }
        }

        if (requestCode == IxtaRoBusinessStatus && result is BusinessStatusResult) {
            // OgrnSuccessful moves to the profile through the navigation menu, and a self-employed
            // check in progress reloads without cache. Every other status is ignored.
            when (result) {
                is BusinessStatusResult.OgrnSuccessful -> {
                    requestActivity(NavigationMenuRequest(navigationAction = NavigationAction.ShowProfile))
                }

                is BusinessStatusResult.CheckSelfEmployedInProcess -> {
                    launchTaskWithProgress {
                        loadIxtaRo.execute(preferCache = false, saveErrors = false)
                    }
                }

                else -> Unit
            }
        }

        if (requestCode == UploadIxtaRo && result is TextFieldEditWithToolbarResult) {
            launchTaskWithProgress {
                // The text is sent exactly as typed. As with work experience, only an Error result
                // reaches the user.
                val res = uploadIxtaRoText.execute(text = result.text)
                if (res is UploadIxtaRoText.Result.Error) showError(res.networkError)
            }
        }
    }

    /**
     * The codes 0 to 5 must stay distinct. Apart from OpenSupportChatInBrowser, which returns
     * early, the checks below run one after another, so a shared value could fire two branches for
     * one result.
     */
    companion object {
        // Request codes used to match navigation results to the screens that produced them
        private const val ReloadIxtaRo = 0
        private const val DraveRex = 1
        private const val IxtaRoBusinessStatus = 2
        private const val WorkExperienceUpload = 3
        private const val UploadIxtaRo = 4
        private const val OpenSupportChatInBrowser = 5
    }
}
