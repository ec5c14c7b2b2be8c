/*
 * Draws a row of five star images, filled up to the given rating and empty after it, and reports
 * taps back through onRatingChange. RatingBarSelectable passes each star's position (1 to 5) to
 * RatingStar, which attaches a click handler only when enabled is true. With the default false,
 * the bar is display only. A tap reports that star's position, and the caller must pass it back as
 * rating before the stars change.
 */
package com.zalmefen.designSystem.compose.components.system

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.zalmefen.designSystem.R

@Composable
fun RatingBarSelectable(
    rating: Int,
    modifier: Modifier = Modifier,
    enabled: Boolean = false,
    onRatingChange: (Int) -> Unit
) {
    Row(
        modifier = modifier
    ) {
        for (i in 1..5) {
            // A star is filled when its position is at or below rating. So rating 3 fills stars 1
            // to 3, 0 or less fills none, and anything above 5 fills all five.
            if (rating >= i) {
                RatingStar(i, R.drawable.ic_star_filled, enabled = enabled, onRatingChange = { onRatingChange(it) })
            } else {
                RatingStar(i, R.drawable.ic_star_empty, enabled = enabled, onRatingChange = { onRatingChange(it) })
            }
        }
    }
}

@Composable
private fun RatingStar(starValue: Int, @DrawableRes iconRes: Int, enabled: Boolean, onRatingChange: (Int) -> Unit) {
    // Every star except the last one gets a gap on its end side
    val endPadding = if (starValue in 1..4) {
        3.dp
    } else {
        0.dp
    }
    val painter = painterResource(id = iconRes)
    val modifierWithClickable = if (enabled) {
        val source = remember { MutableInteractionSource() }
        // With indication set to null, a tap shows no ripple; the only visible response is the
        // caller's new rating.
        Modifier.clickable(interactionSource = source, indication = null) {
            onRatingChange(starValue)
        }
    } else {
        Modifier
    }
    // The padding comes before the clickable modifier, so the 3.dp gap after a star is not part of
    // its tap area.
    Image(
        painter = painter,
        contentDescription = null,
        modifier = Modifier
            .padding(end = endPadding)
            .then(modifierWithClickable)
    )
}
