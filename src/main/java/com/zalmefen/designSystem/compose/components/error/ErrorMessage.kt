package com.zalmefen.designSystem.compose.components.error

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.material.Text
import com.zalmefen.R
import com.zalmefen.designSystem.compose.components.buttons.SmallRoundButton
import errors2.NetworkError
import errors2.errorMessage
import theme.AppColors
import theme.TextStyles

/**
 * A failed load in place of the content: the error's own text (no connection and errors without
 * a text get the default ones), a button that asks to try again and, where the caller gives one, a
 * button to the support chat.
 */
@Composable
fun ErrorMessage(
    modifier: Modifier = Modifier,
    networkError: NetworkError,
    onSupportClick: (() -> Unit)? = null,
    onRetry: () -> Unit
) {
    val message = when (networkError) {
        NetworkError.NoConnectionError -> stringResource(R.string.error_no_connection)
        else -> networkError.errorMessage ?: stringResource(R.string.error_default)
    }
    Column(
        modifier = modifier.padding(horizontal = 32.dp, vertical = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = message,
            color = AppColors.textPrimary,
            style = TextStyles.paragraph,
            textAlign = TextAlign.Center
        )
        SmallRoundButton(
            modifier = Modifier.padding(top = 16.dp),
            text = stringResource(R.string.design_system_error_retry),
            onClick = onRetry
        )
        if (onSupportClick != null) {
            SmallRoundButton(
                modifier = Modifier.padding(top = 8.dp),
                text = stringResource(R.string.design_system_support_chat_connect),
                onClick = onSupportClick
            )
        }
    }
}
