/*
 * Mutable recurrence choice: days per period, null when unset, plus an on/off flag.
 */
package app.recurrence

class RecurrentPeriodState(
    var selectedPeriodDays: Int?,
    var isRecurrentSelected: Boolean
)
