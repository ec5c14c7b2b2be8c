package pointer.velocity

import androidx.compose.ui.input.pointer.a0_2
import geometry.Offset
import unit.Velocity

/** 
 * Interface for a [VelocityTrackerStrategy] that can be used with [VelocityTracker], allowing
 * implementation of different, overridable velocity tracking strategies.
 */
internal interface VelocityTrackerStrategy {
    fun addPointerEvent(event: a0_2, offset: Offset)

    fun addPosition(timeMillis: Long, position: Offset)

    /**
     * maximumVelocity bounds each axis separately; VelocityTracker passes Float.MAX_VALUE on both
     * axes when no bound is wanted.
     */
    fun calculateVelocity(maximumVelocity: Velocity): Velocity

    fun resetTracking()
}
