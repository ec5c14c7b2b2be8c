package theme

import androidx.compose.material.MaterialTheme
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable

/**
 * The Material theme of the design-system components: the brand colours as Material's primary,
 * secondary and error colours, so Material widgets inside the content take them.
 */
@Composable
fun DesignSystemTheme(content: @Composable () -> Unit) {
    MaterialTheme(
        colors = lightColors(
            primary = AppColors.violet,
            secondary = AppColors.orange,
            background = AppColors.white,
            surface = AppColors.white,
        ),
        content = content
    )
}
