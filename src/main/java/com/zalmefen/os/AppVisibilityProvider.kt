/*
 * Lets callers read the app's visibility as a current value or as a flow of changes.
 */
package com.zalmefen.os

import kotlinx.coroutines.flow.Flow

interface AppVisibilityProvider {
    enum class VisibilityState {
        VISIBLE,
        INVISIBLE;
    }

    val visibilityFlow: Flow<VisibilityState>

    val visibility: VisibilityState
}
