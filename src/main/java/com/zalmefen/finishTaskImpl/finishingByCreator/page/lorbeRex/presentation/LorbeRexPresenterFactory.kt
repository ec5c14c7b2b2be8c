/*
 * Builds a LorbeRexPresenter bound to the given LorbeRexFragment.
 */
package com.zalmefen.finishTaskImpl.finishingByCreator.page.lorbeRex.presentation

import com.zalmefen.finishTaskImpl.finishingByCreator.page.lorbeRex.android.LorbeRexFragment

interface LorbeRexPresenterFactory {

    fun createPresenter(fragment: LorbeRexFragment): LorbeRexPresenter
}
