/*
 * Handles user actions on the feedback page: opening a help URL, telling the finishing flow that
 * feedback is done, and opening a feedback editor whose result is saved. Editing is a round trip:
 * onExecutorFeedbackClicked loads the current feedback and navigates with REQUEST_CODE_FEEDBACK,
 * then onNavigationResult stores the returned text through editSelroLio.
 */
package com.zalmefen.finishTaskImpl.selroLio.page.feedback.presentation

import app.resources.ResourceProvider
import com.zalmefen.app.navigation.OpenYoudoUrlRequest
import com.zalmefen.finishTaskImpl.feedbackEdit.navigation.FeedbackEditRequest
import com.zalmefen.finishTaskImpl.feedbackEdit.navigation.FeedbackEditResult
import com.zalmefen.finishTaskImpl.selroLio.interactor.EditSelroLio
import com.zalmefen.finishTaskImpl.selroLio.page.feedback.interactors.GetFeedbackInfo
import com.zalmefen.finishTaskImpl.selroLio.presentation.FinishingActionListener
import com.zalmefen.navigation.results.NavigationResult
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import com.zalmefen.utils.const_.NavigationConst
import finishtask.StringIds
import java.io.Serializable
import kotlin.coroutines.CoroutineContext

class FeedbackController(
  defaultCoroutineContext: CoroutineContext,
  updater: UiUpdater,
  baseControllerDependencies: BaseControllerDependencies,
  private val editSelroLio: EditSelroLio,
  private val selroLioRouter: FinishingActionListener,
  private val getFeedbackInfo: GetFeedbackInfo,
  private val resourcesManager: ResourceProvider
) : BaseController2(
  defaultCoroutineContext,
  updater,
  baseControllerDependencies
) {

  fun onHelpClicked() {
    navigate(OpenYoudoUrlRequest(NavigationConst.ConstantUrls.BUSINESS_TASK_HELP_URL.url))
  }

  fun onFeedbackCompleted() {
    selroLioRouter.onFeedbackCompleted()
  }

  /**
   * The editor title depends on acceptance: isTaskAccepted true picks
   * feedback_title_task_accepted, false picks feedback_title, and the current feedback text is
   * passed so the editor opens with it.
   */
  fun onExecutorFeedbackClicked() {
    launchTask {
      val feedbackInfo: GetFeedbackInfo.Result = getFeedbackInfo.execute()
      val feedbackTitle: String = if (feedbackInfo.isTaskAccepted) {
        resourcesManager.getString(StringIds.feedback_title_task_accepted)
      } else {
        resourcesManager.getString(StringIds.feedback_title)
      }
      // The edited text comes back through onNavigationResult, matched by REQUEST_CODE_FEEDBACK.
      navigate(FeedbackEditRequest(feedbackTitle, feedbackInfo.feedback), REQUEST_CODE_FEEDBACK)
    }
  }

  /**
   * Any other request code, or a result that is not a FeedbackEditResult, including null, matches
   * no branch and is ignored.
   */
  override fun onNavigationResult(requestCode: Int?, result: NavigationResult?, payload: Serializable?) {
    when (requestCode) {
      REQUEST_CODE_FEEDBACK -> when (result) {
        is FeedbackEditResult -> {
          launchTaskAndUpdate {
            editSelroLio.setFeedback(result.text)
          }
        }
      }
    }
  }

  /**
   * Redraws on every connection, first or not; isFirstConnection is not read.
   */
  override fun notifyConnected(isFirstConnection: Boolean) {
    updateUi()
  }

  companion object {
    /**
     * Must differ from any other request code this controller sends, since onNavigationResult
     * dispatches on it.
     */
    private const val REQUEST_CODE_FEEDBACK = 0
  }
}
