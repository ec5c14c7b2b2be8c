// Stand-in for the fendatia CBR SDK's state update (ru.fendatia.cbr.internal.core.common.runSetState; missing from the
// vendored SDK): the state flow's value replaced by the update applied to it.
package ru.fendatia.cbr.internal.core.common

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

fun <T> MutableStateFlow<T>.runSetState(setState: (T) -> T) = update(setState)
