/*
 * Supplies two composable lambdas with a LazyItemScope receiver, so they can be passed as item
 * content in a lazy list: one draws a localized header text and the other reserves blank vertical
 * space. Neither keeps state, and the order they appear in depends on the list that uses them.
 */
package app.briratro

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.designsystem.AppTypography
import app.designsystem.ComposeResources
import app.designsystem.DesignColors
import app.res.values.StringRes

object BriraTroComposables {

    /**
     * The header fills the row width, with 16dp on each side and 24dp above but no bottom padding,
     * so any gap below it comes from the next item, such as the spacer.
     */
    val textContent: @Composable LazyItemScope.() -> Unit = {
        val uzdAccentColor = DesignColors.color72
        Text(
            text = ComposeResources.localizedString(StringRes.briraTroHeader),
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 16.dp,
                    end = 16.dp,
                    top = 24.dp
                ),
            color = uzdAccentColor,
            textAlign = TextAlign.a(),

            style = AppTypography.formFieldTitle
        )
    }

    /**
     * A fixed 104dp block with no content, which pushes later items down by that height.
     */
    val spacerContent: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier
            .height(104.dp))
    }
}
