/*
 * Shows a preview screen for the two expandable text components under a fixed navbar. Each
 * component appears twice, once with the one-word text "Test" and once with the text returned by
 * generateText(1000), so the short and long cases sit side by side. Only the inner column scrolls.
 */
package com.zalmefen.designSystem.preview.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.navigation.NavController
import com.zalmefen.designSystem.compose.components.navbar.Navbar
import icons.NavbarIcon
import com.zalmefen.designSystem.compose.components.separators.SeparatorBig
import com.zalmefen.designSystem.compose.components.text.ExpandableText
import com.zalmefen.designSystem.compose.components.text.ExpandableTextWithDisclosure
import com.zalmefen.utils.generateText
import theme.AppColors
import theme.TextStyles

/**
 * Тестовый экран с компонентами раскрывающегося текста
 */
@Composable
fun TextScreen(navController: NavController) {
    // The outer column holds the navbar and the scrolling content as siblings, so the navbar stays
    // in place while the content scrolls.
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        // The back icon pops the navigation back stack, returning to the screen that opened this
        // one.
        Navbar(
            navIcon = NavbarIcon.Back,
            onNavClick = {
                navController.popBackStack()
            },
            title = "Текстовые области"
        )
        // Vertical scrolling is applied only to this inner column, so the navbar above it never
        // scrolls away.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top
        ) {
            Text(
                text = "ExpandableText",
                modifier = Modifier.fillMaxWidth(),
                color = AppColors.textPrimary,
                textAlign = TextAlign.Center,
                style = TextStyles.h1
            )
            // The one-word sample shows the component when its text is short.
            ExpandableText(
                text = "Test",
                expandText = "Показать",
                collapseText = "Скрыть"
            )
            SeparatorBig()
            // The long generated text shows the component in its collapsed state, with the
            // "Показать" and "Скрыть" labels for expanding and collapsing.
            ExpandableText(
                text = generateText(1000),
                expandText = "Показать",
                collapseText = "Скрыть"
            )
            Text(
                text = "ExpandableTextWithDisclosure",
                modifier = Modifier.fillMaxWidth(),
                color = AppColors.textPrimary,
                textAlign = TextAlign.Center,
                style = TextStyles.h1
            )
            // Only the text is passed here, so every other parameter of the disclosure variant
            // takes its default value.
            ExpandableTextWithDisclosure(
                text = "Test"
            )
            SeparatorBig()
            ExpandableTextWithDisclosure(
                text = generateText(1000)
            )
        }
    }
}
