/*
 * Image load callbacks tied to a specific Android view.
 */
package image.target

import android.view.View

interface ViewCallbacks<out T : View> : ImageCallbacks {

    val view: T
}
