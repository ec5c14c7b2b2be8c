package menu

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.padding
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.designsystem.DesignColors
import theme.AppTypography

/**
 * One row of a dropdown menu: its icon and title; a destructive action is drawn in the error
 * colour.
 */
@Composable
fun MenuItem(
    @DrawableRes iconRes: Int,
    title: String,
    onClick: () -> Unit,
    isDestructive: Boolean = false,
) {
    val color = if (isDestructive) DesignColors.error else DesignColors.textPrimary
    DropdownMenuItem(onClick = onClick) {
        Icon(painter = painterResource(iconRes), contentDescription = null, tint = color)
        Text(text = title, modifier = Modifier.padding(start = 12.dp), color = color, style = AppTypography.body)
    }
}
