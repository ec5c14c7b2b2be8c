/*
 * Draws a full-width, centred two-line header from string resources, with a headline-styled title
 * above a caption-styled subtitle, both inset 16dp from each side.
 */
package com.zalmefen.verificationImpl.pages.category.android

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import app.businessstatus.res.StringResources as Strings

import app.designsystem.DesignColors as AppColors
import theme.DesignTypography as AppTypography
import androidx.compose.ui.res.stringResource

// Title and subtitle shown at the top of the category verification list.
@Composable
internal fun FensaRexHeader() {
    // The 24dp bottom padding on the whole column leaves a gap between the header and whatever is
    // placed after it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 24.dp)
    ) {
        // Padding is applied after fillMaxWidth, so the title text spans the full width minus the
        // 32dp of side padding and sits 24dp below the top.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 24.dp, start = 16.dp, end = 16.dp, bottom = 5.dp),
            style = AppTypography.headline,
            color = AppColors.textPrimary,
            textAlign = TextAlign.Center,
            text = stringResource(Strings.fensaRexTitle)
        )
        // The gap between title and subtitle is the title's 5dp bottom padding plus this 8dp top
        // padding, 13dp in total.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp, start = 16.dp, end = 16.dp, bottom = 5.dp),
            style = AppTypography.caption,
            color = AppColors.textSecondary,
            textAlign = TextAlign.Center,
            text = stringResource(Strings.fensaRexSubtitle)
        )
    }
}
