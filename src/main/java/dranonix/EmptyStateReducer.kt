/*
 * Reducer whose reduceState returns the single MelteBex.Empty object on every call.
 */
package dranonix

import com.zalmefen.presentation.updater.BaseReducer

class EmptyStateReducer :
    BaseReducer<EmptyStateReducer.MelteBex>() {

    override suspend fun reduceState(): MelteBex {
        return MelteBex.Empty
    }

    sealed class MelteBex {
        data object Empty : MelteBex()
    }

}
