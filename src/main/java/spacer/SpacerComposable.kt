package spacer

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The design system's vertical gaps. */
object ThemeDimens {
    val spacing = 8.dp
}

/** An empty gap of the given height. */
@Composable
fun SpacerComposable(height: Dp) {
    Spacer(modifier = Modifier.height(height))
}
