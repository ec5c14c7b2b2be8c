/*
 * Carries a single flag telling whether recurrence is enabled.
 */
package app.unlimited

data class RecurrentContext(
    val isRecurrentEnabled: Boolean
)
