package com.zalmefen.android.base.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zalmefen.android.base.BaseActivity
import com.zalmefen.navigation.requests.ActivityRequest
import com.zalmefen.navigation.requests.DialogRequest
import com.zalmefen.navigation.results.DialogResult
import com.zalmefen.navigation.results.NavigationResult
import com.zalmefen.presentation.controller.BaseController
import com.zalmefen.utils.logToDataStore

import animations.WindowAnimations

import navigation.NavigationCommand
import navigation.finishWithCode
import navigation.launchActivity

import intents.IntentFactory

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

import listeners.DialogResultListener
import listeners.NavigationResultListener

import mvp.Presenter

import requests.ResultRequest

import routers.ActivityRouter
import routers.ActivityRouterImpl
import routers.DialogRouter
import routers.RetainFragmentRouter

import di.AppDispatchers

/**
 * Base for bottom-sheet dialogs whose controller drives navigation through NavigationCommand
 * values. Results from child dialogs, retained fragments and activities are routed back to that
 * controller.
 */
abstract class BaseMvpBottomSheetFragmentDialog : BottomSheetDialogFragment(), CoroutineScope, DialogResultListener, NavigationResultListener {

  private val baseActivity
    get() = requireActivity() as BaseActivity

  protected abstract val controller: BaseController
  protected abstract val presenter: Presenter

  private val rootDialogRouter: DialogRouter by lazy { AppDispatchers.get().dialogRouter() }
  protected open val activityRouter: ActivityRouter by lazy { ActivityRouterImpl(AppDispatchers.get().intentFactory(), null) }
  private val rootIntentFactory: IntentFactory by lazy { AppDispatchers.get().intentFactory() }
  private val rootRetainFragmentRouter: RetainFragmentRouter by lazy { AppDispatchers.get().retainFragmentRouter() }

  /**
   * True only from a create without saved state until the first onStart. attachToViewModel clears
   * it, so later starts and restores report false.
   */
  private var isFreshCreate: Boolean = false

  private val job: CompletableJob = Job()
  override val coroutineContext: CoroutineContext
    get() = Dispatchers.Main + job

  override fun onNavigationResult(fragment: Fragment, result: NavigationResult) = rootRetainFragmentRouter.onNavigationResult(controller, fragment, result)

  override fun onDialogResult(fragment: Fragment, result: DialogResult) = rootDialogRouter.onDialogResult(controller, fragment, result)

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    activityRouter.onActivityResult(controller, requestCode, resultCode, data)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // A null bundle means a first create, not a re-create from saved state.
    if (savedInstanceState == null) {
      isFreshCreate = true
    }
  }

  override fun onStart() {
    super.onStart()

    logToDataStore(this, "Dialog started: ${javaClass.kotlin.simpleName}")

    // The opening animation is only used on a fresh create, not after a restore
    dialog?.window?.setWindowAnimations(if (isFreshCreate) WindowAnimations.OPEN else WindowAnimations.RESTORE)

    // Attaching here and detaching in onStop means navigation commands are handled only while the
    // dialog is started.
    attachToViewModel(this)
  }

  override fun onStop() {
    logToDataStore(this, "Dialog stopped: ${javaClass.kotlin.simpleName}")

    // Detach runs before super.onStop, while the dialog still counts as started.
    detachFromViewModel(this)

    super.onStop()
  }

  protected open fun interceptDialogRequest(tag: String?, request: DialogRequest): Boolean {
    return false
  }

  protected open fun interceptActivityRequest(code: Int?, request: ActivityRequest): Boolean {
    return false
  }

  protected open fun handleResultRequest(request: ResultRequest) {
  }

  protected open fun interceptNavigationCommand(navigationCommand: NavigationCommand): Boolean {
    return false
  }

  private fun attachToViewModel(activity: BaseMvpBottomSheetFragmentDialog) {
    activity.presenter.attach()

    // This dialog is the lifecycle owner of the observer, and onStop removes it explicitly as
    // well.
    activity.controller.navigationCommands().observe(activity, navigationObserver)
    // The flag is reset right after it is passed on, so the controller sees true at most once per
    // instance.
    activity.controller.onStart(isFreshCreate)
    isFreshCreate = false
  }

  private fun detachFromViewModel(activity: BaseMvpBottomSheetFragmentDialog) {
    activity.presenter.detach()

    activity.controller.navigationCommands().removeObserver(navigationObserver)

    // Cancels every coroutine launched in this scope, since they all share this job.
    job.cancel()
  }

  private fun dispatchNavigationCommand(activity: BaseMvpBottomSheetFragmentDialog, navigationCommand: NavigationCommand) {
    activity.handleNavigationCommand(navigationCommand)
  }

  private val navigationObserver = Observer<NavigationCommand> { dispatchNavigationCommand(this, it) }

  private fun handleNavigationCommand(navigationCommand: NavigationCommand) {
    // An override that returns true consumes the command, and none of the branches below runs.
    if (interceptNavigationCommand(navigationCommand)) return

    when (navigationCommand) {
      is NavigationCommand.HandleRequest -> handleResultRequest(navigationCommand.request)
      is NavigationCommand.StartActivity -> {
        if (!interceptActivityRequest(navigationCommand.requestCode, navigationCommand.request)) {
          activityRouter.start(this, navigationCommand.requestCode, navigationCommand.request, navigationCommand.options)
        }
      }
      is NavigationCommand.ShowDialog -> {
        if (!interceptDialogRequest(navigationCommand.tag, navigationCommand.request)) {
          // Dialogs go into the child fragment manager, so their results come back through
          // onDialogResult above.
          rootDialogRouter.show(childFragmentManager, navigationCommand.requestCode, navigationCommand.tag, navigationCommand.request, navigationCommand.options)
        }
      }
      is NavigationCommand.FinishWithResult -> baseActivity.finish(Activity.RESULT_OK, navigationCommand.result)
      is NavigationCommand.NewRoot -> {
        val intent = rootIntentFactory.create(requireContext(), navigationCommand.request)
        // FORWARD_RESULT hands the current activity's result target to the new one, because the
        // current activity finishes right after.
        intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
        launchActivity(this, intent, null)

        // Finishing after the launch makes the new activity take this one's place.
        baseActivity.finish()
      }
      is NavigationCommand.Close -> finishWithCode(baseActivity, 0)
      is NavigationCommand.Dismiss -> dismiss()
      is NavigationCommand.ShowRetainFragment -> {
        rootRetainFragmentRouter.show(
          childFragmentManager,
          navigationCommand.requestCode,
          navigationCommand.request,
          navigationCommand.mode
        )
      }
    }
  }
}
