/*
 * Draws a read-only row of five stars, each filled in proportion to a fractional rating. RatingBar
 * splits the rating into whole and fractional parts and loads the star vector painter once,
 * sharing it across all five RatingStar calls. Each RatingStar sizes a 12dp canvas and hands it to
 * drawStar. drawStar paints the plain star, then overlays a tinted copy clipped to the filled
 * width.
 */
package app.ui.components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.VectorPainter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import resources.Drawables
import app.designsystem.DesignColors

@Composable
fun RatingBar(
    modifier: Modifier = Modifier,
    rating: Float,
) {
    val galaxy: VectorPainter = rememberVectorPainter(
        ImageVector.vectorResource(Drawables.ratingStar)
    )
    // toInt truncates, so 3.4 gives whole 3 and partial of about 0.4.
    val whole = rating.toInt()
    val partial = rating.minus(whole)

    Row(
        modifier = modifier,
        verticalAlignment = Alignment.Top
    ) {
        for (position in 0 until 5) {
            RatingStar(
                position = position,
                fraction = when {
                    // For 3.4, positions 0 to 2 are full, position 3 is filled to about 0.4 and
                    // position 4 is empty; at 5.0 or above no position equals whole, so all five
                    // are full.
                    position < whole -> 1f
                    position == whole -> partial
                    else -> 0f
                },
                painter = galaxy
            )
        }
    }
}

@Composable
private fun RatingStar(position: Int, fraction: Float, painter: VectorPainter) {
    // 0 until 4 covers every star but the last, so only gaps between stars get spacing.
    val endPadding = if (position in 0 until 5 - 1) 3.dp else 0.dp

    Canvas(
        modifier = Modifier
            .padding(end = endPadding)
            .size(12.dp)
    ) {
        drawStar(painter, fraction, this)
    }
}

// Draws the plain star, then the tinted star clipped to the filled fraction of its width
private fun drawStar(painter: VectorPainter, fraction: Float, drawScope: DrawScope) {
    // Base layer with no color filter, so the star's own vector colors show wherever the fill does
    // not reach.
    with(painter) {
        drawScope.draw(
            painter.intrinsicSize,
            colorFilter = null
        )
    }
    // Measured against the painter's intrinsic width; fraction 0 gives a zero-width clip, so
    // nothing is tinted.
    val clipWidth = painter.intrinsicSize.width.times(fraction)
    // Full canvas height, so the clip only cuts horizontally.
    val clipHeight = drawScope.size.height
    drawScope.clipRect(
        left = 0f,
        top = 0f,
        right = clipWidth,
        bottom = clipHeight,
        block = {
            with(painter) {
                // SrcIn keeps the star's own shape and alpha but replaces its color with the fill
                // color.
                drawScope.draw(
                    painter.intrinsicSize,
                    colorFilter = ColorFilter.tint(
                        color = DesignColors.starFill,
                        blendMode = BlendMode.SrcIn
                    )
                )
            }
        }
    )
}
