/*
 * Keeps two composable item lambdas for a lazy list as vals of a singleton object, so every use
 * shares one instance of each: one renders SeparatorItem, the other a colored block.
 */
package com.zalmefen.ixsaRaImpl.pages.wizardStep.android

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.designsystem.DesignColors
import com.zalmefen.ixsaRaImpl.pages.wizardStep.android.controls.SeparatorItem

internal object IxsaRaStepSingletons {
    val controlsLambda: @Composable LazyItemScope.() -> Unit = {
        renderControls()
    }

    val backgroundLambda: @Composable LazyItemScope.() -> Unit = {
        renderBackground()
    }

    @Composable
    private fun LazyItemScope.renderControls() {
        SeparatorItem()
    }

    @Composable
    private fun LazyItemScope.renderBackground() {
        // Spacer draws nothing itself; the visible block is its background, 90 dp tall and as wide
        // as the item allows.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(90.dp)
                .background(color = DesignColors.color88)
        )
    }
}
