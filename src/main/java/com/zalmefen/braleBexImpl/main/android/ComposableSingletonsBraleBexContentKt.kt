/*
 * Supplies a reusable composable lambda that draws a full-width, 3 dp tall strip filled with the
 * app's divider colour.
 */
package com.zalmefen.braleBexImpl.main.android

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme.AppColors

internal object ComposableSingletonsBraleBexContentKt {

    /**
     * This is initialised once with the object, so every caller gets the same lambda instance.
     */
    public val braleBexContentLambda: @Composable () -> Unit = {
        Spacer(
            Modifier
                .fillMaxWidth()
                .height(3.dp)
                .background(AppColors.divider)
        )
    }
}
