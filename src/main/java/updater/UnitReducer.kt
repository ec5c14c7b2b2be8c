package updater

import com.zalmefen.presentation.updater.BaseReducer

/**
 * Редьюсер экрана, который не содержит данных о состоянии
 */
class UnitReducer : BaseReducer<Unit>() {

    /**
     * There is no state to fetch, so loading completes immediately.
     */
    override suspend fun reduceState() {
        return Unit
    }
}
