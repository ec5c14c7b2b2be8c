/*
 * Adapts the Compose draggable API to a plain callback: each drag delta, whether it comes from a
 * drag session or a raw dispatch, is forwarded to onDelta. Drag sessions run through a
 * MutatorMutex, so a new drag of equal or higher priority cancels the one in progress. isDragging
 * is backed by snapshot state that composables can observe.
 */
package com.zalmefen.designSystem.compose.components.selectors

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.MutatorMutex
import androidx.compose.foundation.gestures.DragScope
import androidx.compose.foundation.gestures.DraggableState
import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.coroutineScope

/** A class that implements [DraggableState] to control the [Slider]. */
@Stable
internal class SliderDraggableState(val onDelta: (Float) -> Unit) : DraggableState {
    /** `true` if there is a drag in progress */
    private val isDraggingState = mutableStateOf(false)

    private val dragScope: DragScope = object : DragScope {
        override fun dragBy(pixels: Float) {
            onDelta.invoke(pixels)
        }
    }

    private val mutatorMutex = MutatorMutex()

    override suspend fun drag(
        dragPriority: MutatePriority,
        block: suspend DragScope.() -> Unit
    ): Unit = coroutineScope {
        // Set before the mutex is acquired and cleared once the block finishes, so isDragging
        // spans the whole drag session.
        isDragging = true
        mutatorMutex.mutateWith(dragScope, dragPriority, block)
        isDragging = false
    }

    /**
     * Bypasses the mutex and isDragging, applying the delta straight away.
     */
    override fun dispatchRawDelta(delta: Float) {
        return onDelta(delta)
    }

    var isDragging: Boolean
        get() = isDraggingState.value
        private set(value) {
            isDraggingState.value = value
        }
}
