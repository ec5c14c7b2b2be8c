/*
 * Describes the input to a screen with a titled list of checkable items and an optional
 * single-choice field picked from labeled integer values.
 */
package com.zalmefen.editTaskImpl.pages.multiSelect.navigation

import com.zalmefen.navigation.requests.ActivityRequest
import java.io.Serializable

data class MultiSelectRequest(
    val screenTitle: String,
    val singleSelect: SingleSelect? = null,
    val multiSelect: List<MultiSelectItem>,
) : ActivityRequest {

    data class MultiSelectItem(
        val id: Int,
        val text: String,
        val isChecked: Boolean = false,
        val iconResId: Int? = null,
    ) : Serializable

    /**
     * The controller's dialog reads title and values from here and uses each item's list position,
     * not its value, as the dialog id.
     */
    data class SingleSelect(
        val values: List<SingleSelectItem>,
        val selectedIndex: Int?,
        val iconResId: Int,
        val title: String,
    ) : Serializable

    data class SingleSelectItem(
        val value: Int,
        val text: String,
    ) : Serializable
}
