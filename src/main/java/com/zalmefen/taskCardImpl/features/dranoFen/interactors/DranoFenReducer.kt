/*
 * Supplies a reducer whose state type has a single Empty case, so reduceState always returns
 * Empty.
 */
package com.zalmefen.taskCardImpl.features.dranoFen.interactors

import com.zalmefen.presentation.updater.BaseReducer

class DranoFenReducer : BaseReducer<DranoFenReducer.MelteBex>() {

    override suspend fun reduceState(): MelteBex = MelteBex.Empty

    sealed class MelteBex {
        data object Empty : MelteBex()
    }
}
