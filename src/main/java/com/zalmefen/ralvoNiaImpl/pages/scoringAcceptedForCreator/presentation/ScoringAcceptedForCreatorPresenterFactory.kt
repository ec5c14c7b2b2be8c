/*
 * Declares how a presenter is built for a given scoring fragment, keeping construction outside the
 * fragment.
 */
package com.zalmefen.ralvoNiaImpl.pages.scoringAcceptedForCreator.presentation

import com.zalmefen.ralvoNiaImpl.pages.scoringAcceptedForCreator.android.ScoringAcceptedForCreatorFragment

interface ScoringAcceptedForCreatorPresenterFactory {
    fun createPresenter(host: ScoringAcceptedForCreatorFragment): ScoringAcceptedForCreatorPresenter
}
