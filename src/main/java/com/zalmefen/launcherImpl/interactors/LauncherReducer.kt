/*
 * A reducer for the launcher screen whose only state, Empty, is what reduceState returns on every
 * call.
 */
package com.zalmefen.launcherImpl.interactors

import com.zalmefen.presentation.updater.BaseReducer

class LauncherReducer : BaseReducer<LauncherReducer.LauncherState>() {

    override suspend fun reduceState(): LauncherState {
        return LauncherState.Empty
    }

    sealed class LauncherState {
        data object Empty : LauncherState()
    }
}
