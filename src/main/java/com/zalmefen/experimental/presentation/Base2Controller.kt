/*
 * Base for controllers that run coroutines in a scope their subclass builds, and that send
 * navigation and dialog requests to a screen through the shared requests event. Tasks from
 * launchTask run one at a time under a mutex. runThrottled drops actions that come too close
 * together. Network errors become an info dialog request, which can carry an optional request
 * code.
 */
package com.zalmefen.experimental.presentation

import app.resources.ResourceProvider
import com.zalmefen.designSystem.dialogs.InfoDialogRequest
import com.zalmefen.navigation.requests.NavigationRequest
import com.zalmefen.presentation.controller.SingleLiveEvent
import errors2.NetworkError
import errors2.NetworkErrorMapper
import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.yield
import styleIds.StyleIds

@Suppress("NonAsciiCharacters")
internal abstract class Base2Controller : CoroutineScope, ControllerContract {
    /**
     * Lazy so that createCoroutineContext runs on first use, after the subclass has finished
     * constructing, and not during this base constructor.
     */
    private val coroutineContextLazy = lazy { createCoroutineContext() }
    final override val coroutineContext: CoroutineContext get() = coroutineContextLazy.value
    protected abstract fun createCoroutineContext(): CoroutineContext
    protected abstract val resourceProvider: ResourceProvider

    override val requests = SingleLiveEvent<RequestBox>()
    private var lastActionTime: Long = 0L

    protected fun runThrottled(block: () -> (Unit)) {
        val now = System.currentTimeMillis()
        // A call closer than THROTTLE_MS to the last accepted one is dropped, not delayed: one
        // accepted at 1000 drops a call at 1300, and a call at 1500 runs. The first call passes
        // because lastActionTime starts at 0.
        if (now - lastActionTime >= THROTTLE_MS) {
            lastActionTime = now
            block.invoke()
        }
    }

    // ====== TASK SCHEDULER ======
    private val mutex = Mutex()
    fun launchTask(block: suspend CoroutineScope.() -> Unit) {
        // Starting undispatched runs the code up to the lock in the caller's thread. The yield
        // then suspends, so block resumes through this scope's dispatcher, and the mutex makes
        // each block wait until the one before it finishes.
        launch(start = CoroutineStart.UNDISPATCHED) {
            mutex.withLock {
                yield()              // ← ВАЖНО: отдаём управление диспатчеру
                block()
            }
        }
    }
    // ====== NAVIGATION REQUESTS ======
    private fun postRequest(box: RequestBox) {
        requests.postValue(box)
    }

    protected fun startRequest(code: Int?, request: NavigationRequest, payload: Serializable? = null) =
        postRequest(RequestBox(requestCode = code, request = request, payload = payload))

    // ====== ERROR HANDLING ======
    private fun showErrorDialog(message: String, code: Int?) {
        startRequest(
            code, InfoDialogRequest(
                message = message,
                neutralButtonLabel = resourceProvider.getString(StyleIds.briveTroStyle)
            )
        )
    }

    protected fun showNetworkError(error: NetworkError, code: Int? = null) {
        showErrorDialog(
            message = NetworkErrorMapper.map(error = error, resourceProvider = resourceProvider),
            code = code
        )
    }

    companion object {
        private const val THROTTLE_MS = 500L
    }
}
