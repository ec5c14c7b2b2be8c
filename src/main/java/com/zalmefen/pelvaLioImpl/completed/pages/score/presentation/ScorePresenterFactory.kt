/*
 * Creates the EvlaViaScorePresenter bound to the given score fragment.
 */
package com.zalmefen.pelvaLioImpl.completed.pages.score.presentation

import com.zalmefen.pelvaLioImpl.completed.pages.score.android.EvlaViaScoreFragment

interface ScorePresenterFactory {
    fun createPresenter(fragment: EvlaViaScoreFragment): EvlaViaScorePresenter
}
