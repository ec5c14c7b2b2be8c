/*
 * Holds the latest scroll offset, starting at 0, as a StateFlow that skips repeated equal values.
 */
package app.taskcard.state

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

class ScrollOffsetStore() {
    private val mutableOffset = MutableStateFlow(0)
    val offset: Flow<Int> = mutableOffset

    fun setOffset(offset: Int) {
        mutableOffset.value = offset
    }
}
