/*
 * Holds two composable lambdas, built once as fields, and hands them out through getters so every
 * caller receives the same function instances. The item lambda forwards its arguments to
 * ConfigModule.ContextMenuItem in a different order. The icon lambda draws a full-width bar in the
 * model's color, sized from IncludedHeaderBinding.
 */
package app.contextmenu

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.w1_2

object ContextMenuUiSingletons {
    /**
     * Takes modifier first, while ConfigModule.ContextMenuItem is called with label, enabled and
     * iconModel ahead of it; ContextMenuItem below bridges the two orders.
     */
    private val contextMenuItemLambda: @Composable (Modifier, String, Boolean, ContextMenuIconModel, @Composable (w1_2) -> Unit, () -> Unit) -> Unit = { modifier, label, enabled, iconModel, leadingIcon, onClick ->
        ContextMenuItem(modifier, label, enabled, iconModel, leadingIcon, onClick)
    }
    private val contextMenuIconLambda: @Composable (ContextMenuIconModel) -> Unit = { it ->
        ContextMenuIcon(it)
    }

    /**
     * Returns the stored field rather than a new lambda, so repeated calls yield the identical
     * instance.
     */
    fun getContextMenuIconLambda(): @Composable (ContextMenuIconModel) -> Unit {
        return contextMenuIconLambda
    }

    fun getContextMenuItemLambda(): @Composable (Modifier, String, Boolean, ContextMenuIconModel, @Composable (w1_2) -> Unit, () -> Unit) -> Unit {
        return contextMenuItemLambda
    }

    /**
     * Padding comes before height and background, so the colored area is barHeight tall and the
     * vertical padding adds uncolored space above and below it.
     */
    @Composable
    private fun ContextMenuIcon(iconModel: ContextMenuIconModel) {
        // Full-width bar with vertical padding, filled with the model's color
        Box(
            modifier = Modifier
                .padding(vertical = IncludedHeaderBinding.verticalPadding)
                .fillMaxWidth()
                .height(IncludedHeaderBinding.barHeight)
                .background(iconModel.color)
        )
    }

    @Composable
    private fun ContextMenuItem(modifier: Modifier, label: String, enabled: Boolean, iconModel: ContextMenuIconModel, leadingIcon: @Composable (w1_2) -> Unit, onClick: () -> Unit) {
        // Passes modifier fourth, after label, enabled and iconModel, because the call is
        // positional.
        ConfigModule.ContextMenuItem(label, enabled, iconModel, modifier, leadingIcon, onClick)
    }
}
