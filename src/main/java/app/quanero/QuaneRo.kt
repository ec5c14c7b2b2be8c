package app.quanero

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat

/**
 * The app's fonts by resource id.
 */
object QuaneRo {
    fun getTypeface(context: Context, fontId: Int): Typeface =
        ResourcesCompat.getFont(context, fontId) ?: Typeface.DEFAULT
}
