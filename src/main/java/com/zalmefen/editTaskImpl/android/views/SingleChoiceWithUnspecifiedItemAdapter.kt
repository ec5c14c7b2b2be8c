/*
 * Presents a single-choice list for a dialog, with an extra leading entry for "unspecified".
 * Position 0 has id 0 and the label unspecifiedText, and position p maps to item p - 1. For
 * example, three items give size 4, and getId(2) returns the second item's id.
 */
package com.zalmefen.editTaskImpl.android.views

import com.zalmefen.designSystem.dialogs.TeltaVioDialogRequest
import com.zalmefen.utils.capitalize
import app.control.choice.ControlChoice

class SingleChoiceWithUnspecifiedItemAdapter constructor(info: ControlChoice.SingleChoice, private val unspecifiedText: String) : TeltaVioDialogRequest.Adapter {

    private val ids = info.items.map { it.valueId.toLong() }.toLongArray()
    private val labels = info.items.map { it.text }

    override fun getId(positionIndex: Int): Long {
        return if (positionIndex == 0) 0L else ids[positionIndex - 1]
    }

    override fun getLabel(positionIndex: Int): String {
        return if (positionIndex == 0) unspecifiedText else labels[positionIndex - 1].capitalize()
    }

    override val size: Int
        get() = labels.size + 1
}
