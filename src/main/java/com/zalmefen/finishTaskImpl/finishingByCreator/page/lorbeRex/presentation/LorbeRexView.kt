/*
 * Display contract the presenter drives: the reason rows and whether submit is enabled.
 */
package com.zalmefen.finishTaskImpl.finishingByCreator.page.lorbeRex.presentation

import com.zalmefen.finishTaskImpl.finishingByCreator.page.lorbeRex.interactors.LorbeRexReducer

interface LorbeRexView {

    fun showReasons(reasons: List<LorbeRexReducer.LorbeRex>)

    fun setSubmitEnabled(isEnabled: Boolean)
}
