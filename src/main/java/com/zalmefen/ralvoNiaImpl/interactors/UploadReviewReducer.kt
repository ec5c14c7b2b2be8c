/*
 * A reducer whose reduceState always returns the single Success state, whatever the input.
 */
package com.zalmefen.ralvoNiaImpl.interactors

import com.zalmefen.presentation.updater.BaseReducer

class UploadReviewReducer : BaseReducer<UploadReviewReducer.State>() {

    override suspend fun reduceState(): State {
        return State.Success
    }

    sealed class State {

        data object Success : State()
    }
}
