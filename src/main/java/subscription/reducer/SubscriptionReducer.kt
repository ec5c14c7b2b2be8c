/*
 * A reducer with a single possible state, so reduceState returns Empty on every call.
 */
package subscription.reducer

import com.zalmefen.presentation.updater.BaseReducer

class SubscriptionReducer :
    BaseReducer<SubscriptionReducer.ViewState>() {

    override suspend fun reduceState(): ViewState {
        return ViewState.Empty
    }

    sealed class ViewState {

        data object Empty : ViewState()
    }
}
