/*
 * Shows a preview screen of the separator components below a back-navigation Navbar. Each
 * separator is preceded by a centered, black headline2 caption. SeparatorBig comes first, then
 * Separator in the Indented, Inset, Default, Text and Icon styles, in that order. The column has
 * no verticalScroll, so entries that extend past the screen height are cut off rather than
 * scrolled into view.
 */
package com.zalmefen.designSystem.preview.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.navigation.NavController
import com.zalmefen.designSystem.compose.components.navbar.Navbar
import icons.NavbarIcon
import com.zalmefen.designSystem.compose.components.separators.Separator
import com.zalmefen.designSystem.compose.components.separators.SeparatorBig
import com.zalmefen.designSystem.compose.components.separators.SeparatorStyle
import theme.AppColors
import theme.AppTypography

@Composable
fun SeparatorsScreen(navController: NavController) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The back icon pops the NavController back stack, the same way the palette preview does.
        Navbar(
            navIcon = NavbarIcon.Back,
            onNavClick = { navController.popBackStack() },
            title = "Сепараторы"
        )
        // Each caption fills the width so that TextAlign.Center has the full row to center within.
        // Without fillMaxWidth the Text would wrap its content and sit at the start, because the
        // column aligns children to Alignment.Start.
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = "Separator big",
            style = AppTypography.headline2,
            color = AppColors.black,
            textAlign = TextAlign.Center
        )
        // SeparatorBig is called with no arguments, so it appears here with its defaults.
        SeparatorBig()
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = "Separator right",
            style = AppTypography.headline2,
            color = AppColors.black,
            textAlign = TextAlign.Center
        )
        // The Separator calls differ only in style. To preview another style, add a caption Text
        // and a call with that SeparatorStyle value.
        Separator(style = SeparatorStyle.Indented)
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = "Separator center",
            style = AppTypography.headline2,
            color = AppColors.black,
            textAlign = TextAlign.Center
        )
        Separator(style = SeparatorStyle.Inset)
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = "Separator full width",
            style = AppTypography.headline2,
            color = AppColors.black,
            textAlign = TextAlign.Center
        )
        Separator(style = SeparatorStyle.Default)
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = "Separator focus",
            style = AppTypography.headline2,
            color = AppColors.black,
            textAlign = TextAlign.Center
        )
        Separator(style = SeparatorStyle.Text)
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = "Separator error",
            style = AppTypography.headline2,
            color = AppColors.black,
            textAlign = TextAlign.Center
        )
        Separator(style = SeparatorStyle.Icon)
    }
}
