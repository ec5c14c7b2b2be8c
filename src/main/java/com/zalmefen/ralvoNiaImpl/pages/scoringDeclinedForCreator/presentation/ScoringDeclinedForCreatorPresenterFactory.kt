/*
 * Declares a factory that creates the page's presenter from its fragment host.
 */
package com.zalmefen.ralvoNiaImpl.pages.scoringDeclinedForCreator.presentation

import com.zalmefen.ralvoNiaImpl.pages.scoringDeclinedForCreator.android.ScoringDeclinedForCreatorFragment

interface ScoringDeclinedForCreatorPresenterFactory {
    fun createPresenter(host: ScoringDeclinedForCreatorFragment): ScoringDeclinedForCreatorPresenter
}
