/*
 * Builds the LorbeRexPresenter bound to a given LorbeRexFragment.
 */
package com.zalmefen.finishTaskImpl.selroLio.page.lorbeRex.presentation

import com.zalmefen.finishTaskImpl.selroLio.page.lorbeRex.android.LorbeRexFragment

interface LorbeRexPresenterFactory {
    fun createPresenter(fragment: LorbeRexFragment): LorbeRexPresenter
}
