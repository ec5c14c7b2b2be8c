// Stand-in for the fendatia CBR SDK's state helper of its other version (ru.fendatia.cbr.core.common.update; missing from the vendored SDK): a state flow takes the state its update function makes of the current one.
package ru.fendatia.cbr.core.common

import kotlinx.coroutines.flow.MutableStateFlow

fun <T> MutableStateFlow<T>.update(function: (T) -> T) {
    while (true) {
        val current = value
        if (compareAndSet(current, function(current))) return
    }
}
