/*
 * Compose content for a header step: a full-width column that stacks up to three centred texts.
 * Blank texts are left out, and each text carries a test tag.
 */
package com.zalmefen.ixsaRaImpl.pages.wizardStep.android

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.zalmefen.ixsaRaImpl.pages.wizardStep.presentation.FlexWizardStepEvent
import theme.AppColors
import theme.AppTypography

/**
 * A header step's page: its title, subtitle and details, centred, each drawn only when not blank.
 * The header has no control, so it sends no event of its own.
 */
@Composable
fun SuccessTitleHeader(
    title: String,
    subtitle: String,
    details: String,
    @Suppress("UNUSED_PARAMETER") onEvent: (FlexWizardStepEvent) -> Unit,
) {
    // Padding is 16dp at the sides, 20dp at the top and 24dp at the bottom. Each text adds another
    // 8dp above itself.
    Column(modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 20.dp, end = 16.dp, bottom = 24.dp)) {
        // Each entry pairs a text with its test tag and style; only the title uses the title
        // style. Entries with blank text are dropped. For example, an empty subtitle leaves just
        // the title and details, each still 8dp apart.
        listOf(
            Triple(title, "headerTitleView", AppTypography.title),
            Triple(subtitle, "headerSubtitleView", AppTypography.body),
            Triple(details, "headerDetailsView", AppTypography.body),
        ).filter { it.first.isNotBlank() }.forEach { (text, tag, style) ->
            Text(
                text = text,
                modifier = Modifier.fillMaxWidth().padding(top = 8.dp).testTag(tag),
                color = AppColors.textPrimary,
                textAlign = TextAlign.Center,
                style = style
            )
        }
    }
}
