package app.timer

/**
 * Notifies about time changes.
 */

interface TimeListener {
    /**
     * Called with each new time value as a Float; no previous value is given.
     */
    fun onTimeChanged(time: Float)
}
