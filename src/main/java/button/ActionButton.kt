/*
 * Draws an action button with an optional explanatory text above it, stacked in one column. The
 * caller's padding wraps both parts, links in the text go to the bubble's callback, and a tap on
 * the button goes to onClick.
 */
package button

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.zalmefen.designSystem.compose.components.buttons.SingleButton
import com.zalmefen.designSystem.compose.components.text.HtmlText
import theme.AppColors
import theme.AppTypography

/**
 * The design system's button with its bubble (written from its caller, the wizard's frame): the
 * bubble's text, when there is one, over the design system's SingleButton.
 */
@Composable
fun ActionButton(
    text: String,
    style: ButtonStyle,
    bubble: ButtonBubble? = null,
    isFullWidth: Boolean = false,
    contentPadding: PaddingValues = PaddingValues(),
    onClick: () -> Unit
) {
    // contentPadding is applied to the column, so it spaces the bubble and the button together
    // rather than the button alone.
    Column(modifier = Modifier.padding(contentPadding)) {
        // A null bubble, or one whose text is empty or only whitespace, draws nothing; the 8 dp
        // gap below the text exists only when the text is shown.
        if (bubble != null && bubble.text.isNotBlank()) {
            HtmlText(
                modifier = Modifier.padding(bottom = 8.dp),
                text = bubble.text,
                textColor = AppColors.textSecondary,
                style = AppTypography.description,
                onLinkClick = bubble.onUrlClick
            )
        }
        // Without isFullWidth the button gets a bare Modifier and sizes itself as SingleButton
        // decides.
        SingleButton(
            modifier = if (isFullWidth) Modifier.fillMaxWidth() else Modifier,
            text = text,
            style = style.singleButtonStyle,
            onClick = onClick
        )
    }
}
