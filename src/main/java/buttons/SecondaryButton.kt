/*
 * Wraps SingleButton with the solid secondary style fixed, so callers choose only the modifier,
 * the text and the click action.
 */
package buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.zalmefen.designSystem.compose.components.buttons.ButtonStyles
import com.zalmefen.designSystem.compose.components.buttons.SingleButton

/** The single button in the secondary style. */
@Composable
fun SecondaryButton(
    modifier: Modifier = Modifier,
    text: String = "",
    onClick: () -> Unit = {},
) {
    // With every default left in place, the button has empty text and a tap does nothing.
    SingleButton(
        modifier = modifier,
        text = text,
        style = ButtonStyles.Solid.Secondary,
        onClick = onClick,
    )
}
