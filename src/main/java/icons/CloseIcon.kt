/*
 * Supplies a 24 by 24 dp Close vector as an extension property on IconSet.FilledIcons. The
 * ImageVector is built once and then reused from a file-level cache.
 */
package icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import iconsets.IconSet

// Built on first access and cached afterwards.
private var _Close: ImageVector? = null
internal val IconSet.FilledIcons.Close: ImageVector
    get() {
        // Later accesses return the stored vector without rebuilding it.
        if (_Close != null) return _Close!!
        // The viewport units match the dp size, so one path unit maps to one dp at the default
        // size.
        _Close = ImageVector.Builder(
            name = "Filled.Close",
            defaultWidth = 24.0f.dp,
            defaultHeight = 24.0f.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).path(
            fill = SolidColor(Color.Black),
            fillAlpha = 1.0f,
            stroke = null,
            strokeAlpha = 1.0f,
            strokeLineWidth = 1.0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 1.0f,
            pathFillType = PathFillType.NonZero
        )
        {
            // Twelve points, all inside the 24 unit viewport and symmetric about (12, 12), form
            // one closed outline filled black under the NonZero rule.
            moveTo(19.0f, 6.41f)
            lineTo(17.59f, 5.0f)
            lineTo(12.0f, 10.59f)
            lineTo(6.41f, 5.0f)
            lineTo(5.0f, 6.41f)
            lineTo(10.59f, 12.0f)
            lineTo(5.0f, 17.59f)
            lineTo(6.41f, 19.0f)
            lineTo(12.0f, 13.41f)
            lineTo(17.59f, 19.0f)
            lineTo(19.0f, 17.59f)
            lineTo(13.41f, 12.0f)
            close()
        }
            .build()
        // The cache was assigned just above, so the non-null assertion holds here.
        return _Close!!
    }
