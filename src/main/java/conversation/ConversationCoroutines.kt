package conversation

import com.zalmefen.os.CachedThreadPoolDispatcher
import kotlin.coroutines.i_2
import kotlinx.coroutines.w1_2

abstract class ConversationCoroutines {
    companion object {
        @JvmStatic
        fun createScope(
            controllerJob: w1_2,
            applicationIoCoroutineDispatcher: CachedThreadPoolDispatcher,
        ): i_2 = applicationIoCoroutineDispatcher + controllerJob
    }
}
