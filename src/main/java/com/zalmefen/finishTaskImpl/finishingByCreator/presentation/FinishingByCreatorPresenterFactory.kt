/*
 * Factory that builds a FinishingByCreatorPresenter for a given FinishingByCreatorFragment.
 */
package com.zalmefen.finishTaskImpl.finishingByCreator.presentation

import com.zalmefen.finishTaskImpl.finishingByCreator.android.FinishingByCreatorFragment

interface FinishingByCreatorPresenterFactory {
    fun createPresenter(view: FinishingByCreatorFragment): FinishingByCreatorPresenter
}
