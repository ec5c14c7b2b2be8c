/*
 * Lays out the text once with no line limit and, if that first layout exceeds maxLines, records
 * the full line count and clamps it to maxLines with an ellipsis. A tappable arrow row below then
 * toggles isCollapsed, switching between the clamped and full text. The text's layout callback and
 * the click handler share three remembered states: isMeasuring, isCollapsed and lineCount.
 */
package com.zalmefen.designSystem.compose.components.text

import theme.AppColors
import theme.AppTypography
import resources.Drawables

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

/**
 * Display text that collapses to [maxLines] when it is longer, with a clickable arrow below
 * that expands or collapses it.
 *
 * Automatically clamps text to [maxLines] if content exceeds that limit.
 *
 * @param modifier Optional modifier
 * @param text Text to display
 * @param maxLines Maximum lines to display when collapsed
 */
@Composable
fun ExpandableTextWithDisclosure(
    modifier: Modifier = Modifier,
    text: String,
    maxLines: Int = 10
) {
    // Stays true until the first overflowing layout, so later relayouts (clamped or expanded
    // again) never reset isCollapsed or lineCount.
    var isMeasuring by remember { mutableStateOf(true) }
    // Starts false so the first layout uses Int.MAX_VALUE lines and reports the real total line
    // count.
    var isCollapsed by remember { mutableStateOf(false) }
    // Remains 0 when the text fits, which keeps the arrow row hidden.
    var lineCount by remember { mutableStateOf(0) }

    Column(modifier = modifier.fillMaxWidth()) {
        Box {
            Text(
                text = text,
                style = AppTypography.bodySmall,
                color = AppColors.textPrimary,
                maxLines = if (isCollapsed) maxLines else Int.MAX_VALUE,
                overflow = TextOverflow.Ellipsis,
                onTextLayout = { textLayoutResult ->
                    // Only the first layout that exceeds the limit collapses the text
                    if (textLayoutResult.lineCount > maxLines && isMeasuring) {
                        // For example, with maxLines 10 and text laying out to 14 lines, this
                        // stores 14 and collapses, so recomposition shows 10 lines ending in an
                        // ellipsis.
                        isMeasuring = false
                        isCollapsed = true
                        lineCount = textLayoutResult.lineCount
                    }
                }
            )
        }

        // Uses the recorded full count rather than the current layout, so the arrow stays visible
        // while collapsed (10 shown, 14 recorded).
        if (lineCount > maxLines) {
            val interactionSource = remember { MutableInteractionSource() }
            val indication = ripple(bounded = false)
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 4.dp)
                    .clickable(
                        interactionSource = interactionSource,
                        indication = indication,
                        onClick = {
                            isCollapsed = !isCollapsed
                        }
                    ),
                contentAlignment = Alignment.Center
            ) {
                // Drawn unrotated while collapsed and flipped 180 degrees when expanded.
                Image(
                    painter = painterResource(Drawables.disclosureArrow),
                    contentDescription = "",
                    modifier = Modifier
                        .padding(top = 12.dp, bottom = 4.dp)
                        .rotate(if (isCollapsed) 0f else 180f)
                )
            }
        }
    }
}
