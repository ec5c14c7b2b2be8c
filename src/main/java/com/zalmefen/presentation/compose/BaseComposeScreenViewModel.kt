/*
 * A base ViewModel that turns screen logic into LiveData events for navigation, routes, dialogs
 * and permissions, plus a UI state owned by a subclass-supplied reducer. Its coroutines run on the
 * application IO dispatcher under a SupervisorJob, which onCleared cancels. The launchTask
 * variants run their blocks one at a time through a shared mutex. withProgress keeps a counter so
 * the reducer sees "in progress" while any wrapped block runs. Dialog results come back through
 * dispatchDialogResult and reach subclasses via onNavigationResult.
 */
package com.zalmefen.presentation.compose

import actions.ViewAction
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.zalmefen.designSystem.dialogs.ComposeInfoDialogRequest
import com.zalmefen.navigation.requests.ActivityRequest
import com.zalmefen.navigation.requests.ComposeDialogRequest
import com.zalmefen.navigation.results.ActivityResult
import com.zalmefen.navigation.results.ComposeDialogResult
import com.zalmefen.navigation.results.NavigationResult
import com.zalmefen.presentation.controller.SingleLiveEvent
import errors2.NetworkError
import errors2.NetworkErrorMapper
import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import app.navigation.NavAction
import strings.CommonStrings

abstract class BaseComposeScreenViewModel<UI_DATA, UI_EVENT> :
    ViewModel(),
    UiEventHandler<UI_DATA, UI_EVENT>,
    CoroutineScope {
    /**
     * Posted by navigateToScreen with the route and flag exactly as the caller gave them.
     */
    data class RouteEntry(val route: String, val removePreviousEntries: Boolean)

    companion object

    private var lastActionTime: Long = 0
    /**
     * Counts the withProgress blocks now running; it changes only while progressMutex is held, and
     * nonzero means in progress.
     */
    private var progressCount = 0

    private val isInProgress: Boolean get() = progressCount != 0

    private val progressMutex = Mutex()
    private val job = SupervisorJob()
    /**
     * Shared by all three launchTask variants, so their blocks run one after another instead of
     * overlapping.
     */
    private val taskMutex = Mutex()

    abstract val screenResources: ComposeRootDependencies

    abstract val uiStateReducer: UiStateReducer<UI_DATA>

    /**
     * Lazy because screenResources is abstract: reading it while the base constructor runs would
     * see the subclass property before it is set.
     */
    override val coroutineContext: CoroutineContext by lazy {
        job + screenResources.applicationIoCoroutineDispatcher
    }

    private val navigationEventsMutable = SingleLiveEvent<NavAction>()

    open val navigationEvents: LiveData<NavAction> = navigationEventsMutable

    /**
     * Lazy for the same reason: uiStateReducer belongs to the subclass and is not ready during
     * base construction.
     */
    private val uiStateLive by lazy { uiStateReducer.state }

    val uiState: LiveData<UiState<UI_DATA>> get() = uiStateLive

    val dialogEvents: LiveData<DialogState> get() = dialogEventsLive

    val permissionEvents: LiveData<PermissionRequest> get() = permissionEventsLive

    private val routeEventsMutable: SingleLiveEvent<RouteEntry> = SingleLiveEvent()

    private val routeEventsLive: LiveData<RouteEntry> = routeEventsMutable

    private val dialogEventsMutable = QueueLiveData<DialogState>()

    private val dialogEventsLive: LiveData<DialogState> = dialogEventsMutable

    private val permissionEventsMutable = SingleLiveEvent<PermissionRequest>()

    private val permissionEventsLive: LiveData<PermissionRequest> = permissionEventsMutable

    val routeEvents: LiveData<RouteEntry> get() = routeEventsLive

    private suspend fun minusProgress() {
        progressMutex.withLock {
            --progressCount
            // Pushing the flag while still holding the lock keeps the reported state in step with
            // the count just written.
            uiStateReducer.updateUiState(isInProgress)
        }
    }

    private suspend fun plusProgress() {
        progressMutex.withLock {
            ++progressCount
            try {
                uiStateReducer.updateUiState(isInProgress)
            } catch (e: Throwable) {
                // withProgress lowers the counter only for a raise that returned.
                --progressCount
                throw e
            }
        }
    }

    protected fun requestActivity(
        activityRequest: ActivityRequest,
        requestCode: Int? = null,
        payload: Serializable? = null,
    ) {
        navigationEventsMutable.postValue(NavAction.RequestActivity(activityRequest, requestCode, payload))
    }

    protected fun requestAction(request: ViewAction) {
        navigationEventsMutable.postValue(NavAction.RequestAdditional(request))
    }

    protected fun requestDialog(
        dialogRequest: ComposeDialogRequest,
        requestCode: Int? = null,
        payload: Serializable? = null,
    ) {
        // The dialog is queued from a main-looper callback, so the request takes effect after this
        // method returns, whatever thread called it.
        Handler(Looper.getMainLooper()).post {
            dialogEventsMutable.postQueuedValue(
                DialogState(
                    dialogRequest,
                    requestCode,
                    payload
                )
            )
        }
    }

    protected fun requestPermission(permissionRequest: PermissionRequest) {
        permissionEventsMutable.postValue(permissionRequest)
    }

    protected fun showMessageDialog(message: String) {
        requestDialog(
            ComposeInfoDialogRequest(
                message = message,
                positiveButtonLabel = screenResources.resourcesManager.getString(CommonStrings.dialogButton)
            )
        )
    }

    protected fun showError(error: NetworkError) {
        // Backend errors get no dialog here; every other error is mapped to text and shown with
        // the common button label.
        if (error is NetworkError.BackendError) return
        val message = NetworkErrorMapper.map(
            error = error,
            resourceProvider = screenResources.resourcesManager
        )
        requestDialog(
            ComposeInfoDialogRequest(
                message = message,
                positiveButtonLabel = screenResources.resourcesManager.getString(CommonStrings.dialogButton)
            )
        )
    }

    protected fun updateUi() {
        // Fire-and-forget on the IO dispatcher; it reads isInProgress without taking
        // progressMutex.
        launch {
            uiStateReducer.updateUiState(isInProgress)
        }
    }

    /**
     * Nested calls stack: the outer call takes the count from 0 to 1, an inner one to 2, and
     * progress clears only when both finish. The finally lowers the count even if the block
     * throws.
     */
    protected suspend fun <T> withProgress(block: suspend () -> T): T {
        plusProgress()
        try {
            return block()
        } finally {
            minusProgress()
        }
    }

    override fun clear() {
        // Clearing here only re-pushes the current UI state through onStartInternal.
        onStartInternal()
    }

    open fun onStop() {
        onStopHook()
    }

    protected fun navigateBack() {
        navigationEventsMutable.postValue(NavAction.CancelActivity)
    }

    protected open fun onClearedHook() {}

    open fun onDetach() {
        onDetachHook()
    }

    protected fun postActivityResult(activityResult: ActivityResult?) {
        navigationEventsMutable.postValue(NavAction.FinishActivityWithSuccess(activityResult))
    }

    // Runs the block only if at least 300 ms have passed since the last accepted call.
    protected fun throttle(block: () -> Unit) {
        val currentTime = System.currentTimeMillis()
        // lastActionTime starts at 0, so the first call runs. With calls at 1000, 1200 and 1300
        // ms, the 1200 call is dropped (200 < 300), and the 1300 call runs (300 is not less than
        // 300).
        if (currentTime - lastActionTime >= 300) {
            lastActionTime = currentTime
            block()
        }
    }

    /**
     * By default, results are ignored.
     */
    open fun onNavigationResult(requestCode: Int?, requestResult: NavigationResult, payload: Serializable?) = Unit

    protected fun launchTask(block: suspend CoroutineScope.() -> Unit) {
        // UNDISPATCHED runs on the caller's thread up to the first suspension. The yield after the
        // lock then moves the block onto the IO dispatcher, even when the lock was free.
        launch(start = CoroutineStart.UNDISPATCHED) {
            taskMutex.withLock {
                yield()
                block()
            }
        }
    }

    final override fun onCleared() {
        // The job is cancelled before the hook, so coroutines launched in this scope are already
        // cancelled when subclass cleanup runs.
        job.cancel()
        onClearedHook()
    }

    protected fun launchTaskAndUpdate(block: suspend CoroutineScope.() -> Unit) {
        launch(start = CoroutineStart.UNDISPATCHED) {
            taskMutex.withLock {
                yield()
                try {
                    block()
                } finally {
                    // updateUi starts a separate coroutine and is not awaited. It runs whether the
                    // block finishes normally or throws.
                    updateUi()
                }
            }
        }
    }

    protected fun launchTaskWithProgress(block: suspend CoroutineScope.() -> Unit) {
        launch(start = CoroutineStart.UNDISPATCHED) {
            taskMutex.withLock {
                yield()
                try {
                    // Progress is counted only after the task lock is held, so tasks waiting in
                    // line do not show as in progress.
                    withProgress {
                        block()
                    }
                } finally {
                    updateUi()
                }
            }
        }
    }

    protected fun navigateToScreen(route: String, removePreviousEntries: Boolean = false) {
        routeEventsMutable.postValue(RouteEntry(route, removePreviousEntries))
    }

    open fun onStopHook() {}

    fun dispatchDialogResult(dialogResult: ComposeDialogResult, requestCode: Int?, payload: Serializable?) {
        // Queued dialogs are dropped before the result is delivered, so dialogs requested inside
        // onNavigationResult start a fresh queue.
        dialogEventsMutable.clearQueue()
        onNavigationResult(requestCode, dialogResult, payload)
    }

    open fun onDetachHook() {}

    open fun onStartInternal() {
        updateUi()
    }

    open fun onPermissionState(permissionState: PermissionResult) {}
}
