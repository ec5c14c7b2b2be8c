/*
 * Shows body text that, once its first layout exceeds maxLines, is cut to maxLines with an
 * ellipsis. Below it sits a full-width clickable row with a chevron that switches between the cut
 * and full text. The layout callback detects the overflow and records the line count. A click only
 * flips the clamp flag, which drives both the Text line limit and the chevron's rotation.
 */
package html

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
import designsystem.R
import app.designsystem.AppTheme
import app.designsystem.DesignColors

@Composable
fun ExpandableTextWithDisclosure(
    modifier: Modifier = Modifier,
    text: String,
    maxLines: Int = 10,
) {
    // Set false on the first overflowing layout so the clamp is applied once. After that,
    // switching to the full text never re-clamps it.
    var isOverflowing by remember { mutableStateOf(true) }
    // True means limited to maxLines. It starts false so the first layout measures every line.
    var expanded by remember { mutableStateOf(false) }
    // Stays 0 for text that fits, so the chevron row is never shown. For example, maxLines 10 and
    // 12 laid-out lines give 12, and the row appears.
    var lineCount by remember { mutableStateOf(0) }


    Column(modifier = modifier.fillMaxWidth()) {
        Box{
            Text(
                text = text,
                color = DesignColors.getColor73(),
                overflow = TextOverflow.Ellipsis,
                maxLines = if (expanded) maxLines else Int.MAX_VALUE,
                onTextLayout = { textLayoutResult ->
                    // Only the first layout that overflows limits the lines
                    if (textLayoutResult.lineCount > maxLines && isOverflowing) {
                        isOverflowing = false
                        expanded = true
                        lineCount = textLayoutResult.lineCount
                    }
                },
                style = AppTheme.getBodyTextStyle()
            )
        }
        if (lineCount > maxLines) {
            // Remembered so the same source backs the ripple across recompositions while the row
            // is shown.
            val interactionSource = remember { MutableInteractionSource() }
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 4.dp)
                    .clickable(
                        interactionSource = interactionSource,
                        indication = ripple(),
                        onClick = {
                            expanded = !expanded
                        }
                    ),
                contentAlignment = Alignment.Center
            ){
                // The chevron is left at 0 degrees while the text is clamped and turned 180
                // degrees while the full text shows.
                Image(
                    painter = painterResource(R.drawable.ic_chevron),
                    contentDescription = "",
                    modifier = Modifier
                        .padding(top = 12.dp, bottom = 4.dp)
                        .rotate(if (expanded) 0f else 180f)
                )

            }
        }
    }
}
