/*
 * Click handler for a single-select cell: each call forwards the cell's label as the selected
 * title, plus its control name, options and selected id from the init info, to the fragment's
 * controller.
 */
package com.zalmefen.ixsaRaImpl.pages.wizardStep.android

import com.zalmefen.ixsaRaImpl.pages.wizardStep.presentation.IxsaRaStepView

internal class OnClickCell(
    private val fragment: IxsaRaStepFragment,
    private val info: IxsaRaStepView.SingleSelectInitInfo
) : () -> Unit {

    override fun invoke() {
        fragment.controller.onSingleSelectCellClick(
            selectedTitle = info.label,
            controlName = info.controlName,
            options = info.options,
            selectedId = info.selectedId
        )
    }
}
