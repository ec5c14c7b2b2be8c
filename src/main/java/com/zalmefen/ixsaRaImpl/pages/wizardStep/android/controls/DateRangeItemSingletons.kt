/*
 * Stores one composable lambda that draws a Divider; being an object property, it is a single
 * instance shared by every reference.
 */
package com.zalmefen.ixsaRaImpl.pages.wizardStep.android.controls

import androidx.compose.material.Divider
import androidx.compose.runtime.Composable

internal object DateRangeItemSingletons {
    val dateRangeItemLambda: @Composable () -> Unit =
        @Composable {
            Divider()
        }
}
