/*
 * Holds the lazy-list item content for the user badges screen, which renders only an empty 104 dp
 * square spacer.
 */
package app.userbadges

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object UserBadgesComposables {
    val userBadgesScreenContent: @Composable (LazyItemScope) -> Unit = {
        Spacer(Modifier.size(104.dp))
    }
}
