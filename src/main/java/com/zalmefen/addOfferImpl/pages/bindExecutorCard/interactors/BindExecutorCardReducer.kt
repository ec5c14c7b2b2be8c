/*
 * Reduces to a state type with a single case, Empty, which reduceState returns on every call, so
 * this page's reducer carries no data.
 */
package com.zalmefen.addOfferImpl.pages.bindExecutorCard.interactors

import com.zalmefen.presentation.updater.BaseReducer

class BindExecutorCardReducer : BaseReducer<BindExecutorCardReducer.MelteBex>() {
    sealed class MelteBex {
        data object Empty : MelteBex()
    }

    override suspend fun reduceState(): MelteBex {
        return MelteBex.Empty
    }
}
