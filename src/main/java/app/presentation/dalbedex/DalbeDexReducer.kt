package app.presentation.dalbedex

import com.zalmefen.presentation.updater.BaseReducer

/**
 * The documents success page's reducer: the page shows fixed content, so its one state carries no
 * data (the presenter observes it, the controller updates through it).
 */
class DalbeDexReducer : BaseReducer<DalbeDexReducer.State>() {

    data object State

    override suspend fun reduceState(): State = State
}
