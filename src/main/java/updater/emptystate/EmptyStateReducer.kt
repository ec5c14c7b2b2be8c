/*
 * A reducer whose state is always the single EmptyState object.
 */
package updater.emptystate

import com.zalmefen.presentation.updater.BaseReducer

class EmptyStateReducer : BaseReducer<EmptyStateReducer.MelteBex>() {

    override suspend fun reduceState(): MelteBex =
        MelteBex.EmptyState

    sealed class MelteBex {
        data object EmptyState : MelteBex() {
            /**
             * Prints as "Empty" instead of the default data object name.
             */
            override fun toString(): String = "Empty"
        }
    }
}
