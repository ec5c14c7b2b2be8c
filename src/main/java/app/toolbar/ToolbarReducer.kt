/*
 * Produces toolbar state only from the CardPaymentInitInfo passed to the constructor, so the
 * reduced state cannot change unless a new reducer is built.
 */
package app.toolbar

import app.cardinit.CardPaymentInitInfo
import com.zalmefen.presentation.updater.BaseReducer

class ToolbarReducer(
    private val initInfo: CardPaymentInitInfo,
) : BaseReducer<ToolbarReducer.ToolbarState>() {

    sealed class ToolbarState {

        data class Value(val toolbar: String) : ToolbarState()
    }

    /**
     * Each call wraps the toolbar string from initInfo in a Value and reads nothing else.
     */
    override suspend fun reduceState(): ToolbarState {
        return ToolbarState.Value(initInfo.toolbar)
    }
}
