/*
 * Base for bottom-sheet dialogs that connect to a controller while started and turn each
 * NavigationCommand emitted on the controller's connectionState into navigation. A command can
 * launch an activity, a child dialog or a retained fragment, finish or cancel the host activity,
 * or dismiss this sheet. onStart starts the presenter, subscribes to connectionState and tells the
 * controller whether this start follows a create without saved state; onStop undoes these steps
 * and cancels running coroutines. Dialog, retained-fragment and activity results are passed back
 * to the same controller through the router that launched them, and subclasses may claim commands
 * through the intercept hooks.
 */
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
import com.zalmefen.navigation.results.EmptyRequestResult
import com.zalmefen.presentation.controller.ConnectionController
import com.zalmefen.utils.log

import actions.ViewAction

import app.di2.AppComponent
import app.navigation3.ActivityNavigator
import app.navigation3.DefaultNavigator
import app.navigation3.FragmentNavigator
import app.navigation3.FragmentRouter

import animations.WindowAnimations

import navigation.NavigationCommand
import navigation.cancel
import navigation.launchActivity

import intents.IntentFactory2

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren

import navigation.hosts.DialogHost
import navigation.hosts.NavigationHost

import presentation.observer.ScreenLifecycle

abstract class BaseMvpBottomSheetFragmentDialog : BottomSheetDialogFragment(), CoroutineScope, DialogHost, NavigationHost {

  /**
   * The cast throws ClassCastException if the host activity is not a BaseActivity, and
   * requireActivity throws when detached, so this is only usable while attached.
   */
  private val baseActivity
    get() = requireActivity() as BaseActivity

  protected abstract val controller: ConnectionController
  protected abstract val presenter: ScreenLifecycle

  /**
   * The routers and the intent factory are looked up from AppComponent lazily, on the first
   * command or result that needs them.
   */
  private val rootDialogRouter: FragmentNavigator by lazy { AppComponent.get().taskLocalStore }
  /**
   * Open so a subclass can supply its own navigator; both RequestActivity launches and
   * onActivityResult go through this one instance, so results reach the navigator that started the
   * activity.
   */
  protected open val activityRouter: ActivityNavigator by lazy { DefaultNavigator(AppComponent.get().rootIntentFactory, null) }
  private val rootIntentFactory: IntentFactory2 by lazy { AppComponent.get().rootIntentFactory }
  private val rootRetainFragmentRouter: FragmentRouter by lazy { AppComponent.get().taskRemoteStore }

  /**
   * True only between a create with no saved state and the first attach, which reads and then
   * clears it.
   */
  private var isFreshCreate: Boolean = false

  /**
   * Parent of coroutines launched in this scope; onStop cancels only its children, so the job
   * stays active and the scope works again after a restart.
   */
  private val job: CompletableJob = Job()
  override val coroutineContext: CoroutineContext
    get() = Dispatchers.Main + job

  override fun onNavigationResult(fromFragment: Fragment, result: NavigationResult) = rootRetainFragmentRouter.deliverFragmentResult(controller, fromFragment, result)

  override fun onDialogResult(fromFragment: Fragment, result: DialogResult) = rootDialogRouter.deliverResult(controller, fromFragment, result)

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    activityRouter.handleActivityResult(controller, requestCode, resultCode, data)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // A null bundle means the dialog is not being recreated from saved state.
    if (savedInstanceState == null) {
      isFreshCreate = true
    }
  }

  override fun onStart() {
    super.onStart()

    log("Dialog started: ${javaClass.kotlin.simpleName}")

    // The opening animation is only used on a fresh create, not after a restore
    dialog?.window?.setWindowAnimations(if (isFreshCreate) WindowAnimations.OPEN else WindowAnimations.RESTORE)

    // Runs after super.onStart, so the dialog is already started when the controller is notified
    // and commands begin to arrive.
    attachToViewModel(this)
  }

  override fun onStop() {
    log("Dialog stopped: ${javaClass.kotlin.simpleName}")

    // Detaches before super.onStop so no command is handled while the dialog is stopping.
    detachFromViewModel(this)

    super.onStop()
  }

  /**
   * Returning true suppresses the default dialog launch for this request.
   */
  protected open fun interceptDialogRequest(tag: String?, request: DialogRequest): Boolean {
    return false
  }

  protected open fun interceptActivityRequest(code: Int?, request: ActivityRequest): Boolean {
    return false
  }

  /**
   * Receives RequestAdditional commands; the default does nothing.
   */
  protected open fun handleResultRequest(request: ViewAction) {
  }

  /**
   * Returning true skips all default handling of the command below.
   */
  protected open fun interceptNavigationCommand(navigationCommand: NavigationCommand): Boolean {
    return false
  }

  private fun attachToViewModel(activity: BaseMvpBottomSheetFragmentDialog) {
    activity.presenter.onStart()

    // The dialog itself is the lifecycle owner, and the same observer instance is removed again in
    // detachFromViewModel.
    activity.controller.connectionState.observe(activity, navigationObserver)
    // Example: a first start after a fresh create passes true; stop and start again passes false;
    // a recreate with saved state passes false from the start.
    activity.controller.notifyConnected(isFreshCreate)
    isFreshCreate = false
  }

  private fun detachFromViewModel(activity: BaseMvpBottomSheetFragmentDialog) {
    activity.presenter.onStop()

    activity.controller.connectionState.removeObserver(navigationObserver)

    job.cancelChildren()
  }

  private fun dispatchNavigationCommand(activity: BaseMvpBottomSheetFragmentDialog, navigationCommand: NavigationCommand) {
    activity.handleNavigationCommand(navigationCommand)
  }

  /**
   * A single stored instance, so removeObserver in onStop removes exactly the observer that
   * onStart added.
   */
  private val navigationObserver = Observer<NavigationCommand> { dispatchNavigationCommand(this, it) }

  private fun handleNavigationCommand(navigationCommand: NavigationCommand) {
    // An intercepted command is consumed here and none of the branches below run.
    if (interceptNavigationCommand(navigationCommand)) return

    when (navigationCommand) {
      is NavigationCommand.RequestAdditional -> handleResultRequest(navigationCommand.request)
      is NavigationCommand.RequestActivity -> {
        if (!interceptActivityRequest(navigationCommand.requestCode, navigationCommand.request)) {
          // Launched from this fragment, so the result comes back through onActivityResult to
          // activityRouter.
          activityRouter.launchFromFragment(this, navigationCommand.requestCode, navigationCommand.request, navigationCommand.payload)
        }
      }
      is NavigationCommand.RequestDialog -> {
        if (!interceptDialogRequest(navigationCommand.tag, navigationCommand.request)) {
          // The dialog is added to this sheet's childFragmentManager, so it belongs to this sheet
          // rather than to the activity.
          rootDialogRouter.launchWithRequestTag(childFragmentManager, navigationCommand.requestCode, navigationCommand.tag, navigationCommand.request, navigationCommand.payload)
        }
      }
      is NavigationCommand.FinishActivityWithSuccess -> baseActivity.finish(Activity.RESULT_OK, navigationCommand.result ?: EmptyRequestResult())
      is NavigationCommand.ForwardActivity -> {
        // Throws IllegalArgumentException with this message when the factory returns no intent for
        // the request.
        val intent = requireNotNull(rootIntentFactory.createIntent(requireContext(), navigationCommand.request)) {
          "no registered intent factory opens ${navigationCommand.request}"
        }
        // With this flag the new activity's result goes to whoever started the current activity,
        // which is then finished.
        intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
        launchActivity(intent, null)

        baseActivity.finish()
      }
      is NavigationCommand.CancelActivity -> baseActivity.cancel(Activity.RESULT_CANCELED)
      is NavigationCommand.CancelDialog -> dismiss()
      is NavigationCommand.RequestRetainFragment -> {
        // Placed in the child fragment manager; its result comes back through onNavigationResult.
        rootRetainFragmentRouter.launchFragment(
          childFragmentManager,
          navigationCommand.requestCode,
          navigationCommand.request,
          navigationCommand.payload
        )
      }
    }
  }
}
