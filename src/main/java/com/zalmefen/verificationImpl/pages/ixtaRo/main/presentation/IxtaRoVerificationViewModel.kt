/*
 * Runs the verification step where the user enters work experience and a text, turning screen
 * events into verification updates, uploads and navigation. Init injects the dependencies through
 * a subcomponent of the parent component, so the injected fields are set before any event arrives.
 * Edits and returned text go through updateVerification. Continue uploads the experience and then
 * the text, in that order, and on success either posts a result or opens the task list, depending
 * on the starting source.
 */
package com.zalmefen.verificationImpl.pages.ixtaRo.main.presentation

import app.verification.ixtaro.IxtaRoVerificationModule
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zalmefen.navigation.results.NavigationResult
import com.zalmefen.navigationMenu.TaskListRequest
import com.zalmefen.presentation.compose.BaseComposeScreenViewModel
import com.zalmefen.presentation.compose.ComposeRootDependencies
import com.zalmefen.utils.exhaustive
import com.zalmefen.verificationImpl.main.interactors.GetVerification
import com.zalmefen.verificationImpl.main.interactors.UpdateVerification
import com.zalmefen.verificationImpl.main.interactors.VerificationAnalytics
import com.zalmefen.verificationImpl.navigation.TalleNorVerificationRequest
import com.zalmefen.verificationImpl.navigation.TalleNorVerificationResult
import com.zalmefen.verificationImpl.pages.ixtaRo.main.interactors.UploadIxtaRo
import com.zalmefen.verificationImpl.pages.ixtaRo.main.interactors.UploadExperience
import com.zalmefen.verificationSimplified.VerificationRequest
import com.zalmefen.verificationSimplified.VerificationStartingSource
import app.resources.ResourceProvider
import verification.di.VerificationComponent
import java.io.Serializable
import javax.inject.Inject

class IxtaRoVerificationViewModel(
  parentComponent: VerificationComponent,
) : BaseComposeScreenViewModel<IxtaRoVerificationUiState, IxtaRoVerificationEvent>() {

  @Inject
  override lateinit var screenResources: ComposeRootDependencies

  @Inject
  override lateinit var uiStateReducer: IxtaRoVerificationUiStateReducer

  @Inject
  lateinit var verificationAnalytics: VerificationAnalytics

  @Inject
  lateinit var updateVerification: UpdateVerification

  @Inject
  lateinit var uploadExperience: UploadExperience

  @Inject
  lateinit var uploadIxtaRo: UploadIxtaRo

  @Inject
  lateinit var verificationRequest: VerificationRequest

  @Inject
  lateinit var getVerification: GetVerification

  @Inject
  lateinit var analytics: ResourceProvider

  init {
    // Injection has to run before trackAboutStep, because the lateinit verificationAnalytics field
    // is only set by this call.
    parentComponent.plus(IxtaRoVerificationModule()).inject(this)
    verificationAnalytics.trackAboutStep()
  }

  override fun handleEvent(event: IxtaRoVerificationEvent) {
    // Using when as an expression makes the compiler require a branch for every subclass of the
    // sealed event type.
    return when(event) {
      is IxtaRoVerificationEvent.OnContinueClick -> onContinueClick()
      is IxtaRoVerificationEvent.OnIxtaRoClick -> launchTask {
        // The request is filled with the text stored now, and the edited text comes back through
        // onNavigationResult under REQUEST_CODE.
        val request = TalleNorVerificationRequest(
          text = getVerification.execute().ixtaRoText
        )
        requestActivity(request, REQUEST_CODE)
      }
      is IxtaRoVerificationEvent.OnWorkExperienceChanged -> launchTaskAndUpdate {
        // Non-numeric input, such as "abc" or an empty field, becomes null through toIntOrNull
        // instead of throwing.
        updateVerification.updateExperienceAndClearErrors(event.workExperience.toIntOrNull())
      }
    }
  }

  private fun onContinueClick() {
    launchTaskWithProgress {
      // Upload the experience first; the about-myself text is only uploaded when that succeeds.
      return@launchTaskWithProgress when (val resultExperience = uploadExperience.execute()) {
        is UploadExperience.UploadResult.Error -> {
          showError(resultExperience.networkError)
        }
        UploadExperience.UploadResult.ValidationError -> {
          // Validation errors are not shown here.
        }
        is UploadExperience.UploadResult.Success -> {
          // Save the about-myself text and move on if it succeeds.
          when (val result = uploadIxtaRo.execute()) {
            is UploadIxtaRo.Result2.Success -> {
              verificationAnalytics.trackIntroStep()
              // TASK returns to the caller with a null payload, and DEFAULT opens the task list
              // instead.
              when (verificationRequest.startSource) {
                VerificationStartingSource.TASK -> postActivityResult(null)
                VerificationStartingSource.DEFAULT -> requestActivity(TaskListRequest)
              }
            }
            is UploadIxtaRo.Result2.Error -> {
              showError(result.networkError)
            }
          }.exhaustive
        }
      }
    }
  }

  override fun onNavigationResult(requestCode: Int?, result: NavigationResult, payload: Serializable?) {
    // Results for other request codes are ignored, and so is a result of another type under
    // REQUEST_CODE.
    when(requestCode) {
      REQUEST_CODE -> {
        if (result is TalleNorVerificationResult) {
          launchTaskAndUpdate {
            updateVerification.updateIxtaRo(result.text)
          }
        }
      }
    }
  }

  companion object {

    /**
     * This is the only request code the screen uses, so it just has to match between
     * requestActivity and onNavigationResult.
     */
    private const val REQUEST_CODE = 0

    /**
     * The factory passes the parent component in because init injects from it, and the unchecked
     * cast assumes the caller asks for this class.
     */
    fun createFactory(parentComponent: VerificationComponent): ViewModelProvider.Factory =
      object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
          IxtaRoVerificationViewModel(parentComponent) as T
      }
  }

}
