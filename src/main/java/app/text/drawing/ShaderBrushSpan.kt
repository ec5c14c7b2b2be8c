/*
 * Text span that paints characters with a Compose ShaderBrush at a given alpha. The shader is
 * built lazily from size, a snapshot state that callers set once the text's size is known. Until
 * then, updateDrawState puts a null shader on the paint.
 */
package app.text.drawing

import android.graphics.Shader
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.isUnspecified
import androidx.compose.ui.graphics.ShaderBrush
import app.text.paint.setAlpha

class ShaderBrushSpan(

    private val shaderBrush: ShaderBrush,

    private val alpha: Float

) : CharacterStyle(), UpdateAppearance {

    /**
     * Observable state; changing it makes the derived shader below recompute on the next read.
     */
    var size: Size by mutableStateOf(Size.Unspecified)

    /**
     * Recomputed only when size changes; an unspecified or empty size, such as zero width, yields
     * null instead of a shader.
     */
    private val shader: Shader? by derivedStateOf {
        if (size.isUnspecified || size.isEmpty()) null
        else shaderBrush.createShader(size)
    }

    override fun updateDrawState(
        textPaint: TextPaint
    ) {
        textPaint.setAlpha(alpha)
        // Assigning null here removes any shader the paint already carried.
        textPaint.shader = shader
    }
}
