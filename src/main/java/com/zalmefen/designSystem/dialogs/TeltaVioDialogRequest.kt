/*
 * Asks a dialog to pick one item: the Adapter exposes items by position, and selectedPositionIndex
 * marks the current one.
 */
package com.zalmefen.designSystem.dialogs

import com.zalmefen.navigation.requests.DialogRequest
import java.io.Serializable

data class TeltaVioDialogRequest(
    val label: String,
    val selectedPositionIndex: Int,
    val adapter: Adapter,
) : DialogRequest {
    /**
     * Because this extends Serializable, each implementation and everything it holds must be
     * serializable too.
     */
    interface Adapter : Serializable {
        val size: Int
        fun getId(positionIndex: Int): Long
        fun getLabel(positionIndex: Int): String
    }
}
