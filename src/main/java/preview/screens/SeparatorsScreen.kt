/*
 * Renders a preview screen that shows each separator variant under a caption naming it. A Navbar
 * with a back icon comes first, and its back tap calls back() on the passed Navigator. Below it,
 * each variant gets a centered h1 caption followed by the separator itself. The first pair uses
 * SpacerComposable and the other five use DividerComposable with one DividerStyle each.
 */
package preview.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.zalmefen.designSystem.compose.components.navbar.Navbar
import divider.DividerComposable
import divider.DividerStyle
import divider.SpacerComposable
import com.zalmefen.designSystem.compose.components.navbar.NavIconContent
import navigation.Navigator
import app.designsystem.AppTheme
import app.designsystem.DesignColors

/**
 * Экран с сепараторами разных типов стилей
 */
@Composable
internal fun SeparatorsScreen(screen: Navigator) {
    // The column has no scroll modifier, so all six captions and separators must fit within the
    // screen height.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Navbar(
            navIcon = NavIconContent.Back,
            title = "Сепараторы", onBackClick = { screen.back() })
        // Scoping to AppTheme lets h1 resolve as an AppTheme member. Every caption below shares
        // that style and the single textColor taken from DesignColors.color72.
        with(AppTheme) {
            val textColor = DesignColors.color72
            Text(
                text = "Separator big",
                modifier = Modifier.fillMaxWidth(),
                style = h1,
                color = textColor,
                textAlign = TextAlign.Center,
            )
            // This first sample uses SpacerComposable rather than DividerComposable, so it takes
            // no DividerStyle argument.
            SpacerComposable()
            Text(
                text = "Separator right",
                modifier = Modifier.fillMaxWidth(),
                style = h1,
                color = textColor,
                textAlign = TextAlign.Center
            )
            // Each caption sits directly above the separator it names. When adding a style, keep
            // the caption and the DividerComposable together in that order.
            DividerComposable(
                style = DividerStyle.Right,
            )
            Text(
                text = "Separator center",
                modifier = Modifier.fillMaxWidth(),
                style = h1,
                color = textColor,
                textAlign = TextAlign.Center
            )
            DividerComposable(
                style = DividerStyle.Center,
            )
            Text(
                text = "Separator full width",
                modifier = Modifier.fillMaxWidth(),
                style = h1,
                color = textColor,
                textAlign = TextAlign.Center
            )
            DividerComposable(
                style = DividerStyle.FullWidth,
            )
            Text(
                text = "Separator focus",
                modifier = Modifier.fillMaxWidth(),
                style = h1,
                color = textColor,
                textAlign = TextAlign.Center
            )
            DividerComposable(
                style = DividerStyle.Focus,
            )
            Text(
                text = "Separator error",
                modifier = Modifier.fillMaxWidth(),
                style = h1,
                color = textColor,
                textAlign = TextAlign.Center
            )
            DividerComposable(
                style = DividerStyle.Error,
            )
        }
    }
}
