/*
 * Carries one Boolean flag, isCustomBackHandler, as an immutable value with data-class equality.
 */
package com.zalmefen.android.base.compose

internal data class BackHandlerData(
    val isCustomBackHandler: Boolean
)
