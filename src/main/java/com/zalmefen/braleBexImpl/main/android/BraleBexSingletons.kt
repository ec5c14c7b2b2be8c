/*
 * Provides one shared composable that draws a full-width, 3 dp strip in the design system's
 * divider colour.
 */
package com.zalmefen.braleBexImpl.main.android

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.designsystem.DesignColors

object BraleBexSingletons {

    val contentLambda: @Composable () -> Unit = {
        Spacer(modifier = Modifier.fillMaxWidth().height(3.dp).background(DesignColors.divider))
    }
}
