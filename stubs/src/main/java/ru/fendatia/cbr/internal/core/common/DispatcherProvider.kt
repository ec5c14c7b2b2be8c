// Stand-in for the fendatia CBR SDK's dispatcher provider (ru.fendatia.cbr.internal.core.common.DispatcherProvider; missing
// from the vendored SDK): the coroutine dispatchers its view models and use cases run on.
package ru.fendatia.cbr.internal.core.common

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class DispatcherProvider {
    val main: CoroutineDispatcher get() = Dispatchers.Main
    val io: CoroutineDispatcher get() = Dispatchers.IO
    val default: CoroutineDispatcher get() = Dispatchers.Default
}
