/*
 * Declares no-argument pause, resume and destroy callbacks for implementing classes.
 */
package app.lifecycle

interface LifecycleCallbacks {
    fun onPause()
    fun onResume()
    fun onDestroy()
}
