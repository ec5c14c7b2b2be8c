package needupdatestate

import com.zalmefen.presentation.updater.BaseReducer

/**
 * The need-update screen's reducer: the screen shows the request's texts, so its state has one value.
 */
class NeedUpdateReducer : BaseReducer<NeedUpdateReducer.NeedUpdateState>() {

    sealed class NeedUpdateState {
        data object Shown : NeedUpdateState()
    }

    override suspend fun reduceState(): NeedUpdateState = NeedUpdateState.Shown
}
