/*
 * Composable that shows a centred column with the error text, then a retry button and a back
 * button, calling onRetry or onBack on tap. The modifier applies only to the outer column.
 */
package errors

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.designsystem.DesignColors
import com.zalmefen.R
import com.zalmefen.designSystem.compose.components.buttons.SmallRoundButton
import errors2.NetworkError
import errors2.errorMessage
import theme.AppTypography

/**
 * A screen's load error in place of its content: the error's own message (or the plain text for
 * its kind), a retry button and a back button.
 */
@Composable
fun ErrorView(
    modifier: Modifier = Modifier,
    error: NetworkError,
    onRetry: () -> Unit,
    onBack: () -> Unit,
) {
    val context = LocalContext.current
    // A blank or missing message falls back to a string for the error's kind, the same choice
    // NetworkErrorMapper.map makes. For example, GenericNetworkError(" ") carries only a blank
    // message, so it reaches the else branch and shows error_default.
    val message = error.errorMessage?.takeIf { it.isNotBlank() } ?: context.getString(
        when (error) {
            // Only these two objects have their own text; every other kind shares the default.
            NetworkError.NoConnectionError -> R.string.error_no_connection
            NetworkError.NotAuthorized -> R.string.error_not_authorized
            else -> R.string.error_default
        }
    )
    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = message,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 32.dp, top = 16.dp, end = 32.dp),
            color = DesignColors.textPrimary,
            textAlign = TextAlign.Center,
            style = AppTypography.body
        )
        // Retry sits 16 dp below the text, and back sits 8 dp below retry.
        SmallRoundButton(
            modifier = Modifier.padding(top = 16.dp),
            text = context.getString(R.string.error_view_retry),
            onClick = onRetry
        )
        SmallRoundButton(
            modifier = Modifier.padding(top = 8.dp),
            text = context.getString(R.string.error_view_back),
            onClick = onBack
        )
    }
}
