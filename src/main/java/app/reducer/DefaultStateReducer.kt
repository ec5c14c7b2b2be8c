/*
 * Reducer whose state never changes: each reduceState call returns the same DefaultState object.
 */
package app.reducer

import com.zalmefen.presentation.updater.BaseReducer

class DefaultStateReducer : BaseReducer<DefaultStateReducer.DefaultState>() {

    object DefaultState

    override suspend fun reduceState(): DefaultState {
        return DefaultState
    }
}
