/*
 * Base for plain fragments that runs the same connect-on-start, disconnect-on-stop cycle and
 * command dispatch as the bottom-sheet base. On stop it also calls the controller's onDisconnected
 * after unsubscribing. It adds a time-based throttle for user actions and helpers that hide, show
 * or toggle the soft keyboard through the host activity. Results from launched dialogs, retained
 * fragments and activities go back to the controller through the matching router.
 */
package com.zalmefen.android.base.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

import actions.ViewAction

import app.di2.AppComponent
import app.navigation3.ActivityNavigator
import app.navigation3.DefaultNavigator
import app.navigation3.FragmentNavigator
import app.navigation3.FragmentRouter

import com.zalmefen.android.base.BaseActivity
import com.zalmefen.navigation.requests.ActivityRequest
import com.zalmefen.navigation.requests.DialogRequest
import com.zalmefen.navigation.results.DialogResult
import com.zalmefen.navigation.results.EmptyRequestResult
import com.zalmefen.navigation.results.NavigationResult
import com.zalmefen.presentation.controller.ConnectionController
import com.zalmefen.utils.hideKeyboard
import com.zalmefen.utils.log
import com.zalmefen.utils.showKeyboard
import com.zalmefen.utils.toggleKeyboard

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

/**
 * Base for fragments whose controller drives navigation through NavigationCommand values. Unlike
 * the bottom-sheet base, its CancelDialog command closes the parent fragment, cast to DialogFragment.
 */
abstract class BaseMvpFragment : Fragment(), CoroutineScope, DialogHost, NavigationHost {

  /**
   * Throws if the host activity is not a BaseActivity or the fragment is detached.
   */
  private val baseActivity
    get() = requireActivity() as BaseActivity

  protected abstract val controller: ConnectionController
  protected abstract val presenter: ScreenLifecycle

  /**
   * Looked up lazily from AppComponent on the first command or result that needs them.
   */
  private val rootDialogRouter: FragmentNavigator by lazy { AppComponent.get().taskLocalStore }
  /**
   * Open so a subclass can replace the navigator used both for launching activities and for their
   * results.
   */
  protected open val activityRouter: ActivityNavigator by lazy { DefaultNavigator(AppComponent.get().rootIntentFactory, null) }
  private val rootIntentFactory: IntentFactory2 by lazy { AppComponent.get().rootIntentFactory }
  private val rootRetainFragmentRouter: FragmentRouter by lazy { AppComponent.get().taskRemoteStore }

  /**
   * Set only by a create with no saved state and cleared after the first attach.
   */
  private var isFreshCreate: Boolean = false

  /**
   * Only its children are cancelled on stop, so the scope can launch again after a restart.
   */
  private val job: CompletableJob = Job()
  override val coroutineContext: CoroutineContext
    get() = Dispatchers.Main + job

  // region Result handling
  override fun onNavigationResult(fromFragment: Fragment, result: NavigationResult) = rootRetainFragmentRouter.deliverFragmentResult(controller, fromFragment, result)

  /**
   * Dialog results are routed to the controller through the same router that launched the dialog.
   */
  override fun onDialogResult(fromFragment: Fragment, result: DialogResult) = rootDialogRouter.deliverResult(controller, fromFragment, result)

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    activityRouter.handleActivityResult(controller, requestCode, resultCode, data)
  }
  // endregion

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // A null bundle means a fresh create, not a restore.
    if (savedInstanceState == null) {
      isFreshCreate = true
    }
  }

  override fun onStart() {
    super.onStart()

    log("Fragment started: ${javaClass.kotlin.simpleName}")

    // Attaches after super.onStart so the fragment is started before commands arrive.
    attachToViewModel(this)
  }

  override fun onStop() {
    log("Fragment stopped: ${javaClass.kotlin.simpleName}")

    // Detaches before super.onStop so no command is handled during the stop.
    detachFromViewModel(this)

    super.onStop()
  }

  /**
   * Returning true keeps the default dialog launch from running.
   */
  protected open fun interceptDialogRequest(tag: String?, request: DialogRequest): Boolean {
    return false
  }

  protected open fun interceptActivityRequest(code: Int?, request: ActivityRequest): Boolean {
    return false
  }

  /**
   * Returning true consumes the command before any branch of handleNavigationCommand runs.
   */
  protected open fun interceptNavigationCommand(navigationCommand: NavigationCommand): Boolean {
    return false
  }

  /**
   * Public, unlike the other hooks, and a no-op unless overridden; receives RequestAdditional
   * requests.
   */
  open fun handleResultRequest(request: ViewAction) {
  }

  /**
   * Starts at zero, so the first call is always accepted.
   */
  private var lastActionTime = 0L

  // Runs the block only if at least 500 ms have passed since the last accepted call
  protected fun runThrottled(block: () -> Unit) {
    val now = System.currentTimeMillis()
    // Rejected calls leave lastActionTime unchanged: accepted at 1000 ms, a call at 1300 ms is
    // dropped (300 < 500) and one at 1500 ms runs.
    if (now - lastActionTime >= 500) {
      lastActionTime = now
      block.invoke()
    }
  }

  private fun attachToViewModel(fragment: BaseMvpFragment) {
    fragment.presenter.onStart()

    fragment.controller.connectionState.observe(fragment, navigationObserver)
    // Reports true only on the first start after a fresh create, then the flag is cleared.
    fragment.controller.notifyConnected(isFreshCreate)
    isFreshCreate = false
  }

  private fun detachFromViewModel(fragment: BaseMvpFragment) {
    fragment.presenter.onStop()

    fragment.controller.connectionState.removeObserver(navigationObserver)
    // Called after the observer is removed, so no command is delivered once the controller hears
    // of the disconnect.
    fragment.controller.onDisconnected()
    job.cancelChildren()
  }

  private fun dispatchNavigationCommand(fragment: BaseMvpFragment, navigationCommand: NavigationCommand) {
    fragment.handleNavigationCommand(navigationCommand)
  }

  /**
   * Kept as one instance so observe and removeObserver refer to the same object.
   */
  private val navigationObserver = Observer<NavigationCommand> { dispatchNavigationCommand(this, it) }

  private fun handleNavigationCommand(navigationCommand: NavigationCommand) {
    if (interceptNavigationCommand(navigationCommand)) return

    when (navigationCommand) {
      is NavigationCommand.RequestAdditional -> {
        handleResultRequest(navigationCommand.request)
      }
      is NavigationCommand.RequestActivity -> {
        if (!interceptActivityRequest(navigationCommand.requestCode, navigationCommand.request)) {
          activityRouter.launchFromFragment(this, navigationCommand.requestCode, navigationCommand.request, navigationCommand.payload)
        }
      }
      is NavigationCommand.RequestDialog -> {
        if (!interceptDialogRequest(navigationCommand.tag, navigationCommand.request)) {
          // Dialogs are added to this fragment's childFragmentManager.
          rootDialogRouter.launchWithRequestTag(childFragmentManager, navigationCommand.requestCode, navigationCommand.tag, navigationCommand.request, navigationCommand.payload)
        }
      }
      is NavigationCommand.FinishActivityWithSuccess -> {
        // A missing result is replaced with EmptyRequestResult, so finish always gets a non-null
        // result.
        baseActivity.finish(Activity.RESULT_OK, navigationCommand.result ?: EmptyRequestResult())
      }
      is NavigationCommand.ForwardActivity -> {
        // Throws IllegalArgumentException with this message when no intent can be built for the
        // request.
        val intent = requireNotNull(rootIntentFactory.createIntent(requireContext(), navigationCommand.request)) {
          "no registered intent factory opens ${navigationCommand.request}"
        }
        // Passes this activity's result target to the new activity, so finishing this one still
        // lets the result reach the original caller.
        intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
        launchActivity(intent, null)

        baseActivity.finish()
      }
      is NavigationCommand.CancelActivity -> {
        baseActivity.cancel(Activity.RESULT_CANCELED)
      }
      is NavigationCommand.CancelDialog -> {
        (parentFragment as DialogFragment).dismiss()
      }
      is NavigationCommand.RequestRetainFragment -> {
        // The retained fragment goes into the child fragment manager and reports back through
        // onNavigationResult.
        rootRetainFragmentRouter.launchFragment(
          childFragmentManager,
          navigationCommand.requestCode,
          navigationCommand.request,
          navigationCommand.payload
        )
      }
    }
  }

  protected fun hideSoftKeyboard() {
    requireActivity().hideKeyboard()
  }

  /**
   * Uses the activity's focused view, or this fragment's root view when nothing has focus;
   * requireView throws if the view is not created.
   */
  protected fun showSoftKeyboard() {
    (requireActivity().currentFocus ?: requireView()).showKeyboard()
  }

  protected fun toggleSoftKeyboard() {
    requireActivity().toggleKeyboard()
  }

  companion object
}
