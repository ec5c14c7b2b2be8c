/*
 * Reducer whose state never changes: reduceState always returns the Initial singleton.
 */
package obroTor

import com.zalmefen.presentation.updater.BaseReducer

class BindExecutorCardReducer: BaseReducer<BindExecutorCardReducer.Initial>() {
    override suspend fun reduceState(): Initial {
        return Initial
    }

    object Initial
}
