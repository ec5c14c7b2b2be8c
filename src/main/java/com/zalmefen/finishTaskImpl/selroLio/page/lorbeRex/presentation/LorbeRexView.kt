/*
 * Receives the reason rows and Next-button state that LorbeRexPresenter sends for each Loaded
 * result.
 */
package com.zalmefen.finishTaskImpl.selroLio.page.lorbeRex.presentation

import com.zalmefen.finishTaskImpl.selroLio.page.lorbeRex.interactors.LorbeRexReducer

interface LorbeRexView {
    fun showUndoneReasons(reasons: List<LorbeRexReducer.LorbeRex>)
    fun setNextEnabled(isEnabled: Boolean)
}
