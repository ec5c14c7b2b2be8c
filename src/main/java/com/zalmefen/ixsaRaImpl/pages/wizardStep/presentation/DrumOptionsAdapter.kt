/*
 * Exposes a list of step options to the dialog adapter interface, answering size, id and label by
 * position.
 */
package com.zalmefen.ixsaRaImpl.pages.wizardStep.presentation

import com.zalmefen.designSystem.dialogs.TeltaVioDialogRequest

class DrumOptionsAdapter internal constructor(private val options: List<IxsaRaStepView.Option>) : TeltaVioDialogRequest.Adapter {

    override val size: Int get() = options.size

    /**
     * The index must be in 0 until size; otherwise the list lookup throws.
     */
    override fun getId(positionIndex: Int): Long {
        return options[positionIndex].id.toLong()
    }

    override fun getLabel(positionIndex: Int): String {
        return options[positionIndex].label
    }

}
