/*
 * Shows a scrolling demo of ExpandableText and ExpandableTextWithDisclosure below a fixed Navbar
 * whose back icon calls router.back() through onBack. Each component appears twice, once with the
 * short text "Test" and once with a 1000-character string from RandomStrings.randomAlphanumeric,
 * and a DividerComposable separates the two.
 */
package preview.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.zalmefen.designSystem.compose.components.navbar.Navbar
import divider.DividerComposable
import html.ExpandableText
import html.ExpandableTextWithDisclosure
import icons.NavbarIcon
import navigation.ScreenRouter
import app.designsystem.AppTheme
import app.designsystem.DesignColors

@Composable
fun TextScreen(router: ScreenRouter) {
    val modifier = Modifier.fillMaxWidth()
    Column(modifier) {
        Navbar(startIcon = NavbarIcon.Back, title = "Текстовые области", onBackClick = { onBack(router = router) })
        // Scrolling is applied only to the inner Column, so the Navbar above it stays in place.
        // rememberScrollState keeps the offset across recompositions.
        val scrollModifier = Modifier.verticalScroll(rememberScrollState())
        Column(scrollModifier) {
            Text(
                "ExpandableText",
                modifier = Modifier.fillMaxWidth(),
                color = DesignColors.black,
                textAlign = TextAlign.Start,
                style = AppTheme.bodyStyle,
            )
            // Short input, with the expand and collapse labels passed explicitly.
            ExpandableText(
                text = "Test",
                expandText = "Показать",
                collapseText = "Скрыть"
            )

            DividerComposable()

            // Long input for the same component. The body is built by calling
            // randomAlphanumeric(1000) during composition, and nothing here remembers it.
            ExpandableText(
                text = com.zalmefen.utils.RandomStrings.randomAlphanumeric(1000),
                expandText = "Показать",
                collapseText = "Скрыть",
            )

            Text(
                "ExpandableTextWithDisclosure",
                modifier = Modifier.fillMaxWidth(),
                color = DesignColors.black,
                textAlign = TextAlign.Start,
                style = AppTheme.bodyStyle,
            )

            // Only text is passed here; these calls give the disclosure variant no expand or
            // collapse labels.
            ExpandableTextWithDisclosure(
                text = "Test",
            )

            DividerComposable()

            ExpandableTextWithDisclosure(
                text = com.zalmefen.utils.RandomStrings.randomAlphanumeric(1000),
            )
        }
    }
}

/**
 * File-private, so it does not clash with the onBack in PaletteScreen.kt. It only calls
 * router.back().
 */
private fun onBack(router: ScreenRouter) {
    router.back()
}
