/*
 * Shows text with a required style and a required alignment; only the modifier has a default, and
 * all four values are passed on by name.
 */
package typography

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign

/** Text in one of the design system's styles (TextStyles). */
@Composable
fun Text(
    style: TextStyle,
    text: String,
    textAlign: TextAlign,
    modifier: Modifier = Modifier,
) {
    Text(text = text, modifier = modifier, style = style, textAlign = textAlign)
}
