package pointer.velocity

import geometry.Offset
import unit.Velocity

/** 
 * A helper class for tracking the velocity of pointers, which can be added using [addPosition].
 */
internal class VelocityTracker {
    /** 
     * The strategy used for calculating velocity.
     */
    val strategy: VelocityTrackerStrategy = createStrategy()

    /** 
     * Adds a position as the given time to the tracker.
     */
    fun addPosition(timeMillis: Long, position: Offset) {
        // Timestamps are not checked or ordered here; they reach the strategy exactly as given.
        strategy.addPosition(timeMillis, position)
    }

    /** 
     * Returns the velocity of the tracked input data. There are no restrictions on the
     * value, it is the value as calculated by the current [strategy].
     */
    val velocity: Velocity
        get() = calculateVelocity(maximumVelocity = Velocity(Float.MAX_VALUE, Float.MAX_VALUE))

    /** 
     * Returns the velocity of the tracked input data, specifying a maximum absolute value
     * for the velocity. If the tracked velocity is greater in an axis than maximumVelocity, the value
     * of that axis will be clamped at maximumVelocity.
     */
    fun calculateVelocity(maximumVelocity: Velocity): Velocity {
        // Any clamping to maximumVelocity is done by the strategy; this class only forwards the
        // call.
        return strategy.calculateVelocity(maximumVelocity)
    }

    /** 
     * Resets all tracking data in [strategy].
     */
    fun resetTracking() {
        // All samples live in the strategy, so this is the only way to discard them.
        strategy.resetTracking()
    }
}
