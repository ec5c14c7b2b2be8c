/*
 * Shows body text that, once its first layout exceeds maxLines, is clamped to maxLines with a
 * disclosure image over its bottom and a round button below that switches between the clamped and
 * full text. The Text layout callback detects the overflow and records the line count. The button
 * flips the clamp and sets a flag. On the next composition that flag reports the new state through
 * onExpand or onCollapse.
 */
package html

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import designsystem.R
import app.designsystem.AppTheme
import app.designsystem.DesignColors
import ui.buttons.SmallRoundButton

@Composable
fun ExpandableText(
    modifier: Modifier = Modifier,
    text: String,
    maxLines: Int = 10,
    expandText: String,
    collapseText: String,
    onExpand:(() -> Unit) = {},
    onCollapse:(() -> Unit) = {}
) {
    // Stays true until the first overflowing layout, so the clamp is applied once and later
    // layouts while toggling never re-clamp the text.
    var isOverflowing by remember { mutableStateOf(true) }
    // True means clamped to maxLines. It starts false so the first layout measures every line of
    // the text.
    var expanded by remember { mutableStateOf(false) }
    // Stays 0 while no overflow has been seen, which keeps the button hidden for text that fits.
    // With maxLines 10 and a 14-line text it becomes 14 and the button appears.
    var lineCount by remember { mutableStateOf(0) }
    var disclosureVisible by remember { mutableStateOf(false) }

    Column(modifier = modifier.fillMaxWidth()) {
        Box{
        Text(
            text = text,
            color = DesignColors.getColor73(),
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

        // Drawn over the bottom of the text only while it is clamped, and removed once all lines
        // show.
        if (expanded) {
            Image(
                painter = painterResource(R.drawable.ic_disclosure),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter),
                contentScale = ContentScale.FillWidth
            )
        }}
        if (lineCount > maxLines) {
            // The label is expandText while the text is clamped and collapseText while the full
            // text shows.
            SmallRoundButton(
                modifier = Modifier
                    .padding(top = 8.dp)
                    .align(Alignment.CenterHorizontally),
                text = if (expanded) expandText else collapseText,
                onClick = {
                    expanded = !expanded
                    disclosureVisible = true
                })

        }

        // Reports a toggle to the caller once, on the next composition
        if (disclosureVisible){
            // Cleared before the callback, so each toggle is reported once. onExpand fires when
            // expanded has just become false and every line is shown.
            disclosureVisible = false
            if (!expanded) {
                onExpand()
            } else {
                onCollapse()
            }
        }
    }
}
