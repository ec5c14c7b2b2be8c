/*
 * Base class for screens that are plain fragments: it wires a ConnectionController's navigation
 * commands to activity, dialog and child-fragment launches and sends every result back to that
 * controller. From onStart to onStop it observes connectionState and runs each command through
 * handleNavigationCommand after the open interception hooks. On stop it also calls onDisconnected
 * and cancels running coroutines. Navigators and the intent factory come lazily from AppComponent.
 * It adds status bar helpers that defer to the host BaseActivity, plus a 500 ms click throttle.
 */
package app.base

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

import app.navigation3.ActivityNavigator
import app.navigation3.DefaultNavigator
import app.navigation3.FragmentNavigator
import app.navigation3.FragmentRouter

import com.zalmefen.android.base.BaseActivity
import com.zalmefen.android.base.compose.BaseDialogScope
import com.zalmefen.navigation.requests.ActivityRequest
import com.zalmefen.navigation.requests.DialogRequest
import com.zalmefen.navigation.results.DialogResult
import com.zalmefen.navigation.results.EmptyRequestResult
import com.zalmefen.navigation.results.NavigationResult
import com.zalmefen.presentation.controller.ConnectionController
import com.zalmefen.utils.log

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren

import navigation.NavigationCommand
import actions.ViewAction
import navigation.cancel
import navigation.hosts.DialogHost
import navigation.hosts.NavigationHost
import intents.IntentFactory2
import navigation.launchActivity
import presentation.observer.ScreenLifecycle
import app.di2.AppComponent

/**
 * Subclasses must provide controller and lifecycleDelegate before onStart, since each start and
 * stop uses both.
 */
abstract class BaseFragment : Fragment(), CoroutineScope,
    DialogHost,
    NavigationHost,
    BaseDialogScope {

    /**
     * One job per instance; its children are cancelled in detachNavigation on each onStop, and the job stays active.
     */
    private val job: CompletableJob = Job()

    /**
     * Comes from AppComponent's taskLocalStore on first use; it shows dialogs in the child
     * fragment manager and delivers their results.
     */
    private val dialogNavigator: FragmentNavigator by lazy { provideDialogNavigator() }
    /**
     * Public and open, so a subclass may substitute its own navigator; by default each instance
     * gets a new DefaultNavigator over the root intent factory.
     */
    open val activityNavigator: ActivityNavigator by lazy { provideActivityNavigator() }

    /**
     * Creates intents only for ForwardActivity.
     */
    private val intentFactory: IntentFactory2 by lazy { provideIntentFactory() }
    /**
     * Comes from taskRemoteStore; it launches retained child fragments and delivers their
     * NavigationResult.
     */
    private val fragmentNavigator: FragmentRouter by lazy { provideFragmentNavigator() }

    abstract val controller: ConnectionController
    abstract val lifecycleDelegate: ScreenLifecycle

    /**
     * Set in onCreate when there is no saved state and cleared by the first attachNavigation, so
     * it is true for at most one start per instance.
     */
    private var isFirstCreate = false

    /**
     * Time of the last click that actually ran in throttleClick; the starting value 0 lets the
     * first click through.
     */
    private var lastClickTime: Long = 0
    /**
     * Main dispatcher plus the instance job: coroutines launched here run on the UI thread and are
     * cancelled at each onStop.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    /**
     * requireActivity throws when the fragment is detached, and the cast throws when the host is
     * not a BaseActivity.
     */
    private val baseActivity: BaseActivity
        get() = requireActivity() as BaseActivity

    /**
     * Exposes the same cast host activity to callers outside the class, with the same conditions
     * for throwing.
     */
    val hostActivity: BaseActivity
        get() = baseActivity

    /**
     * Each of the three status bar helpers only delegates to the host activity, so each needs an
     * attached BaseActivity.
     */
    protected fun applySubtleGrayStatusBar() {
        baseActivity.setSubtleGrayStatusBar()
    }

    protected fun applyVioletStatusBar() {
        baseActivity.setVioletStatusBar()
    }

    protected fun applyWhiteStatusBar() {
        baseActivity.setWhiteStatusBar()
    }

    /**
     * Called for each command the observer delivers; a true from shouldInterceptNavigationCommand
     * ends handling before any branch or narrower hook runs.
     */
    private fun handleNavigationCommand(navigationCommand: NavigationCommand) {
        if (shouldInterceptNavigationCommand(navigationCommand)) return
        when (navigationCommand) {
            is NavigationCommand.FinishActivityWithSuccess -> {
                // A null result is replaced by EmptyRequestResult, so RESULT_OK always comes with
                // a result object.
                baseActivity.finish(
                    Activity.RESULT_OK,
                    result = navigationCommand.result ?: EmptyRequestResult()
                )
            }

            is NavigationCommand.RequestAdditional -> {
                // Passed to the open handleNavigationRequest, which does nothing unless
                // overridden.
                handleNavigationRequest(navigationCommand.request)
            }

            is NavigationCommand.RequestActivity -> {
                if (shouldInterceptActivityRequest(
                        navigationCommand.requestCode,
                        navigationCommand.request
                    )
                ) return

                // Started on behalf of this fragment, so its result comes back through
                // onActivityResult.
                activityNavigator.launchFromFragment(
                    fragment = this,
                    requestCode = navigationCommand.requestCode,
                    request = navigationCommand.request,
                    payload = navigationCommand.payload
                )
            }

            is NavigationCommand.RequestDialog -> {
                if (shouldInterceptDialogRequest(
                        navigationCommand.tag,
                        navigationCommand.request
                    )
                ) return

                // The dialog goes into this fragment's child fragment manager with the command's
                // tag, and its result arrives in onDialogResult.
                dialogNavigator.launchWithRequestTag(
                    childFragmentManager = childFragmentManager,
                    requestCode = navigationCommand.requestCode,
                    requestTag = navigationCommand.tag,
                    request = navigationCommand.request,
                    payload = navigationCommand.payload
                )
            }

            is NavigationCommand.ForwardActivity -> {
                // If the intent factory returns null, requireNotNull throws with a message naming
                // the request, and the host activity is not finished.
                launchActivity(
                    requireNotNull(intentFactory.createIntent(
                        context = requireContext(),
                        request = navigationCommand.request
                    )) { "no registered intent factory opens ${navigationCommand.request}" }.apply {
                        // The forwarded activity's result goes to whoever started the host
                        // activity, so the host can finish right after without sending a result of
                        // its own.
                        addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
                    },
                    null
                )
                baseActivity.finish()
            }

            is NavigationCommand.CancelActivity -> {
                // Cancels the whole host activity with RESULT_CANCELED.
                baseActivity.cancel(Activity.RESULT_CANCELED)
            }

            is NavigationCommand.CancelDialog -> {
                (parentFragment as DialogFragment).dismiss()
            }

            is NavigationCommand.RequestRetainFragment -> {
                // The retained fragment is added to the child fragment manager, and its result
                // comes back through onNavigationResult.
                fragmentNavigator.launchFragment(
                    manager = childFragmentManager,
                    requestCode = navigationCommand.requestCode,
                    request = navigationCommand.request,
                    payload = navigationCommand.payload
                )
            }
        }
    }

    //region open methods

    protected open fun shouldInterceptNavigationCommand(
        navigationCommand: NavigationCommand
    ): Boolean {
        // An override returns true to consume the command in the subclass.
        return false
    }

    protected open fun shouldInterceptActivityRequest(
        requestCode: Int?,
        request: ActivityRequest
    ): Boolean {
        // Consulted only for RequestActivity; true skips the launch.
        return false
    }

    protected open fun shouldInterceptDialogRequest(tag: String?, request: DialogRequest): Boolean {
        // Consulted only for RequestDialog; true skips showing the dialog.
        return false
    }

    /**
     * Receives the ViewAction of each RequestAdditional command; the default ignores it.
     */
    open fun handleNavigationRequest(request: ViewAction) {}

    //endregion

    protected fun throttleClick(block: () -> Unit) {
        val now = System.currentTimeMillis()
        val throttlingInMillis = 500L
        // Example: clicks at 1000, 1300 and 1500 ms run, are dropped and run, because 300 is under
        // the 500 ms limit while 1500 - 1000 reaches it.
        val isTimePast = now - lastClickTime >= throttlingInMillis
        if (isTimePast) {
            // Updated only when the block runs, so dropped clicks do not extend the waiting
            // window.
            lastClickTime = now
            block.invoke()
        }
    }

    //region override methods

    override fun onDialogResult(fromFragment: Fragment, result: DialogResult) {
        // The dialog navigator routes dialog results to the controller.
        dialogNavigator.deliverResult(
            requestResultConsumer = controller,
            fragment = fromFragment,
            result = result
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Activity results are routed to the controller without calling super.
        activityNavigator.handleActivityResult(
            requestResultConsumer = controller,
            requestCode = requestCode,
            resultCode = resultCode,
            data = data
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only a creation without saved state counts as first; a restored fragment starts with
        // notifyConnected(false).
        if (savedInstanceState == null) isFirstCreate = true
    }

    override fun onStart() {
        super.onStart()
        log("Fragment started: ${this::class.simpleName}")
        // Attaches after super.onStart, each time the fragment is started.
        attachNavigation()
    }

    override fun onStop() {
        log("Fragment stopped: ${this::class.simpleName}")
        // Detaches before super.onStop, so no command is handled once stopping begins.
        detachNavigation()
        super.onStop()
    }

    override fun onNavigationResult(fromFragment: Fragment, result: NavigationResult) {
        // Results from retained fragments go to the controller.
        fragmentNavigator.deliverFragmentResult(
            requestResultConsumer = controller,
            fragment = fromFragment,
            result = result
        )
    }

    //endregion

    //region private methods

    private fun attachNavigation() {
        // The delegate is started before commands are observed.
        with(lifecycleDelegate) { onStart() }
        // Registered with this fragment as lifecycle owner; the same observer is removed in
        // detachNavigation.
        controller.connectionState.observe(this, navigationObserver)
        // Passes true only on the first start after a fresh creation; the next line makes every
        // later start pass false.
        controller.notifyConnected(isFirstCreate)
        isFirstCreate = false
    }

    private fun detachNavigation() {
        with(lifecycleDelegate) { onStop() }
        controller.connectionState.removeObserver(navigationObserver)
        // The controller is told it was disconnected after the observer is removed and before
        // running coroutines are cancelled.
        controller.onDisconnected()
        // Only the children are cancelled, so the job can run coroutines again after the next
        // start.
        job.cancelChildren()
    }

    /**
     * A single instance, so removeObserver removes exactly the observer that observe added.
     */
    private val navigationObserver = Observer<NavigationCommand> {
        handleNavigationCommand(it)
    }

    //endregion

    //region static methods

    companion object {

        /**
         * Providers call AppComponent.get() when they run, which happens on the first access to
         * each lazy field.
         */
        private fun provideFragmentNavigator() = AppComponent
            .get()
            .taskRemoteStore

        /**
         * Builds a new DefaultNavigator on each call, so navigators are not shared between
         * fragments.
         */
        private fun provideActivityNavigator() = DefaultNavigator(
            AppComponent
                .get()
                .rootIntentFactory,
            null,
        )

        private fun provideDialogNavigator() = AppComponent
            .get()
            .taskLocalStore

        private fun provideIntentFactory() =
            AppComponent.get().rootIntentFactory
    }

    //endregion
}
