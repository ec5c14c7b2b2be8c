/*
 * Text span that copies a Compose DrawStyle onto the text paint, so characters are filled or
 * stroked. Fill switches the paint to FILL; Stroke also sets width, miter, join, cap and path
 * effect through the mappings in StrokeMapping.
 */
package app.text.drawing

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import androidx.compose.ui.graphics.asAndroidPathEffect
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke

class DrawStyleSpan(

    private val drawStyle: DrawStyle

) : CharacterStyle(), UpdateAppearance {

    override fun updateDrawState(
        textPaint: TextPaint?
    ) {
        // A null paint leaves nothing to update.
        textPaint?.apply {
            when (drawStyle) {
                // Fill changes only the paint's style, so stroke settings from earlier spans stay
                // on the paint but have no effect.
                Fill -> style = Paint.Style.FILL
                is Stroke -> {
                    style = Paint.Style.STROKE
                    strokeWidth = drawStyle.width
                    strokeMiter = drawStyle.miter
                    strokeJoin = drawStyle.join.toPaintJoin()
                    strokeCap = drawStyle.cap.toPaintCap()
                    // A Stroke without a path effect sets this to null, which clears any path
                    // effect already on the paint.
                    pathEffect = drawStyle.pathEffect?.asAndroidPathEffect()
                }
            }
        }
    }
}
