/*
 * Serves a fixed list of options to the dialog adapter by position, giving each option's id and
 * label.
 */
package com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.presentation

import com.zalmefen.designSystem.dialogs.TeltaVioDialogRequest

internal class SingleDrumAdapterImpl(
    private val options: List<IxsaRaStepView.Option>
) : TeltaVioDialogRequest.Adapter {
    override fun getId(positionIndex: Int): Long = options[positionIndex].id

    override val size: Int get() = options.size

    override fun getLabel(positionIndex: Int): String = options[positionIndex].label
}
