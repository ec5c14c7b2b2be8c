/*
 * Builds one menu row inside a Material DropdownMenuItem, with the given handler as the row's
 * click action. Only the title's colour depends on isDestructive.
 */
package com.zalmefen.designSystem.compose.components.popup

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import theme.AppColors
import theme.AppTypography

/** One row of a popup menu: its icon and title; a destructive row is drawn in red. */
@Composable
fun PopupMenuItem(
    @DrawableRes icon: Int,
    title: String,
    isDestructive: Boolean = false,
    onClick: () -> Unit,
) {
    // The whole row is the click target, and the item's content is laid out as a row, so icon and
    // title sit side by side.
    DropdownMenuItem(onClick = onClick) {
        // The icon has no content description, so accessibility services read only the title.
        Image(painter = painterResource(icon), contentDescription = null)
        // The 12dp start padding is the gap between icon and title.
        Text(
            text = title,
            modifier = Modifier.padding(start = 12.dp),
            color = if (isDestructive) AppColors.red else AppColors.textPrimary,
            style = AppTypography.body,
        )
    }
}
