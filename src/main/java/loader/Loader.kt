package loader

import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The sizes of the design system's progress spinner that its callers ask for. */
enum class LoaderSize(val size: Dp) { Default(40.dp) }

/** The design system's progress spinner. */
@Composable
fun Loader(size: LoaderSize, modifier: Modifier = Modifier) {
    CircularProgressIndicator(modifier = modifier.size(size.size))
}
