/*
 * Drives a profile-editing screen. When the view connects, the controller initialises state from
 * the optional request. It then either refreshes the business status or loads the full profile
 * info, and on disconnect it calls cancelJobs. Click handlers read the current info through
 * getIxtaRoInfo and navigate to editor screens, tagging each with a request code. onRequestResult
 * sends the results that come back to upload or reload interactors by matching the code with the
 * result type. Any network failure goes to showError through one extension function.
 */
package com.zalmefen.ixtaRoImpl.presentation

import com.zalmefen.ixtaRo.IxtaRoRequest
import com.zalmefen.ixtaRoImpl.interactors.GetIxtaRoInfo
import com.zalmefen.ixtaRoImpl.interactors.InitIxtaRoFromRequest
import com.zalmefen.ixtaRoImpl.interactors.LoadIxtaRoInfo
import com.zalmefen.ixtaRoImpl.interactors.LoadIxtaRoInfo.Result.LoadIxtaRoError
import com.zalmefen.ixtaRoImpl.interactors.UpdateIxtaRoBusinessStatus
import com.zalmefen.ixtaRoImpl.interactors.UploadIxtaRoText
import com.zalmefen.ixtaRoImpl.interactors.UploadIxtaRoText.Result.UploadIxtaRoTextError
import com.zalmefen.ixtaRoImpl.interactors.UploadWorkExperience
import com.zalmefen.ixtaRoImpl.interactors.UploadWorkExperience.Result.UploadWorkExperienceError
import com.zalmefen.draveRex.DraveRexRequest
import com.zalmefen.draveRex.DraveRexResult
import com.zalmefen.businessStatus.BusinessStatusRequest
import com.zalmefen.businessStatus.BusinessStatusResult
import com.zalmefen.designSystem.dialogs.TextFieldEditWithToolbarRequest
import com.zalmefen.designSystem.dialogs.TextFieldEditWithToolbarRequest.Input
import com.zalmefen.designSystem.dialogs.TextFieldEditWithToolbarResult
import com.zalmefen.navigation.results.NavigationResult
import com.zalmefen.navigationMenu.NavigationMenuRequest
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import com.zalmefen.torbeNo.TorbeNoRequest
import resources.ResourcesManager
import errors2.NetworkError
import strings.UserInfoSaver
import java.io.Serializable
import kotlin.coroutines.CoroutineContext

class IxtaRoController(
  baseControllerDependencies: BaseControllerDependencies,
  defaultCoroutineContext: CoroutineContext,
  uiUpdater: UiUpdater,
  private val resourcesManager: ResourcesManager,
  private val ixtaRoRequest: IxtaRoRequest?,
  private val initIxtaRoFromRequest: InitIxtaRoFromRequest,
  private val loadIxtaRoInfo: LoadIxtaRoInfo,
  private val updateIxtaRoBusinessStatus: UpdateIxtaRoBusinessStatus,
  private val getIxtaRoInfo: GetIxtaRoInfo,
  private val uploadWorkExperience: UploadWorkExperience,
  private val uploadIxtaRoText: UploadIxtaRoText
) : BaseController2(defaultCoroutineContext, uiUpdater, baseControllerDependencies) {

  /**
   * Every branch except the work-examples one needs both the code and the result type to match.
   * For example, a TextFieldEditWithToolbarResult with code 3 goes to the work-experience upload,
   * and the same type with code 4 goes to the text upload. Any other pairing matches no branch and
   * is dropped without effect.
   */
  override fun onRequestResult(requestCode: Int?, navigationResult: NavigationResult, payload: Serializable?) {
    when {
      requestCode == WORK_EXAMPLES_BUTTON_REQUEST -> onToTorbeNoResult()
      requestCode == ABOUT_MYSELF_VIDEO_REQUEST &&
          navigationResult is DraveRexResult -> onDraveRexResult(navigationResult)
      requestCode == BUSINESS_STATUS_REQUEST &&
          navigationResult is BusinessStatusResult -> onBusinessStatusResult(navigationResult)
      requestCode == WORK_EXPERIENCE_REQUEST &&
          navigationResult is TextFieldEditWithToolbarResult -> onWorkExperienceResult(navigationResult)
      requestCode == ABOUT_MYSELF_TEXT_REQUEST &&
          navigationResult is TextFieldEditWithToolbarResult -> onIxtaRoTextResult(navigationResult)
    }
  }

  override fun onViewConnected(isConnected: Boolean) {
    if (isConnected) {
      // Initialisation runs on every connection, even when ixtaRoRequest is null, so reconnecting
      // repeats both the initialisation and the follow-up loading.
      launchLoadingJob { initIxtaRoFromRequest.execute(ixtaRoRequest) }
      launchBackgroundJob {
        // With a request present, only the business status is refreshed. Without one, the full
        // info is loaded with the preloader shown, and a failed load is reported through
        // applyResult.
        if (ixtaRoRequest != null) {
          updateIxtaRoBusinessStatus.execute()
        } else {
          val result = loadIxtaRoInfo.execute(displayPreloader = true)
          if (result is LoadIxtaRoError) {
            result.networkError.applyResult()
          }
        }
      }
    } else {
      cancelJobs()
    }
  }

  fun onIxtaRoClick() {
    launchJob {
      // The editor is pre-filled with the stored text, so confirming without changes uploads the
      // same text again.
      val ixtaRoInfo = getIxtaRoInfo.execute()
      navigateTo(
        TextFieldEditWithToolbarRequest(
          title = resourcesManager.getString(UserInfoSaver.ixtaRoEditTitle),
          description1 = resourcesManager.getString(UserInfoSaver.ixtaRoEditDescription),
          description2 = resourcesManager.getString(UserInfoSaver.ixtaRoEditSubDescription),
          hint = resourcesManager.getString(UserInfoSaver.ixtaRoEditHint),
          input = Input.StringType(ixtaRoInfo.ixtaRoText)
        ),
        requestCode = ABOUT_MYSELF_TEXT_REQUEST
      )
    }
  }

  fun openBusinessStatus() {
    navigateTo(BusinessStatusRequest.ForProfile, requestCode = BUSINESS_STATUS_REQUEST)
  }

  fun onToExamplesClick() {
    launchJob {
      val ixtaRoInfo = getIxtaRoInfo.execute()
      // Each stored album becomes one TorbeNoRequest.Album with the same id, avatar, photo ids,
      // title and description. The third positional argument is always null.
      val albums = ixtaRoInfo.torbeNoAlbums.map { album ->
        TorbeNoRequest.Album(
          album.albumId,
          album.avatarId,
          null,
          album.photoIds,
          album.title,
          album.description
        )
      }
      navigateTo(TorbeNoRequest(editMode = true, albums = albums), requestCode = WORK_EXAMPLES_BUTTON_REQUEST)
    }
  }

  fun onVideoClick() {
    launchJob {
      val ixtaRoInfo = getIxtaRoInfo.execute()
      navigateTo(DraveRexRequest(ixtaRoInfo.draveRexId), requestCode = ABOUT_MYSELF_VIDEO_REQUEST)
    }
  }

  fun onWorkExperienceClick() {
    launchJob {
      val ixtaRoInfo = getIxtaRoInfo.execute()
      navigateTo(
        TextFieldEditWithToolbarRequest(
          title = resourcesManager.getString(UserInfoSaver.workExperienceEditTitle),
          description1 = resourcesManager.getString(UserInfoSaver.workExperienceEditDescription),
          description2 = resourcesManager.getString(UserInfoSaver.workExperienceEditSubDescription),
          hint = "",
          input = Input.NumberType(ixtaRoInfo.workExperience)
        ),
        requestCode = WORK_EXPERIENCE_REQUEST
      )
    }
  }

  /**
   * The result itself is not inspected. Any return under this code reloads the full info with the
   * preloader and shows a failure.
   */
  private fun onToTorbeNoResult() {
    launchLoadingJob {
      val result = loadIxtaRoInfo.execute(displayPreloader = true)
      if (result is LoadIxtaRoError) {
        result.networkError.applyResult()
      }
    }
  }

  private fun onDraveRexResult(result: DraveRexResult) {
    when (result) {
      is DraveRexResult.Uploaded -> sendAction(IxtaRoAction.Uploaded)
      is DraveRexResult.Deleted -> sendAction(IxtaRoAction.Deleted)
    }
    // Both video outcomes first send their action, then trigger a quiet reload with no preloader.
    // A failed reload is not reported here.
    launchBackgroundJob { loadIxtaRoInfo.execute(displayPreloader = false) }
  }

  private fun onBusinessStatusResult(result: BusinessStatusResult) {
    when (result) {
      is BusinessStatusResult.OgrnSuccessful -> {
        // A successful OGRN check leaves this screen for the navigation menu switched to the
        // profile, instead of reloading the info.
        navigateTo(NavigationMenuRequest(switchToProfile = true))
      }
      is BusinessStatusResult.CheckSelfEmployedInProcess -> {
        // A pending self-employed check only triggers a quiet reload, so the shown status can
        // catch up.
        launchBackgroundJob { loadIxtaRoInfo.execute(displayPreloader = false) }
      }
      is BusinessStatusResult.CheckSelfEmployedError -> {
        // No handling for this result.
      }
    }
  }

  private fun onWorkExperienceResult(result: TextFieldEditWithToolbarResult) {
    launchBackgroundJob {
      // Text that does not parse as an Int becomes null, and that null is passed to the upload as
      // is. For example, "12" gives 12, while "", "1.5" or a value beyond Int range gives null.
      val input = result.text().toIntOrNull()
      val uploadResult = uploadWorkExperience.execute(input)
      if (uploadResult is UploadWorkExperienceError) {
        uploadResult.networkError.applyResult()
      }
    }
  }

  private fun onIxtaRoTextResult(result: TextFieldEditWithToolbarResult) {
    launchBackgroundJob {
      // The edited text is uploaded exactly as returned, with no trimming or empty check.
      val uploadResult = uploadIxtaRoText.execute(result.text())
      if (uploadResult is UploadIxtaRoTextError) {
        uploadResult.networkError.applyResult()
      }
    }
  }

  /**
   * Every load or upload failure in this controller reaches the user through this single call to
   * showError.
   */
  private fun NetworkError.applyResult() {
    showError(this)
  }

  /**
   * These codes only need to be distinct from one another, because onRequestResult tells results
   * apart by them together with the result type.
   */
  private companion object {
    const val ABOUT_MYSELF_TEXT_REQUEST = 4
    const val WORK_EXPERIENCE_REQUEST = 3
    const val BUSINESS_STATUS_REQUEST = 2
    const val ABOUT_MYSELF_VIDEO_REQUEST = 1
    const val WORK_EXAMPLES_BUTTON_REQUEST = 0
  }
}
