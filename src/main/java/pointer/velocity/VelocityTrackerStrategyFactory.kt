package pointer.velocity

import androidx.compose.ui.input.pointer.util.a_2

/**
 * Creates the default [VelocityTrackerStrategy].
 */
internal fun createStrategy(): VelocityTrackerStrategy {
    // This is the only place that picks the implementation; each VelocityTracker calls it once.
    return a_2()
}
