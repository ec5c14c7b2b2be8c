package com.zalmefen.presentation.controller

import actions.ViewAction
import androidx.annotation.CallSuper
import androidx.lifecycle.LiveData
import com.zalmefen.designSystem.dialogs.InfoDialogRequest
import com.zalmefen.navigation.requests.ActivityRequest
import com.zalmefen.navigation.requests.DialogRequest
import com.zalmefen.navigation.requests.FragmentRequest
import com.zalmefen.navigation.requests.NavigationRequest
import com.zalmefen.navigation.results.ActivityResult
import com.zalmefen.navigation.results.NavigationResult
import com.zalmefen.presentation.updater.UiUpdater
import com.zalmefen.presentation.updater.UpdateReason2
import errors2.ErrorFactory
import errors2.NetworkError
import errors2.NetworkErrorMapper
import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.yield
import navigation.NavigationCommand
import strings.CommonStrings

/**
 * Base controller that provides gateway to both for UI and core business logic.
 * Also, it handle all requests to navigation layer.
 *
 * List of responsibilities:
 *  - performs requests to navigation layer, like starting separated activity or show dialog;
 *  - drives progress bar;
 *  - handles errors;
 */
abstract class BaseController2 constructor(
    private val defaultCoroutineContext: CoroutineContext,
    private val uiUpdater: UiUpdater,
    private val baseControllerDependencies: BaseControllerDependencies
) : CoroutineScope, ConnectionController {

    companion object {
        private const val ACTION_THROTTLE_TIME = 500L
    }

    /**
     * Passed to the updater when a call names no reason.
     */
    private object NoReason : UpdateReason2

    /**
     * Navigation commands posted by this controller.
     */
    override val connectionState: LiveData<NavigationCommand>
        get() = commandsLiveData

    private var progressCount: Int = 0
    /**
     * Starting at 0 lets the first runThrottled call always pass.
     */
    private var lastActionTime = 0L

    private val navigationCommands = SingleLiveEvent<NavigationCommand>()
    /**
     * Exposed as read-only LiveData so only this class posts commands.
     */
    private val commandsLiveData: LiveData<NavigationCommand> = navigationCommands
    private val progressMutex = Mutex()
    private val taskMutex = Mutex()

    /**
     * Coroutine context of this controller, taken lazily from [defaultCoroutineContext].
     */
    private val lazyContext: CoroutineContext by lazy { defaultCoroutineContext }
    final override val coroutineContext: CoroutineContext
        get() = lazyContext

    /**
     * Called on connection; hands it to [onViewConnected].
     */
    @CallSuper
    override fun notifyConnected(isFirstConnection: Boolean) {
        onViewConnected(isFirstConnection)
    }

    /**
     * Called when the view connects; does nothing by default.
     */
    open fun onViewConnected(isFirstConnection: Boolean) {
    }

    /**
     * Called on disconnection; does nothing by default.
     */
    @CallSuper
    override fun onDisconnected() {
    }

    /**
     * Asks [uiUpdater] to update the UI for [updateReason].
     */
    @CallSuper
    fun updateUi(updateReason: UpdateReason2? = null) {
        launch {
            uiUpdater.updateUi(updateReason ?: NoReason)
        }
    }

    /**
     * For inheritance usage only please.
     */
    @CallSuper
    override fun onNavigationResult(requestCode: Int?, requestResult: NavigationResult?, payload: Serializable?) {
        //intentionally empty
    }

    /**
     * Runs [block] while the progress counter is raised.
     * The counter is lowered again when [block] ends or throws.
     */
    suspend fun <T> withProgress(updateReason: UpdateReason2? = null, block: suspend () -> T): T {
        // The counter nests. With two overlapping calls it goes 0→1→2→1→0, and progress shows
        // until the last one ends. Any Throwable from block, including cancellation, lowers it
        // exactly once before being rethrown.
        plusProgress(updateReason)
        val result = try {
            block()
        } catch (ex: Throwable) {
            minusProgress(updateReason)
            throw ex
        }
        minusProgress(updateReason)

        return result
    }

    /**
     * Show simple information message to user.
     */
    @CallSuper
    protected fun showMessage(message: String) {

        val dialogRequest = InfoDialogRequest(
            message = message,
            neutralButtonLabel = baseControllerDependencies.resources().getString(CommonStrings.general__ok_button)
        )

        requestDialog(dialogRequest)
    }

    /**
     * Tries to make user friendly description of error and then present it as dialog.
     * Backend errors are skipped.
     */
    @CallSuper
    fun showError(error: NetworkError) {
        // Backend errors end here with no dialog.
        if (error is NetworkError.BackendError) return

        val message = NetworkErrorMapper.map(error, baseControllerDependencies.resources())

        val dialogRequest = InfoDialogRequest(
            message = message,
            neutralButtonLabel = baseControllerDependencies.resources().getString(CommonStrings.general__ok_button)
        )

        requestDialog(dialogRequest)
    }

    /**
     * Tries to make user friendly description of custom error and then present it as dialog.
     */
    @CallSuper
    protected fun showThrowable(throwable: Throwable) {

        val message = NetworkErrorMapper.map(
            ErrorFactory.create(NetworkError.UNKNOWN, throwable), baseControllerDependencies.resources()
        )

        val dialogRequest = InfoDialogRequest(
            message = message,
            neutralButtonLabel = baseControllerDependencies.resources().getString(CommonStrings.general__ok_button)
        )

        requestDialog(dialogRequest)
    }

    /**
     * Posts a command to show the dialog of [request].
     * [requestCode] parameter indicates what answer should be expected.
     * [payload] - extra information passed along with the request.
     */
    protected fun requestDialog(request: DialogRequest, requestCode: Int? = null, payload: Serializable? = null) {
        launch(start = CoroutineStart.UNDISPATCHED) {
            val command = NavigationCommand.RequestDialog(request = request, requestCode = requestCode, payload = payload)
            navigationCommands.postValue(command)
        }
    }

    /**
     * Posts a command to show the retain fragment of [request].
     * [requestCode] parameter indicates what answer should be expected.
     * [payload] - extra information passed along with the request.
     */
    protected fun requestRetainFragment(request: FragmentRequest, requestCode: Int? = null, payload: Serializable? = null) {
        launch(start = CoroutineStart.UNDISPATCHED) {
            val command = NavigationCommand.RequestRetainFragment(request = request, requestCode = requestCode, payload = payload)
            navigationCommands.postValue(command)
        }
    }

    /**
     * Posts a command to start the activity of [request].
     * [requestCode] parameter indicates what answer should be expected.
     * [payload] - extra information passed along with the request.
     */
    protected fun requestActivity(request: ActivityRequest, requestCode: Int? = null, payload: Serializable? = null) {
        launch(start = CoroutineStart.UNDISPATCHED) {
            val command = NavigationCommand.RequestActivity(request = request, requestCode = requestCode, payload = payload)
            navigationCommands.postValue(command)
        }
    }

    /**
     * Request an navigation to another activity with [request].
     */
    protected fun forwardActivity(request: ActivityRequest) {
        launch(start = CoroutineStart.UNDISPATCHED) { navigationCommands.postValue(NavigationCommand.ForwardActivity(request)) }
    }

    /**
     * Posts a command to finish the activity with [result].
     */
    protected fun finishActivityWithSuccess(result: ActivityResult? = null) {
        launch(start = CoroutineStart.UNDISPATCHED) { navigationCommands.postValue(NavigationCommand.FinishActivityWithSuccess(result)) }
    }

    /**
     * Posts a command to cancel the dialog.
     */
    protected fun cancelDialog() {
        launch(start = CoroutineStart.UNDISPATCHED) {
            navigationCommands.postValue(NavigationCommand.CancelDialog)
        }
    }

    /**
     * Posts a command to cancel the activity.
     */
    protected fun cancelActivity() {
        launch(start = CoroutineStart.UNDISPATCHED) {
            navigationCommands.postValue(NavigationCommand.CancelActivity)
        }
    }

    /**
     * Posts a command carrying [action] for the view to handle.
     */
    protected fun requestAdditional(action: ViewAction) {
        launch(start = CoroutineStart.UNDISPATCHED) {
            navigationCommands.postValue(NavigationCommand.RequestAdditional(action))
        }
    }

    /**
     * Posts [action] for the view to handle.
     */
    protected fun sendAction(action: ViewAction) {
        requestAdditional(action)
    }

    /**
     * Posts the command that opens [request] by its kind: activity, dialog or retain fragment.
     */
    fun navigateTo(request: NavigationRequest, requestCode: Int? = null, payload: Serializable? = null) {
        when (request) {
            is ActivityRequest -> requestActivity(request, requestCode, payload)
            is DialogRequest -> requestDialog(request, requestCode, payload)
            is FragmentRequest -> requestRetainFragment(request, requestCode, payload)
            else -> throw IllegalArgumentException("No navigation command opens $request")
        }
    }

    /**
     * [navigateTo] under the name the sign-in pages' controllers call it by.
     */
    fun navigate(request: NavigationRequest, requestCode: Int? = null, payload: Serializable? = null) {
        navigateTo(request, requestCode, payload)
    }

    /**
     * Shows [error] to the user, as [showError] does.
     */
    fun handleNetworkError(error: NetworkError) {
        showError(error)
    }

    /**
     * Shows [message] in an information dialog, as [showMessage] does.
     */
    fun showErrorMessage(message: String) {
        showMessage(message)
    }

    /**
     * Posts [action] for the view to handle, as [sendAction] does.
     */
    fun sendViewAction(action: ViewAction) {
        sendAction(action)
    }

    /**
     * Posts [action] for the view to handle, as [sendAction] does.
     */
    fun dispatchViewAction(action: ViewAction) {
        sendAction(action)
    }

    /**
     * Starts [block] in this controller's scope, as [launchInScope] does.
     */
    fun launchCoroutine(block: suspend CoroutineScope.() -> Unit): Job = launchInScope(block)

    /**
     * Posts [effect] for the view to handle, as [sendAction] does.
     */
    fun emitEffect(effect: ViewAction) {
        sendAction(effect)
    }

    /**
     * Posts the command that shows the info dialog of [request], answered with [requestCode].
     */
    fun showInfoDialog(request: InfoDialogRequest, requestCode: Int? = null) {
        requestDialog(request, requestCode)
    }

    /**
     * Starts [block] in this controller's scope.
     */
    fun launchInScope(block: suspend CoroutineScope.() -> Unit): Job = launch(block = block)

    /**
     * Starts [block] in this controller's scope, on its background context, and updates the view
     * after it (its callers change what the view shows: a toggle, the placeholder, or nothing but
     * the refresh).
     */
    fun launchInBackground(block: suspend CoroutineScope.() -> Unit): Job = launch {
        block()
        updateUi()
    }

    /**
     * Starts [block] in this controller's scope; a failure is shown to the user instead of ending
     * the scope.
     */
    fun launchSafely(block: suspend CoroutineScope.() -> Unit): Job = launch {
        try {
            block()
        } catch (cancellation: CancellationException) {
            throw cancellation
        } catch (throwable: Throwable) {
            showThrowable(throwable)
        }
    }

    /**
     * Runs [block] only if at least [ACTION_THROTTLE_TIME] ms passed since its last run.
     */
    protected fun runThrottled(block: () -> Unit) {
        // Skipped calls do not move lastActionTime. With calls at 1000, 1300 and 1600 ms, the
        // block runs at 1000 and 1600, because 1600 − 1000 = 600 ≥ 500. If the clock steps
        // backwards, timeDiff is negative and the call is skipped.
        val threshold = System.currentTimeMillis()
        val timeDiff = threshold - lastActionTime
        if (timeDiff >= ACTION_THROTTLE_TIME) {
            lastActionTime = threshold
            block()
        }
    }

    private suspend fun plusProgress(updateReason: UpdateReason2?) {
        // The mutex makes the increment and the progress update one step, so concurrent callers
        // cannot interleave them.
        progressMutex.withLock {
            progressCount++
            try {
                uiUpdater.updateProgress(hasProgress(), updateReason ?: NoReason)
            } catch (ex: Throwable) {
                // withProgress lowers the counter only for a raise that returned.
                progressCount--
                throw ex
            }
        }
    }

    private suspend fun minusProgress(updateReason: UpdateReason2?) {
        progressMutex.withLock {
            progressCount--
            uiUpdater.updateProgress(hasProgress(), updateReason ?: NoReason)
        }
    }

    /**
     * Only zero means idle. Each rise is paired with a fall in withProgress.
     */
    protected fun hasProgress(): Boolean {
        return progressCount != 0
    }

    /**
     * Starting UNDISPATCHED makes the coroutine try the lock right inside this call, so tasks take
     * taskMutex in the order they were launched and their blocks run one at a time. The yield()
     * then hands the block to the context's dispatcher, so it does not run inside the caller's
     * call.
     */
    fun launchTask(block: suspend CoroutineScope.() -> Unit) {
        launch(start = CoroutineStart.UNDISPATCHED) {
            taskMutex.withLock {
                yield()
                block()
            }
        }
    }

    /**
     * Same queueing as launchTask. Joining this job from inside another task's block never
     * completes, because that task still holds taskMutex.
     */
    fun launchTaskAndReturnJob(block: suspend CoroutineScope.() -> Unit): Job = launch(start = CoroutineStart.UNDISPATCHED) {
        taskMutex.withLock {
            yield()
            block()
        }
    }

    /**
     * The finally block requests a UI update even when the block throws or is cancelled.
     */
    fun launchTaskAndUpdate(updateReason: UpdateReason2? = null, block: suspend CoroutineScope.() -> Unit) {
        launch(start = CoroutineStart.UNDISPATCHED) {
            taskMutex.withLock {
                yield()
                try {
                    block()
                } finally {
                    updateUi(updateReason)
                }
            }
        }
    }

    /**
     * Progress is lowered before the finally block asks for a UI update. The update runs on
     * failure and cancellation too. It is launched as a separate coroutine, so it runs outside
     * taskMutex.
     */
    fun launchTaskWithProgress(updateReason: UpdateReason2? = null, block: suspend CoroutineScope.() -> Unit) {
        launch(start = CoroutineStart.UNDISPATCHED) {
            taskMutex.withLock {
                yield()
                try {
                    withProgress(updateReason) {
                        block()
                    }
                } finally {
                    updateUi(updateReason)
                }
            }
        }
    }
}
