package com.zalmefen.dalbeDexImpl.pages.reject.interactor

import com.zalmefen.presentation.updater.BaseReducer

/**
 * This page loads no data; reduceState returns Unit at once.
 */
internal class RejectReducer : BaseReducer<Unit>() {

    override suspend fun reduceState() = Unit
}
