/*
 * ViewModel base that holds two coroutine scopes sharing one Job. The public scope runs on the
 * injected dispatcher for background work, and a private main-thread scope is used by launchTask.
 * Clearing the ViewModel cancels that Job, and with it the coroutines in both scopes.
 */
package com.zalmefen.experimental.viewmodel

import androidx.lifecycle.ViewModel
import com.zalmefen.experimental.presentation.ControllerContract
import com.zalmefen.experimental.presentation.RequestBox
import com.zalmefen.navigation.results.NavigationResult
import com.zalmefen.os.CachedThreadPoolDispatcher
import com.zalmefen.presentation.controller.SingleLiveEvent
import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.yield

@Suppress("NonAsciiCharacters")
internal abstract class BaseViewModel : ViewModel(), ControllerContract {

    protected abstract val dispatcherProvider: CachedThreadPoolDispatcher
    private val job = Job()

    /**
     * Lazy because dispatcherProvider is abstract and is only set once the subclass is
     * constructed. mainContext needs no such delay.
     */
    private val contextLazy = lazy { dispatcherProvider + job }
    private val context: CoroutineContext get() = contextLazy.value
    private val mainContext = Dispatchers.Main + job

    private val scopeLazy = lazy { CoroutineScope(context = context) }
    val scope: CoroutineScope get() = scopeLazy.value
    override val requests = SingleLiveEvent<RequestBox>()
    /**
     * Empty, so subclasses override it only when they expect navigation results.
     */
    override fun onNavigationResult(requestCode: Int?, requestResult: NavigationResult?, payload: Serializable?) {

    }
    private val mainScope = CoroutineScope(context = mainContext)

    override fun onCleared() {
        job.cancel()
        super.onCleared()
    }


    // ====== TASK SCHEDULER ======
    private val mutex = Mutex()
    fun launchTask(block: suspend CoroutineScope.() -> Unit) {
        // Starts in the caller without dispatch, and the yield then resumes through
        // Dispatchers.Main. Blocks therefore run on the main thread, one after another, under the
        // mutex.
        mainScope.launch(start = CoroutineStart.UNDISPATCHED) {
            mutex.withLock {
                yield()              // ← ВАЖНО: отдаём управление диспатчеру
                block()
            }
        }
    }
}
