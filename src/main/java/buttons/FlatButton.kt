/*
 * Draws a text button with no background whose text is replaced by a small spinner while an action
 * is pending. The text or the spinner sits centered in one box, and that box carries the click
 * handling and the ripple.
 */
package buttons

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import theme.AppTypography

/** A text button without a background; while loading it shows a small spinner instead of the text and takes no clicks. */
@Composable
fun FlatButton(
    modifier: Modifier = Modifier,
    text: String,
    isLoading: Boolean = false,
    textColor: Color,
    progressColor: Color,
    rippleColor: Color,
    onClick: () -> Unit,
) {
    // The click is disabled while isLoading is true, so taps during loading never reach onClick.
    // The interaction source is remembered so it survives recomposition.
    Box(
        modifier = modifier.clickable(
            enabled = !isLoading,
            interactionSource = remember { MutableInteractionSource() },
            indication = ripple(color = rippleColor),
            onClick = onClick
        ),
        contentAlignment = Alignment.Center
    ) {
        if (isLoading) {
            // The spinner keeps the text's 8 dp padding, so in the loading state it takes a 36 dp
            // square: 20 dp plus 8 dp on each side.
            CircularProgressIndicator(modifier = Modifier.padding(8.dp).size(20.dp), color = progressColor, strokeWidth = 2.dp)
        } else {
            // The padding matches the spinner's, so the tappable margin stays similar when the
            // button switches between its two states.
            Text(text = text, modifier = Modifier.padding(8.dp), color = textColor, style = AppTypography.body)
        }
    }
}
