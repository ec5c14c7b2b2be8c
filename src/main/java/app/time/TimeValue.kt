/*
 * Holds a Long value together with a private containsTime flag.
 */
package app.time

class TimeValue(
    private val containsTime: Boolean,
    val value: Long
)
