/*
 * Turns a layout, background drawable and text into a marker icon bitmap.
 */
package app.map.cluster

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View

interface MarkerInfoRenderer {

    fun renderLayout(layout: View)

    fun renderIcon(drawable: Drawable?)

    fun createTextBitmap(text: String): Bitmap
}
