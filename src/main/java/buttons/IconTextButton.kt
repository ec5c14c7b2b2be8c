/*
 * Draws a tappable row of an icon and a label, both inside one touch area with 12 dp of padding.
 */
package buttons

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import theme.AppTypography

/** A tappable row of an icon and a text (wizard-ixsara; the photo picker's add button). */
@Composable
fun IconTextButton(
    modifier: Modifier = Modifier,
    text: String,
    @DrawableRes icon: Int,
    contentDescription: String? = null,
    onClick: () -> Unit,
) {
    // Semantics and clickable come before padding, so the padding lies inside the tappable area
    // and enlarges it. The description is set only when the caller passes one; with null, the row
    // gets no custom description.
    Row(
        modifier = modifier
            .semantics { contentDescription?.let { this.contentDescription = it } }
            .clickable(onClick = onClick)
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon has no description of its own, so the row's description is the one announced.
        // Color.Unspecified keeps the drawable's own colors instead of tinting it.
        Icon(painter = painterResource(icon), contentDescription = null, tint = Color.Unspecified)
        Text(text = text, modifier = Modifier.padding(start = 8.dp), style = AppTypography.button())
    }
}
