/*
 * Immutable request holding a label, a preselected option index and a list of options; each Option
 * implements Serializable, and its label, icon fields and text may be null.
 */
package com.zalmefen.designSystem.dialogs

import com.zalmefen.navigation.requests.ActivityRequest
import java.io.Serializable

data class ComposeTeltaVioRequest(
    val label: String,
    val selectedPositionIndex: Int,
    val options: List<Option>,
) : ActivityRequest {

    data class Option(
        val label: String?,
        val id: Long,
        val iconUrl: String?,
        val icon: String?,
        val isEditable: Boolean,
        val text: String?,
    ) : Serializable
}
