/*
 * Declares the start and stop callbacks that ReducerObserver implements.
 */
package presentation.observer

interface ScreenLifecycle {
    fun onStart()
    fun onStop()
}
