/*
 * Renders a centered column for an error, with an icon, a message and one action. The layout
 * depends on whether error is a NetworkError.B2bOptionSelectedEvent. That case shows the network
 * icon, the error's own message and a clickable retry text that calls onRetry. Any other error
 * shows the generic icon, the default localized message and a round button that calls onDismiss.
 * Only one of the two callbacks can fire for a given error.
 */
package ui.error

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.designsystem.ComposeResources
import app.designsystem.DesignColors
import app.designsystem.DesignTypography
import errors2.NetworkError
import res.DrawableRes
import res.StringRes
import ui.buttons.SmallRoundButton
import s2.c_2
import s2.e_2

@Composable
fun ErrorMessageContent(
    modifier: Modifier = Modifier,
    error: NetworkError,
    onRetry: () -> Unit,
    onDismiss: () -> Unit
) {
    // Computed once so the icon and action choices agree. For example, any other NetworkError
    // subtype gives false, which selects ic_error and the dismiss button.
    val isNetworkError = error is NetworkError.B2bOptionSelectedEvent
    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = c_2.c(if (isNetworkError) DrawableRes.ic_network_error else DrawableRes.ic_error),
            contentDescription = null
        )
        Text(
            text = if (error is NetworkError.B2bOptionSelectedEvent) {
                error.message
            } else {
                ComposeResources.localizedString(StringRes.error_default_message)
            },
            color = DesignColors.instance.color97,
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 32.dp,
                    top = 16.dp,
                    end = 32.dp
                ),
            textAlign = TextAlign.Center,
            style = DesignTypography.instance.body
        )

        if (isNetworkError) {
            // The top padding sits outside the clickable area, while the 16 dp padding after
            // clickable lies inside it. So the touch target and ripple extend 16 dp around the
            // text but not into the gap above.
            Text(
                text = ComposeResources.localizedString(StringRes.error_retry),
                color = DesignColors.instance.color62,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(),
                        onClick = { onRetry.invoke() }
                    )
                    .padding(16.dp),
                textAlign = TextAlign.Center,
                style = DesignTypography.instance.body
            )
        } else {
            // The button's label comes from e_2.a, while the other strings here come from
            // ComposeResources.localizedString.
            SmallRoundButton(
                text = e_2.a(StringRes.error_action),
                onClick = { onDismiss.invoke() },
                modifier = Modifier
                    .padding(top = 16.dp)
            )
        }
    }
}
