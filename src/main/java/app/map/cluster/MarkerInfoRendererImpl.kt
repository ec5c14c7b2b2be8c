package app.map.cluster

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View

/**
 * Forwards every call unchanged to a single helper created once from the given context.
 */
internal class MarkerInfoRendererImpl(context: Context) : MarkerInfoRenderer {

    private val helper = oh.b_2(context)

    override fun renderLayout(layout: View) {
        helper.g(layout)
    }

    override fun renderIcon(drawable: Drawable) {
        helper.e(drawable)
    }

    override fun createTextBitmap(text: String): Bitmap {
        return helper.d(text)
    }
}
