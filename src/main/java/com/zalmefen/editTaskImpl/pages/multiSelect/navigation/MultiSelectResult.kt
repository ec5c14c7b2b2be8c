/*
 * Carries the chosen single-select position, or null, and the checked item ids back to the caller.
 */
package com.zalmefen.editTaskImpl.pages.multiSelect.navigation

import com.zalmefen.navigation.results.ActivityResult

data class MultiSelectResult(
    val selectedSingleIndex: Int?,
    val selectedMultiIds: List<Int>,
) : ActivityResult
