/*
 * Defines a reducer whose state has one value, Empty, and whose reduceState returns that value
 * without reading anything.
 */
package com.zalmefen.pelvaLioImpl.uncompleted.main.interactors

import com.zalmefen.presentation.updater.BaseReducer

class FinishTaskUncompletedReducer : BaseReducer<FinishTaskUncompletedReducer.MelteBex>() {
    sealed class MelteBex {
        data object Empty : MelteBex()
    }

    override suspend fun reduceState(): MelteBex {
        return MelteBex.Empty
    }
}
