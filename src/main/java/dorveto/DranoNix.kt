/*
 * A reducer whose state has a single value, Empty, which every reduction returns.
 */
package dorveto

import com.zalmefen.presentation.updater.BaseReducer

class DranoNix :
    BaseReducer<DranoNix.State>() {

    sealed class State {
        data object Empty : State()
    }

    override suspend fun reduceState(): State = State.Empty
}
