/*
 * Receives a drawable at the start, success or failure of an image load.
 */
package image.target

import android.graphics.drawable.Drawable

interface ImageCallbacks {

    fun onError(error: Drawable)

    fun onStart(placeholder: Drawable)

    fun onSuccess(result: Drawable)
}
