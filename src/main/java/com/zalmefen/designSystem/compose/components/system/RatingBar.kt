/*
 * Draws a five-star rating row. RatingBar splits rating into whole and fractional parts and gives
 * each RatingStar a fill fraction. RatingStar paints the star vector once untinted, then again
 * tinted and clipped horizontally to that fraction. One painter is remembered in RatingBar and
 * shared by all stars.
 */
package com.zalmefen.designSystem.compose.components.system

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.VectorPainter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp

import tokens.Spacing

import theme.AppColors

@Composable
fun RatingBar(
    modifier: Modifier = Modifier,
    rating: Float,
) {
    val painter = rememberVectorPainter(image = ImageVector.vectorResource(id = Spacing.starIcon))
    Row(modifier = modifier) {
        // For 3.4: fullStars is 3 and partialStar about 0.4, so stars 0 to 2 are full, star 3 is
        // 40% filled and star 4 is empty; ratings of 5 or more fill all five.
        val fullStars = rating.toInt()
        val partialStar = rating - fullStars
        for (index in 0 until 5) {
            val fraction = when {
                index < fullStars -> 1f
                index == fullStars -> partialStar
                else -> 0f
            }
            RatingStar(index = index, fraction = fraction, painter = painter)
        }
    }
}

@Composable
private fun RatingStar(
    index: Int,
    fraction: Float,
    painter: VectorPainter,
) {
    val starSize = 12.dp
    Canvas(
        modifier = Modifier
            .padding(end = if (index in 0 until 4) 3.dp else 0.dp)
            .size(starSize)
    ) {
        // Empty star first, then the filled part clipped to the given fraction
        with(painter) {
            draw(size = painter.intrinsicSize)
        }
        // Clip width scales the painter's intrinsic width, not the 12dp canvas, so the fill
        // fraction matches the star, which is also drawn at intrinsic size.
        val width = painter.intrinsicSize.width * fraction
        val height = size.height
        clipRect(left = 0f, top = 0f, right = width, bottom = height, clipOp = ClipOp.Intersect) {
            with(painter) {
                draw(
                    size = painter.intrinsicSize,
                    colorFilter = ColorFilter.tint(AppColors.BlueRoyal)
                )
            }
        }
    }
}
