/*
 * Builds marker bitmaps with the map library's IconGenerator, one generator per instance.
 */
package app.map.cluster

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import com.google.maps.android.ui.IconGenerator

internal class MarkerInfoRendererImpl(context: Context) : MarkerInfoRenderer {

    private val helper = IconGenerator(context)

    override fun renderLayout(layout: View) {
        helper.setContentView(layout)
    }

    override fun renderIcon(drawable: Drawable?) {
        helper.setBackground(drawable)
    }

    /**
     * Uses the layout and background last set on the shared generator, so set those first.
     */
    override fun createTextBitmap(text: String): Bitmap {
        return helper.makeIcon(text)
    }
}
