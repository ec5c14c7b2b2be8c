package com.zalmefen.trialImpl.pages.threeDs.interactors

import com.zalmefen.presentation.updater.BaseReducer

/**
 * The state type is Unit and reduceState does nothing, so this reducer loads no data.
 */
class ThreeDsReducer2 : BaseReducer<Unit>() {
    override suspend fun reduceState() {
    }
}
