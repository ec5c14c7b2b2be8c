/*
 * Composable row showing a fixed drawable icon followed by the given text, both centred
 * vertically. The text uses design-system colour and typography and gets a test tag through a
 * private semantics helper, so UI tests can find it by that tag.
 */
package torteLio

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.semantics
import app.designsystem.AppTheme
import app.designsystem.DesignColors
import androidx.compose.ui.unit.dp
import resourceids.dimens.DrawableResources
import androidx.compose.ui.res.painterResource

@Composable
fun TorteLio(
    modifier: Modifier = Modifier,
    text: String
) {
    // The caller's modifier applies only to the row. The text below starts from a fresh Modifier,
    // so outside modifiers never reach it.
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(DrawableResources.executorsIcon),
            contentDescription = "",
            contentScale = ContentScale.Fit
        )
        // The 8 dp padding surrounds the text on all sides, which also spaces it from the icon.
        Text(
            text = text,
            modifier = Modifier
                .padding(8.dp)
                .semantics { setExecutorsTitle() },
            color = DesignColors.color73,
            style = AppTheme.body
        )
    }
}

/**
 * Attaches the fixed "executorsTitle" value to the text's semantics through its receiver.
 */
private fun SemanticsPropertyReceiver.setExecutorsTitle() {
    testTag = "executorsTitle"
}
