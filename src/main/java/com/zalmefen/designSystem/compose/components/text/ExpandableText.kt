/*
 * Shows body text that, once its first layout runs past maxLines, is clipped to maxLines with a
 * fade image over its bottom edge and a round button that toggles between the clipped and full
 * text. The Text layout callback sets remembered state. The button flips that state and raises a
 * flag, and the next composition turns the flag into one onExpand or onCollapse call.
 */
package com.zalmefen.designSystem.compose.components.text

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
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
import com.zalmefen.designSystem.compose.components.buttons.SmallRoundButton
import resources.Drawables
import theme.AppColors
import theme.AppTypography

@Composable
fun ExpandableText(
    modifier: Modifier = Modifier,
    text: String,
    maxLines: Int = 10,
    expandText: String,
    collapseText: String,
    onExpand: () -> Unit = {},
    onCollapse: () -> Unit = {},
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top
    ) {
        // Overflow is detected only once, on the first layout that exceeds maxLines
        var canCheckOverflow by remember { mutableStateOf(true) }
        // hasOverflow also serves as the collapsed flag: true clips the text to maxLines and shows
        // the fade, and false lets the text use all its lines.
        var hasOverflow by remember { mutableStateOf(false) }
        // lineCount holds the full line count from the first overflowing layout. It stays 0 when
        // the text fits, so no button is shown.
        var lineCount by remember { mutableStateOf(0) }
        var needCallback by remember { mutableStateOf(false) }
        Box {
            Text(
                text = text,
                color = AppColors.textPrimary,
                style = AppTypography.body,
                maxLines = if (hasOverflow) maxLines else Int.MAX_VALUE,
                onTextLayout = { textLayoutResult ->
                    if (textLayoutResult.lineCount > maxLines && canCheckOverflow) {
                        // Clearing this flag keeps the expanded layout from collapsing the text
                        // again. For example, with maxLines 10 and 14 lines of text, expanding
                        // lays out 14 lines, which is still more than 10, but the check no longer
                        // runs.
                        canCheckOverflow = false
                        hasOverflow = true
                        lineCount = textLayoutResult.lineCount
                    }
                },
            )

            if (hasOverflow) {
                Image(
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.BottomCenter),
                    painter = painterResource(Drawables.textFade),
                    contentDescription = null,
                    contentScale = ContentScale.FillWidth
                )
            }
        }
        if (lineCount > maxLines)
            // The button label follows hasOverflow: while the text is clipped it shows expandText,
            // and once the text is expanded it shows collapseText.
            SmallRoundButton(
                modifier = Modifier
                    .padding(top = 8.dp)
                    .align(Alignment.CenterHorizontally),
                text = if (hasOverflow) expandText else collapseText,
                onClick = {
                    hasOverflow = !hasOverflow
                    needCallback = true
                }
            )
        // This runs in the recomposition that the click causes. By then hasOverflow already holds
        // its new value, so false means the text was just expanded.
        if (needCallback) {
            needCallback = false
            if (!hasOverflow) {
                onExpand()
            } else {
                onCollapse()
            }
        }
    }
}
