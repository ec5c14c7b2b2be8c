/*
 * Keeps a view's registered listeners in order and, on release, notifies them from newest to
 * oldest; duplicates are kept and each removal drops one.
 */
package app.view.pooling

internal class PoolingContainerListenerHolder {

    private val listeners = ArrayList<PoolingContainerListener>()

    fun addListener(listener: PoolingContainerListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: PoolingContainerListener) {
        listeners.remove(listener)
    }

    fun onRelease() {
        for (i in listeners.indices.reversed()) {
            listeners[i].onRelease()
        }
    }
}
