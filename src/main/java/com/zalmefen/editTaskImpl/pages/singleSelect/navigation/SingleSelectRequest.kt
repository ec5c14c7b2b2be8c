/*
 * Carries a single-select screen's title, the items to offer as id-name pairs, and the optional
 * preselected id.
 */
package com.zalmefen.editTaskImpl.pages.singleSelect.navigation

import com.zalmefen.navigation.requests.ActivityRequest
import java.io.Serializable

data class SingleSelectRequest(
    val title: String,
    val itemList: List<Item>,
    val selectedItemId: Int?
) : ActivityRequest {

    data class Item(
        val id: Int,
        val name: String
    ) : Serializable
}
