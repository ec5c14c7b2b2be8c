/*
 * Shows a preview screen with a navbar on top and an error message body below. The navbar's back
 * action calls navigator.back(), retry shows a short toast through the passed context, and ignore
 * does nothing.
 */
package preview.screens

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.zalmefen.designSystem.compose.components.navbar.Navbar
import errors2.NetworkError
import errormessage.ErrorMessageContent
import navbar.NavbarAction
import navigation.Navigator

@Composable
fun ErrorScreen(
    navigator: Navigator,
    context: Context,
) {
    // Only the width is filled here; the error content below asks for full height itself.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Navbar(
            title = "Ошибка",
            endNavigationAction = NavbarAction.Back,
            onBackArrowClick = {
                navigator.back()
            }
        )
        // The error is always a fixed generic network error built with null, so the screen never
        // reflects a real failure.
        ErrorMessageContent(
            modifier = Modifier.fillMaxHeight(),
            networkError = NetworkError.GenericNetworkError(null),
            onIgnore = { },
            onRetry = {
                Toast.makeText(
                    context,
                    "Pressed retry",
                    Toast.LENGTH_SHORT
                ).show()
            })
    }
}
