package uikit

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Holds one badge of a header's badge column: badges stacked in a column keep a small gap between
 * them.
 */
@Composable
fun BadgeContainer(content: @Composable () -> Unit) {
    Box(modifier = Modifier.padding(bottom = 4.dp)) {
        content()
    }
}
