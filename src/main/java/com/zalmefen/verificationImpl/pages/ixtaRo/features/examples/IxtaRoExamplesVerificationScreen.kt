/*
 * Renders a sheet-style screen listing four numbered example texts under a navigation bar whose
 * back button closes the passed activity. The outer column holds the fixed navbar and separator,
 * and only the inner column scrolls, so the bar stays in place while the examples move. Each
 * example is drawn by TextEntry, which shows the number, the text and, when asked, a coloured band
 * that divides it from the next example.
 */
package com.zalmefen.verificationImpl.pages.ixtaRo.features.examples

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.zalmefen.designSystem.compose.components.navbar.Navbar
import com.zalmefen.designSystem.compose.components.separators.Separator
import com.zalmefen.designSystem.compose.components.separators.SeparatorStyle
import com.zalmefen.designSystem.compose.utils.rememberNestedScrollConnection

import app.businessstatus.res.StringResources as Strings
import icons.NavbarIcon

import androidx.compose.ui.res.stringResource
import app.designsystem.DesignColors
import theme.DesignTypography

@Composable
fun IxtaRoExamplesVerificationScreen(activity: IxtaRoExamplesVerificationActivity) {
    // clip comes before background, so the fill takes the 16dp rounded top corners; the nested
    // scroll connection is attached to the whole sheet.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .nestedScroll(rememberNestedScrollConnection())
            .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
            .background(DesignColors.backgroundPrimary)
    ) {
        // The back icon calls finish on the activity passed in, so closing the screen depends on
        // that reference.
        Navbar(
            title = stringResource(Strings.ixtaRoExamplesTitle),
            navIcon = NavbarIcon.Back,
            titleColor = DesignColors.textPrimary,
            onNavClick = { activity.finish() }
        )
        Separator(style = SeparatorStyle.Default)
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
        ) {
            TextEntry("1", stringResource(Strings.ixtaRoExample1), true)
            TextEntry("2", stringResource(Strings.ixtaRoExample2), true)
            TextEntry("3", stringResource(Strings.ixtaRoExample3), true)
            // Only the last entry passes false, so no band follows the final example.
            TextEntry("4", stringResource(Strings.ixtaRoExample4), false)
        }
    }
}

// A numbered example followed by an optional separator band.
@Composable
private fun TextEntry(number: String, text: String, showSeparator: Boolean) {
    // The two padding modifiers add up, giving the number 24dp on top and at the sides and 24 + 5
    // = 29dp below.
    Text(
        text = number,
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 5.dp)
            .padding(24.dp),
        style = DesignTypography.headline,
        color = DesignColors.textPrimary,
        textAlign = TextAlign.Center
    )
    Text(
        text = text,
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 5.dp)
            .padding(horizontal = 16.dp),
        style = DesignTypography.body,
        color = DesignColors.textPrimary
    )
    if (showSeparator) {
        // Padding comes before height and background, so the coloured part is only a 16dp strip
        // under a 40dp empty gap, 56dp tall overall.
        Spacer(
            modifier = Modifier
                .padding(top = 40.dp)
                .fillMaxWidth()
                .height(16.dp)
                .background(DesignColors.divider)
        )
    }
}
