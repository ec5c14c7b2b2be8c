/*
 * Base class for bottom-sheet dialogs that turns navigation commands from a ConnectionController
 * into launches of activities, child dialogs and child fragments, and sends every result back to
 * that same controller. Between onStart and onStop it observes the controller's connectionState
 * and passes each emitted command through handleNavigationCommand, where the open shouldIntercept
 * hooks let a subclass act first. The navigators and intent factory are fetched lazily from
 * AppComponent on first use. The isFirstCreate flag is set only on a creation without saved state;
 * it picks the window animation and is passed once to notifyConnected before being cleared.
 */
package app.base

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

import app.di2.AppComponent
import app.navigation3.ActivityNavigator
import app.navigation3.DefaultNavigator
import app.navigation3.FragmentNavigator
import app.navigation3.FragmentRouter
import app.theme.R

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zalmefen.android.base.BaseActivity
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

/**
 * Subclasses supply controller and lifecycleDelegate, and both must be ready by onStart because
 * every start and stop uses them.
 */
abstract class BaseBottomSheetDialog : BottomSheetDialogFragment(),
    CoroutineScope,
    DialogHost,
    NavigationHost {

    /**
     * One job per instance; its children are cancelled in detachNavigation on each onStop, and the job stays active.
     */
    private val job: CompletableJob = Job()

    /**
     * Resolved from AppComponent's taskLocalStore on first use; it shows requested dialogs and
     * delivers their results in onDialogResult.
     */
    private val dialogNavigator: FragmentNavigator by lazy { provideDialogNavigator() }
    /**
     * Open so a subclass can supply its own navigator; by default each instance builds a new
     * DefaultNavigator over the root intent factory, used both to launch activities and to pass
     * activity results to the controller.
     */
    protected open val activityNavigator: ActivityNavigator by lazy { provideActivityNavigator() }
    /**
     * Builds the intent only for ForwardActivity commands.
     */
    private val intentFactory: IntentFactory2 by lazy { provideIntentFactory() }
    /**
     * Resolved from AppComponent's taskRemoteStore; it launches retained child fragments and
     * delivers their results in onNavigationResult.
     */
    private val fragmentNavigator: FragmentRouter by lazy { provideFragmentNavigator() }

    /**
     * True only between a creation without saved state and the first attachNavigation, and a
     * dialog restored from saved state never sees true. For example, a fresh open gives true at
     * the first start and false after any stop and restart.
     */
    private var isFirstCreate = false

    abstract val controller: ConnectionController

    abstract val lifecycleDelegate: ScreenLifecycle

    /**
     * Coroutines launched on this scope run on the main dispatcher under the shared job, so each
     * onStop cancels them while later launches still work.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    /**
     * Throws if the fragment is not attached or its activity is not a BaseActivity, so call it
     * only while attached to one.
     */
    private val baseActivity: BaseActivity
        get() = requireActivity() as BaseActivity

    /**
     * Runs for each command the observer receives while started. A true from
     * shouldInterceptNavigationCommand skips every branch, including the narrower interception
     * hooks below.
     */
    private fun handleNavigationCommand(navigationCommand: NavigationCommand) {
        if (shouldInterceptNavigationCommand(navigationCommand)) return
        when (navigationCommand) {
            is NavigationCommand.FinishActivityWithSuccess -> {
                // A missing result becomes an EmptyRequestResult, so the activity always finishes
                // with RESULT_OK together with a result object.
                baseActivity.finish(
                    Activity.RESULT_OK,
                    result = navigationCommand.result ?: EmptyRequestResult()
                )
            }

            is NavigationCommand.RequestAdditional -> {
                // Forwarded to the open hook, which does nothing unless a subclass overrides it.
                handleNavigationRequest(navigationCommand.request)
            }

            is NavigationCommand.RequestActivity -> {
                if (shouldInterceptActivityRequest(
                        navigationCommand.requestCode,
                        navigationCommand.request
                    )
                ) {
                    return
                }
                // Launched on behalf of this fragment; the result comes back through
                // onActivityResult below and goes on to the controller.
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
                ) {
                    return
                }
                // Shown in this dialog's child fragment manager under the command's tag, so its
                // result returns through onDialogResult.
                dialogNavigator.launchWithRequestTag(
                    childFragmentManager = childFragmentManager,
                    requestCode = navigationCommand.requestCode,
                    requestTag = navigationCommand.tag,
                    request = navigationCommand.request,
                    payload = navigationCommand.payload
                )
            }

            is NavigationCommand.ForwardActivity -> {
                // The created intent must not be null; otherwise requireNotNull throws
                // IllegalArgumentException and nothing is launched or finished.
                launchActivity(
                    requireNotNull(intentFactory.createIntent(
                        context = requireContext(),
                        request = navigationCommand.request
                    )).apply {
                        // With FLAG_ACTIVITY_FORWARD_RESULT the new activity's result goes to
                        // whatever started the host activity, so the host is finished right after
                        // the launch.
                        addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
                    },
                    null
                )
                baseActivity.finish()
            }

            is NavigationCommand.CancelActivity -> {
                // Ends the whole host activity with RESULT_CANCELED, not just this dialog.
                baseActivity.cancel(Activity.RESULT_CANCELED)
            }

            is NavigationCommand.CancelDialog -> {
                // Closes only this bottom sheet; the host activity stays open.
                dismiss()
            }

            is NavigationCommand.RequestRetainFragment -> {
                // Added to the child fragment manager, with its result returning through
                // onNavigationResult.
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
        // The default lets every command through; an override returns true to handle a command in
        // the subclass instead.
        return false
    }

    protected open fun shouldInterceptActivityRequest(
        requestCode: Int?,
        request: ActivityRequest
    ): Boolean {
        // Checked only for RequestActivity; true stops the launch.
        return false
    }

    /**
     * Checked only for RequestDialog with the command's tag; true stops the dialog from being
     * shown.
     */
    protected open fun shouldInterceptDialogRequest(tag: String?, request: DialogRequest): Boolean {
        return false
    }

    /**
     * Receives the ViewAction of each RequestAdditional command; the default ignores it.
     */
    protected open fun handleNavigationRequest(request: ViewAction) {}

    //endregion

    //region override methods

    override fun onDialogResult(fromFragment: Fragment, result: DialogResult) {
        // Child dialog results go to the controller as the result consumer.
        dialogNavigator.deliverResult(
            requestResultConsumer = controller,
            fragment = fromFragment,
            result = result
        )
    }

    /**
     * Does not call super; every activity result goes to the activity navigator, which passes it
     * to the controller.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        activityNavigator.handleActivityResult(
            requestResultConsumer = controller,
            requestCode = requestCode,
            resultCode = resultCode,
            data = data
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A non-null bundle means recreation, so the flag stays false and the dialog gets the
        // reshow animation and notifyConnected(false).
        if (savedInstanceState == null) isFirstCreate = true
    }

    override fun onStart() {
        super.onStart()
        log("Dialog started: ${this::class.simpleName}")

        // Must run before attachNavigation, which clears isFirstCreate; if the order were swapped,
        // even a fresh open would get the reshow animation.
        dialog?.window?.setWindowAnimations(
            if (isFirstCreate) R.style.WindowAnimationFirstShow else R.style.WindowAnimationReshow
        )

        attachNavigation()
    }

    override fun onStop() {
        log("Dialog stopped: ${this::class.simpleName}")
        // Detaches before super.onStop, so command handling and running coroutines end before the
        // platform's own stop work.
        detachNavigation()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Asks for dark navigation bar icons suited to a light background; this is skipped when
        // the dialog or its window is null.
        dialog?.window?.let { window ->
            WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightNavigationBars = true
        }
    }

    override fun onNavigationResult(fromFragment: Fragment, result: NavigationResult) {
        // Results from retained child fragments go to the controller.
        fragmentNavigator.deliverFragmentResult(
            requestResultConsumer = controller,
            fragment = fromFragment,
            result = result
        )
    }

    //endregion

    //region private methods

    private fun attachNavigation() {
        // The delegate is started before navigation commands are observed.
        with(lifecycleDelegate) { onStart() }
        // The same observer instance is removed in detachNavigation, so commands are handled only
        // between onStart and onStop.
        controller.connectionState.observe(this, navigationObserver)
        // Tells the controller whether this start follows a fresh creation; the flag is cleared on
        // the next line, so every later start passes false.
        controller.notifyConnected(isFirstCreate)
        isFirstCreate = false
    }

    private fun detachNavigation() {
        with(lifecycleDelegate) { onStop() }
        controller.connectionState.removeObserver(navigationObserver)
        // Cancels only the children, so the job stays usable for coroutines launched after the
        // next start.
        job.cancelChildren()
    }

    /**
     * Kept as a single field so that observe and removeObserver receive the same instance.
     */
    private val navigationObserver = Observer<NavigationCommand> {
        handleNavigationCommand(it)
    }

    //endregion

    //region static methods

    private companion object {

        /**
         * Each provider calls AppComponent.get() when it runs, so the component must exist before
         * the first access to the matching lazy field.
         */
        private fun provideFragmentNavigator() = AppComponent
            .get()
            .taskRemoteStore

        /**
         * Builds a fresh navigator on each call, so each dialog instance gets its own.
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

        private fun provideIntentFactory() = AppComponent
            .get()
            .rootIntentFactory
    }

    //endregion
}
