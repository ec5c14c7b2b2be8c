/*
 * A reducer whose state is always the single InitialState object, carrying no data.
 */
package app.reducer2

import com.zalmefen.presentation.updater.BaseReducer

class InitialStateReducer : BaseReducer<InitialStateReducer.InitialState>() {

    override suspend fun reduceState(): InitialState {
        return InitialState
    }

    object InitialState
}
