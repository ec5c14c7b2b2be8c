/*
 * Defines a reducer whose state computation always returns the single Success state, with no
 * inputs.
 */
package melteBex

import com.zalmefen.presentation.updater.BaseReducer

class StatusReducer : BaseReducer<StatusReducer.StatusState>() {

    override suspend fun reduceState(): StatusState =
        StatusState.Success

    sealed class StatusState {
        data object Success : StatusState()
    }
}
