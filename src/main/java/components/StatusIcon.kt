package components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme.AppColors

/** The kinds of status mark a list row can carry. */
enum class StatusIconType {
    Default
}

/** A small round status mark at the start of a list row. */
@Composable
fun StatusIcon(modifier: Modifier = Modifier, type: StatusIconType) {
    val color = when (type) {
        StatusIconType.Default -> AppColors.accent()
    }
    androidx.compose.foundation.layout.Box(
        modifier = modifier
            .size(8.dp)
            .background(color, CircleShape)
    )
}
