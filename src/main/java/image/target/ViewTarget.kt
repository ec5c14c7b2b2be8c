/*
 * View-bound image callbacks that can also be cleared.
 */
package image.target

import android.view.View

interface ViewTarget<out T : View> : ViewCallbacks<T> {

    fun clear()
}
