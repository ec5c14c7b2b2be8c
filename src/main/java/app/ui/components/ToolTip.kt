/*
 * Composables that show a text hint in a popup beside a small icon. ToolTip switches between a
 * show icon and a hide icon with a crossfade, and each click updates both the icon page and the
 * expanded flag so the popup and the icon stay in step. ToolTipHint starts open, and its single
 * hide icon only closes it. Both draw their text through ToolTipBody inside a Popup and use
 * ToolTipIcon as a click target with no ripple.
 */
package app.ui.components

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import app.designsystem.AppTheme
import app.designsystem.DesignColors
import com.zalmefen.utils.dpToPixels

private val cornerRadius = 16.dp

@Composable
fun ToolTip(text: String, modifier: Modifier = Modifier) {
    // This flag and page are remembered separately, so each onClick must change both together, or
    // the popup and the icon would disagree.
    var expanded by remember { mutableStateOf(false) }
    // 0 shows the icon that opens the tooltip, 1 the icon that closes it
    var page by remember { mutableStateOf(0) }

    Column(modifier = modifier.fillMaxWidth()) {

        if (expanded) {
            ToolTipBody(text = text)
        }

        // Crossfade animates between the icons when page changes; a page value other than 0 or 1
        // would show no icon, since the when has no else branch.
        Crossfade(targetState = page, modifier = Modifier.align(Alignment.End)) {
            when (it) {
                0 -> ToolTipIcon(
                    iconRes = R.drawable.ic_tooltip_show,
                    onClick = {
                        page = 1
                        expanded = true
                    },
                    modifier = Modifier.align(Alignment.End)
                )

                1 -> ToolTipIcon(
                    iconRes = R.drawable.ic_tooltip_hide,
                    onClick = {
                        page = 0
                        expanded = false
                    },
                    modifier = Modifier.align(Alignment.End)
                )
            }
        }
    }
}

@Composable
fun ToolTipHint(text: String, modifier: Modifier = Modifier) {
    // Starts true, so the hint shows on first composition; once the icon sets it false, nothing
    // here sets it back while this stays composed.
    var expanded by remember { mutableStateOf(true) }

    Column(modifier = modifier.fillMaxWidth()) {

        if (expanded) {
            ToolTipBody(text = text)
        }

        ToolTipIcon(
            iconRes = R.drawable.ic_tooltip_hide,
            onClick = {
                expanded = false
            }
        )
    }
}

@Composable
private fun ToolTipIcon(
    iconRes: Int,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // A remembered interaction source together with a null indication keeps the icon clickable
    // while showing no press ripple.
    val interactionSource = remember { MutableInteractionSource() }

    Icon(
        painter = painterResource(id = iconRes),
        contentDescription = null,
        modifier = modifier.clickable(
            interactionSource = interactionSource,
            indication = null,
            onClick = onClick
        ),

        tint = DesignColors.Instance.color15
    )
}

@Composable
private fun ToolTipBody(text: String) {
    val context = LocalContext.current
    // The popup is centred on the parent's bounds and renders in its own window, so it takes no
    // space in the Column; the negative y offset lifts it by 8 dp converted to pixels.
    Popup(alignment = Alignment.Center, offset = IntOffset(0, -context.dpToPixels(8))) {
        Surface(
            modifier = Modifier.padding(16.dp),
            shape = RoundedCornerShape(cornerRadius),
            elevation = 6.dp
        ) {
            // The background comes before the padding in the chain, so the colour fills the padded
            // area, which the Surface clips to its rounded shape.
            Text(
                text = text,
                modifier = Modifier
                    .background(DesignColors.Instance.color88)
                    .padding(16.dp),
                color = DesignColors.Instance.color91,
                style = AppTheme.Instance.bodyStyle
            )
        }
    }
}
