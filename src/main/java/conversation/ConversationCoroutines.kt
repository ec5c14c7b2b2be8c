/*
 * Combines the IO dispatcher with the controller's Job into one context, so cancelling that Job
 * cancels coroutines started in it.
 */
package conversation

import com.zalmefen.os.CachedThreadPoolDispatcher
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job

abstract class ConversationCoroutines {
    companion object {
        @JvmStatic
        fun createScope(
            controllerJob: Job,
            applicationIoCoroutineDispatcher: CachedThreadPoolDispatcher,
        ): CoroutineContext = applicationIoCoroutineDispatcher + controllerJob
    }
}
