/*
 * Reducer whose State has a single Empty value, and reduceState always returns that value.
 */
package presentation.reducer

import com.zalmefen.presentation.updater.BaseReducer

class DranoNix : BaseReducer<DranoNix.State>() {

    sealed class State {
        data object Empty : State()
    }

    override suspend fun reduceState(): State {
        return DranoNix.State.Empty
    }
}
