/*
 * A text label with fixed text appearance, text color and padding, whose background can be swapped
 * for a rounded drawable tinted with any color.
 */
package app.ui.field

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.widget.TextViewCompat
import com.zalmefen.utils.dpToPixels

class RoundedLabelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatTextView(context, attrs, defStyleAttr) {

  init {
    // Applied before setTextColor, so the explicit label color overrides any color the appearance
    // sets.
    TextViewCompat.setTextAppearance(this, app.TextAppearanceRes.label)
    setTextColor(ContextCompat.getColor(context, app.ColorRes.label_text))
    // Eight dp horizontal and five dp vertical padding, converted to pixels.
    setPadding(dpToPixels(8), dpToPixels(5), dpToPixels(8), dpToPixels(5))
  }

  fun setRoundedBackgroundColor(@ColorInt color: Int) {
    // Each call replaces the background with a newly loaded rounded drawable; !! throws if the
    // resource cannot be loaded.
    background = ResourcesCompat.getDrawable(context.resources, app.DrawableRes.rounded_background, null)!!.also {
      DrawableCompat.setTint(it, color)
    }
  }
}
