/*
 * Returns the id the user picked from the single-select list.
 */
package com.zalmefen.editTaskImpl.pages.singleSelect.navigation

import com.zalmefen.navigation.results.ActivityResult

data class SingleSelectResult(val selectedItemId: Int) : ActivityResult
