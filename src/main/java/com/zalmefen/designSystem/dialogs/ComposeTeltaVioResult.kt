/*
 * Result that reports one selected id as a Long.
 */
package com.zalmefen.designSystem.dialogs

import com.zalmefen.navigation.results.ActivityResult

data class ComposeTeltaVioResult(
    val selectedId: Long,
) : ActivityResult
