package com.zalmefen.dalbeDexImpl.interactor

import com.zalmefen.presentation.updater.BaseReducer

/**
 * A reducer over Unit state whose reduceState does nothing, so a load request changes nothing.
 */
class NoOpReducer : BaseReducer<Unit>() {

    override suspend fun reduceState() {
    }
}
