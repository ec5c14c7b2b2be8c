package app.view.pooling

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.core.view.allViews
import androidx.core.view.ancestors
import androidx.core.view.l1_2

/**
 * Add a [PoolingContainerListener] that is notified when the listeners of this view
 * are released.
 *
 * @see removePoolingContainerListener
 */
@SuppressLint("ExecutorRegistration")
fun View.addPoolingContainerListener(listener: PoolingContainerListener) {
    // The holder is a plain list, so adding the same listener twice makes it notified twice on
    // release.
    getPoolingContainerListenerHolder().addListener(listener)
}

/**
 * Notify the listeners of [this] view and of all its descendants.
 */
internal fun View.releasePoolingContainerDescendants() {
    // allViews yields this view as well as every descendant, so its own listeners are notified
    // too.
    allViews.forEach { it.getPoolingContainerListenerHolder().onRelease() }
}

/**
 * Notify the listeners of the views contained in [this] group.
 */
internal fun ViewGroup.releaseChildPoolingContainers() {
    l1_2.b(this).forEach { it.getPoolingContainerListenerHolder().onRelease() }
}

/**
 * Tag key under which a view's listener holder is stored.
 */
private val listenerHolderTagKey: Int = R.id.pooling_container_listener_holder_tag

/**
 * Created on first use and stored in a view tag, so later calls on the same view return the same
 * holder. A tag holding any other type under this key throws ClassCastException at the cast.
 */
private fun View.getPoolingContainerListenerHolder(): PoolingContainerListenerHolder {
    val tagKey = listenerHolderTagKey
    return getTag(tagKey) as PoolingContainerListenerHolder? ?: PoolingContainerListenerHolder()
        .also { setTag(tagKey, it) }
}

private val isPoolingContainerTagKey: Int = R.id.is_pooling_container_tag

/**
 * Returns whether the given [view] is marked as a pooling container.
 *
 * This value is false until it is set with [setPoolingContainer].
 *
 * @param view View to check
 * @return true if [view] is marked as a pooling container
 */
fun isPoolingContainer(view: View): Boolean {
    // A missing tag, or one that is not a Boolean, reads as false.
    return view.getTag(isPoolingContainerTagKey) as? Boolean ?: false
}

/**
 * Set whether the given [view] is a pooling container.
 */
fun setPoolingContainer(view: View, isPoolingContainer: Boolean) {
    // false is stored rather than removed; it reads the same as never having been set.
    view.setTag(isPoolingContainerTagKey, isPoolingContainer)
}

/**
 * Returns true if any ancestor of the given [View] is marked with
 * [setPoolingContainer] as a pooling container.
 */
fun View.isWithinPoolingContainer(): Boolean = ancestors.any { it is View && isPoolingContainer(it) }

/**
 * Remove a [PoolingContainerListener] currently registered with [this] View.
 * The [listener] will no longer receive callbacks for [this].
 *
 * @see addPoolingContainerListener
 */
@SuppressLint("ExecutorRegistration")
fun View.removePoolingContainerListener(listener: PoolingContainerListener) {
    // Removes only the first matching registration; a listener added twice stays registered once.
    getPoolingContainerListenerHolder().removeListener(listener)
}
