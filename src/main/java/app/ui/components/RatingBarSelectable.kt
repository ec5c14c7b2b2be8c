/*
 * Shows a row of five stars for an integer rating, filled up to the rating and empty after it.
 * When selected is true, the user can tap a star to report its 1-based position through
 * onStarSelected. Only then does a star's modifier gain a click handler with no press indication.
 * The row keeps no state of its own, so the caller must pass a new rating for the display to
 * change.
 */
package app.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import resources.Drawables

@Composable
fun RatingBarSelectable(
    rating: Int,
    modifier: Modifier = Modifier,
    selected: Boolean = false,
    onStarSelected: (Int) -> Unit,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Positions are 1-based: rating 3 fills stars 1 to 3 and leaves 4 and 5 empty. A rating of
        // 0 or less shows all five empty, and above 5 shows all filled.
        for (position in 1..5) {
            if (rating >= position) {
                RatingStarSelectable(
                    position = position,
                    painterRes = Drawables.ratingStarFilled,
                    selectable = selected,
                    onStarClick = { onStarSelected(it) }
                )
            } else {
                RatingStarSelectable(
                    position = position,
                    painterRes = Drawables.ratingStarEmpty,
                    selectable = selected,
                    onStarClick = { onStarSelected(it) }
                )
            }
        }
    }
}

@Composable
private fun RatingStarSelectable(
    position: Int,
    painterRes: Int,
    selectable: Boolean,
    onStarClick: (Int) -> Unit
) {
    // 1..4, so only the fifth star has no trailing spacing.
    val endPadding = if (position in 1..5 - 1) 3.dp else 0.dp
    val painterResource = painterResource(painterRes)
    val modifier = Modifier
        .padding(end = endPadding)
        .then(
            if (selectable) {
                // indication = null removes the visual press feedback, so a tap only triggers the
                // callback with this star's position.
                Modifier.clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = { onStarClick(position) }
                )
            } else {
                // When not selectable, this adds nothing, so taps on the star are ignored.
                Modifier
            }
        )
    Image(
        painter = painterResource,
        contentDescription = null,
        modifier = modifier
    )
}
