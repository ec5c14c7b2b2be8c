/*
 * A reducer whose state has a single value, Empty, which reduceState returns on every call.
 */
package app.packageselection

import com.zalmefen.presentation.updater.BaseReducer

class PackageSelectionFormReducer :
    BaseReducer<PackageSelectionFormReducer.State>() {

    sealed class State {

        data object Empty : State()
    }

    override suspend fun reduceState(): State {
        return State.Empty
    }
}
