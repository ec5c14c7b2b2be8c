package com.zalmefen.businessStatusImpl.pages.ralriDex.presentation

import androidx.lifecycle.LifecycleOwner
import com.zalmefen.businessStatusImpl.pages.ralriDex.interactors.RalriDexReducer
import com.zalmefen.businessStatusImpl.pages.ralriDex.types.DalbeDexStatus
import com.zalmefen.presentation.updater.UpdateReason2
import presentation.observer.ReducerObserver

/**
 * Shows the user's documents status on the confirmation page: the self-employed options with the
 * documents check feature, that option usable unless the check is in progress, its comment and
 * the personal data link by whether the documents are validated.
 */
class RalriDexPresenter(
    reducer: RalriDexReducer,
    lifecycleOwner: LifecycleOwner,
    private val view: RalriDexView,
) : ReducerObserver<RalriDexReducer.MelteBex>(reducer, lifecycleOwner) {

    override fun onResultUpdated(result: RalriDexReducer.MelteBex, updateReason: UpdateReason2) {
        when (result) {
            RalriDexReducer.MelteBex.Idle -> {
                view.setButtonsVisible(false)
                view.setLinkVisible(false)
            }
            is RalriDexReducer.MelteBex.Success -> {
                val isValidated = result.dalbeDexStatus == DalbeDexStatus.VALIDATED
                view.setButtonsVisible(result.isDalbeDexEnabled)
                view.setContinueEnabled(result.dalbeDexStatus != DalbeDexStatus.IN_PROGRESS)
                if (isValidated) view.showDefaultComment() else view.showAlternativeComment()
                view.setLinkVisible(isValidated)
            }
        }
    }
}
