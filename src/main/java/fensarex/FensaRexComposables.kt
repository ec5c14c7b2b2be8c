/*
 * Renders a full-width block with a localized headline title above a localized body description.
 * Both texts are centered and use the app theme's styles and design colors.
 */
package fensarex

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.businessstatus.res.StringResources
import design.localizedString
import app.designsystem.DesignColors
import app.designsystem.AppTheme
import androidx.compose.material.Text

object FensaRexComposables {

    @Composable
    fun RenderContent() {
        // The 24dp bottom padding separates the whole block from whatever follows it.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 24.dp),
        ) {
            // The title uses the primary text color. Its 16dp sides and 24dp top frame it, and its
            // 5dp bottom plus the description's 8dp top leave 13dp between the two texts.
            Text(
                text = localizedString(StringResources.fensaRexTitle),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 5.dp),
                color = DesignColors.textPrimary,
                textAlign = TextAlign.Center,
                style = AppTheme.headline,
            )
            // Centered alignment needs fillMaxWidth, because a wrap-content Text would have no
            // spare width to center within.
            Text(
                text = localizedString(StringResources.fensaRexDescription),
                color = DesignColors.textSecondary,
                style = AppTheme.body,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 5.dp),
                textAlign = TextAlign.Center,
            )
        }
    }
}
