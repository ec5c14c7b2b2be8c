/*
 * Creates a java.util.Timer with the daemon flag, naming its thread only when name is non-null.
 */
package app.timer2

import java.util.Timer

object TimerFactory
{
    @JvmStatic
    fun createTimer(name: String?, daemon: Boolean): Timer
    {
        return name?.let {
            Timer(name, daemon)
        }
                ?: Timer(daemon)
    }
}
